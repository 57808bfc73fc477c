/*
 * Sets up the home screen with a top-to-bottom three-color gradient, the toolbar, and controls
 * whose taps go to MainClickListener instances told apart by an index from 0 to 4. It also starts
 * an asynchronous consent-information update for the ad publisher id and hands the activity to a
 * ConsentInfoCallback. The static loadConsentForm builds a consent form, stores it on the given
 * activity and starts loading it. The Google API client callbacks it implements are left empty.
 */
package com.garmelor.reversi.activities;

import consent.ConsentInfoCallback;

import android.accounts.Account;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.handlers.ConsentFormCallback;
import app.ui.handlers.MainClickListener;
import app.ui.handlers.NoOpClickListener;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;

import com.garmelor.reversi.R;

import androidx.appcompat.app.AppCompatActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("deprecation")
public class MainActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	
	public static final int ZERO_CODE = 0;
	public Button startButton;
	public SignInButton signInButton;
	public ConsentForm consentForm;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		
		View contentView = findViewById(R.id.screen_main);
		// The array order sets which color sits at the top of the gradient and which at the
		// bottom.
		int[] colors = {0xE6D6EAFF, 0xCCADD6FF, 0xB370B7FF};
		Drawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				colors);
		contentView.setBackground(bg);
		
		// sign-in options built from the defaults; the result is not kept
		GoogleSignInOptions defaults = GoogleSignInOptions.DEFAULT_SIGN_IN;
		Preconditions.checkNotNull(defaults);
		HashSet<Scope> scopes = new HashSet<>(defaults.scopes);
		boolean idRequested = defaults.idTokenRequested;
		String serverClientId = defaults.serverClientId;
		Account account = defaults.account;
		String optionalName = defaults.accountName;
		HashMap extensions = GoogleSignInOptions.extensionsByClass(defaults.extensions);
		String optionalTag = defaults.tag;
		scopes.add(GoogleSignInOptions.SCOPE_PROFILE);
		scopes.add(GoogleSignInOptions.SCOPE_OPENID);
		// The games-lite scope is removed only when the games scope is also in the set.
		if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
			Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
			if (scopes.contains(scope)) {
				scopes.remove(scope);
			}
		}
		if (idRequested && (account == null || !scopes.isEmpty())) {
			scopes.add(GoogleSignInOptions.SCOPE_OPENID);
		}
		new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idRequested, defaults.serverAuthCodeRequested, defaults.forceCodeForRefreshToken,
				serverClientId, optionalName, extensions, optionalTag);
		
		startButton = findViewById(R.id.main_start_button);
		startButton.setOnClickListener(new MainClickListener(this, 0));
		// The start button is hidden from creation but already carries its listener with index 0,
		// so showing it later needs only a visibility change.
		startButton.setVisibility(View.GONE);
		
		Button contestButton = findViewById(R.id.main_contest_button);
		contestButton.setOnClickListener(new MainClickListener(this, 1));
		Button helpButton = findViewById(R.id.main_help_button);
		helpButton.setOnClickListener(new MainClickListener(this, 2));
		
		signInButton = findViewById(R.id.main_google_sign_in_button);
		// Unlike the other controls, the Google sign-in button gets a NoOpClickListener rather
		// than a MainClickListener.
		signInButton.setOnClickListener(new NoOpClickListener());
		
		((ImageButton) findViewById(R.id.credit)).setOnClickListener(new MainClickListener(this, 3));
		
		TextView tv = findViewById(R.id.tvLegal);
		tv.setLinkTextColor(Color.BLUE);
		SpannableStringBuilder spanstr = new SpannableStringBuilder();
		spanstr.append(tv.getText());
		URLSpan url = new URLSpan("#");
		// The span covers the whole copied text, so the entire legal label is drawn as one blue
		// link. Its target is only "#", and no link movement method is set, so taps are handled by
		// the view's own click listener with index 4, not by the span.
		spanstr.setSpan(url, 0, spanstr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(spanstr, TextView.BufferType.SPANNABLE);
		tv.setOnClickListener(new MainClickListener(this, 4));
		// The callback receives both this activity and this same ConsentInformation instance, so
		// it can read the update's outcome and act on the activity.
		ConsentInformation consentInformation = ConsentInformation.getInstance(
				this);
		String[] publisherIds = {"pub-0000000000000000"};
		consentInformation.requestConsentInfoUpdate(publisherIds,
				new ConsentInfoCallback(2, this, consentInformation));
	}
	
	/**
	 * Static, so a caller holding only the activity can build the form. The form is stored in
	 * ctx.consentForm before load() is called, so the ConsentFormCallback, which also gets ctx,
	 * can reach it through the activity. Both the personalized and the non-personalized ad choices
	 * are offered.
	 */
	public static void loadConsentForm(MainActivity ctx) {
		URL privacyLink = null;
		try {
			privacyLink = new URL("http://policy.example/privacy_reversi.html");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		ctx.consentForm = new ConsentForm.Builder(ctx, privacyLink)
				.withListener(new ConsentFormCallback(ctx))
				.withPersonalizedAdsOption()
				.withNonPersonalizedAdsOption()
				.build();
		ctx.consentForm.load();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Any Exception thrown by the superclass while delivering a result is caught and
			// dropped, so it does not propagate out of this screen.
			super.onActivityResult(requestCode, resultCode, data);
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onConnected(Bundle connectionHint) {
	}
	
	@Override public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	
	@Override public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		
		//noinspection SimplifiableIfStatement
		if (id==R.id.action_sign_in) {
			// The sign-in menu item is reported as handled without doing anything, and every other
			// item goes to the superclass.
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
	}
	
	@Override
	public void onConnectionSuspended(int cause) {
	}
}
