/*
 * Lets the user pick the two sides of a game and the computer's strength before starting it. Each
 * side is a PlayerInfo whose kind is "hl", "hr" or "ai" and whose value is a display name or, for
 * "ai", a difficulty index into levelNames. setPlayer changes one side, and updatePlayerViews and
 * updateLevelControls redraw the icons, labels and level seek bar from the two players. A
 * RESULT_OK result for REQUEST_CODE_DIFFICULTY packs both players as JSON into an intent for
 * GameActivity. It also builds a Google sign-in client, passes its result on to Firebase, and
 * keeps a ProfileViewUpdater listening for auth changes from onCreate until onDestroy.
 */
package com.garmelor.reversi.activities;

import model.PlayerInfo;

import android.accounts.Account;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.PostedAction;

import accounts.SignInHelper;

import app.ads.AdManager;

import apis.SignInApis;

import logic.BoardRules;

import client.AccountClient;

import app.ui.handlers.ConsumeTouchListener;
import app.ui.handlers.DifficultySeekListener;
import app.ui.handlers.ProfileViewUpdater;
import app.ui.handlers.StartGameClickListener;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;

import com.garmelor.reversi.R;

import androidx.appcompat.app.ActionBar;

import listeners.SignOutCompleteListener;

import mappers.ErrorMapper;

import signin.ResultRegistry;
import signin.SignInCompleteListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

import store.PlayerStore;

@SuppressWarnings("deprecation")
public class PlayActivity extends AppCompatActivity {
    public static final int ZERO_CODE = 0;
    /**
     * onActivityResult uses these codes to tell a Google sign-in result (9001) from a difficulty
     * result (10000). Only RESULT_OK results under the difficulty code start a game.
     */
    private static final int REQUEST_CODE_DIFFICULTY = 10000, REQUEST_CODE_SIGN_IN = 9001;
    /**
     * The two sides shown on screen. player1 is passed to the game as black and player2 as white.
     */
    public PlayerInfo player1, player2;
    /**
     * Display names for the difficulty levels. An "ai" player's value must parse to an index into
     * this array, and the array's length sets the seek bar maximum.
     */
    @SuppressWarnings("SpellCheckingInspection") public String[] levelNames;
    public TextView player1Label, player2Label, levelLabel;
    public SeekBar levelSeekBar;
    public ImageView player1Icon, player2Icon, versusIconLeft, versusIconRight;
    public RelativeLayout player1Panel, player2Panel;
    public ImageView signInIcon;
    public TextView signInLabel;
    /**
     * Taken from AdManager's prefs in onCreate. setPlayer reads the stored "deaidiff" level from
     * its preferences.
     */
    public PlayerStore playerStore;
    // google account
    public AccountClient googleSignInClient;
    public FirebaseAuth firebaseAuth;
    public ProfileViewUpdater authStateListener;
    /**
     * Dismissed in onPause and in onDestroy if it is showing.
     */
    public ProgressDialog progressDialog;
    
    /**
     * Builds the new player from kind. "hl" gets the ghost string as its name, "hr" gets an empty
     * name, and any other kind gets the stored "deaidiff" level (0 if unset) as a decimal string.
     * For example, kind "ai" with a stored level of 3 gives value "3". Kind is compared with
     * equals, so it must not be null.
     */
    public static void setPlayer(PlayActivity ctx, String kind, int playerNumber) {
        PlayerInfo player;
        if (kind.equals("hl")) {
            player = new PlayerInfo(kind, ctx.getResources().getString(R.string.ghost));
        } else if (kind.equals("hr")) {
            player = new PlayerInfo(kind, "");
        } else {
            int value = ctx.playerStore.preferences.getInt("deaidiff", 0);
            player = new PlayerInfo(kind, Integer.toString(value));
        }
        // A playerNumber of 1 sets player1, and any other number sets player2. When the new side
        // is "ai" or "hr", the opposite side is reset to an "hl" ghost player. An "hl" choice
        // leaves the other side as it was.
        if (playerNumber == 1) {
            ctx.player1 = player;
            if (ctx.player1.kind.equals("ai") || ctx.player1.kind.equals("hr"))
                ctx.player2 = new PlayerInfo("hl",
                        ctx.getResources()
                                .getString(R.string.ghost));
        } else {
            ctx.player2 = player;
            if (ctx.player2.kind.equals("ai") || ctx.player2.kind.equals("hr"))
                ctx.player1 =
                        new PlayerInfo("hl", ctx.getResources
                                ().getString(R.string.ghost));
        }
        // Both refreshes read the fields just assigned, so they must come after the assignments.
        ctx.updatePlayerViews();
        ctx.updateLevelControls();
    }
    
    /**
     * Only the account's ID token goes into the credential, with no access token, so the sign-in
     * options built in onCreate must request an ID token. The completion listener is registered
     * with this activity, so the Tasks API removes it when the activity stops.
     */
    public void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        GoogleAuthCredential credential = new GoogleAuthCredential(acct.idToken, null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new SignInCompleteListener(this));
    }
    
    /**
     * Toggles FLAG_KEEP_SCREEN_ON on this window. onPause always clears it.
     */
    public void setKeepScreenOn(boolean keepScreenOn) {
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
    
    public void startGoogleSignIn() {
        // Sign-in is only started when no user is signed in. Otherwise the method does nothing.
        if (FirebaseAuth.getInstance().currentUser == null) {
            AccountClient client = this.googleSignInClient;
            Context applicationContext = client.getApplicationContext();
            // The client's sign-in mode is shifted down by one before the checks. Mode 3 yields
            // index 2, which gives the fallback intent with the APPAUTH_SIGN_IN action. Mode 4
            // yields index 3, which gives the intent as built. Any other mode gives the intent
            // with the NO_IMPL action.
            int modeIndex = client.getSignInMode() - 1;
            // the sign-in intent depends on the client's sign-in mode
            Intent signInIntent;
            if (modeIndex == 2) {
                GoogleSignInOptions apiOptions = (GoogleSignInOptions) client.getApiOptions();
                ResultRegistry.log.debug("getFallbackSignInIntent()", new Object[0]);
                signInIntent = ResultRegistry.buildSignInIntent(applicationContext, apiOptions);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            } else if (modeIndex == 3) {
                signInIntent = ResultRegistry.buildSignInIntent(applicationContext,
                        (GoogleSignInOptions) client.getApiOptions());
            } else {
                GoogleSignInOptions apiOptions = (GoogleSignInOptions) client.getApiOptions();
                ResultRegistry.log.debug("getNoImplementationSignInIntent()", new Object[0]);
                signInIntent = ResultRegistry.buildSignInIntent(applicationContext, apiOptions);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
            }
            // The result comes back to onActivityResult under REQUEST_CODE_SIGN_IN.
            startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN);
        }
    }
    
    /**
     * player2 is checked first, so when both sides are "ai" the seek bar shows player2's level.
     * The value is parsed without a guard, so a non-numeric "ai" value would throw here. Both
     * callers run updatePlayerViews first, and it resets such a value to "0". With no "ai" side,
     * the bar and its label are hidden and the bar is disabled.
     */
    public void updateLevelControls() {
        if (player2.kind.equals("ai")) {
            levelSeekBar.setVisibility(View.VISIBLE);
            levelSeekBar.setEnabled(true);
            levelLabel.setVisibility(View.VISIBLE);
            int value = Integer.parseInt(player2.value);
            levelSeekBar.setProgress(value);
        } else if (player1.kind.equals("ai")) {
            levelSeekBar.setVisibility(View.VISIBLE);
            levelSeekBar.setEnabled(true);
            levelLabel.setVisibility(View.VISIBLE);
            int value = Integer.parseInt(player1.value);
            levelSeekBar.setProgress(value);
        } else {
            levelSeekBar.setVisibility(View.INVISIBLE);
            levelSeekBar.setEnabled(false);
            levelLabel.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * A non-numeric "ai" value is replaced by "0", and the label falls back to levelNames[0]. A
     * numeric value outside the array's bounds is not caught, so stored levels must stay between 0
     * and levelNames.length - 1.
     */
    public void updatePlayerViews() {
        if (player1.kind.equals("ai")) {
            player1Icon.setImageResource(R.drawable.ic_computer_left);
            int level = 0;
            try {
                level = Integer.parseInt(player1.value);
            } catch (Exception e) {
                player1.value = String.valueOf(0);
            }
            player1Label.setText(levelNames[level]);
        } else {
            player1Icon.setImageResource(R.drawable.ic_chessman_left);
            player1Label.setText((player1.value));
        }
        if (player2.kind.equals("ai")) {
            player2Icon.setImageResource(R.drawable.ic_computer_left);
            int level = 0;
            try {
                level = Integer.parseInt(player2.value);
            } catch (Exception e) {
                player2.value = String.valueOf(0);
            }
            player2Label.setText(levelNames[level]);
        } else {
            player2Icon.setImageResource(R.drawable.ic_chessman_left);
            player2Label.setText((player2.value));
        }
        // An "hr" on either side gives both versus icons the people image. Every other pairing,
        // including two "hl" sides, shows a single person against a computer.
        if (player1.kind.equals("hr")
                || player2.kind.equals("hr")) {
            versusIconLeft.setImageResource(R.drawable.ic_people_left);
            versusIconRight.setImageResource(R.drawable.ic_people_left);
        } else {
            versusIconLeft.setImageResource(R.drawable.ic_single_people_left);
            versusIconRight.setImageResource(R.drawable.ic_computer_right);
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == REQUEST_CODE_SIGN_IN) {
                // The helper turns the returned intent into a task. getResult(ApiException.class)
                // rethrows a sign-in failure as ApiException, so only a successful account reaches
                // firebaseAuthWithGoogle, and a failure ends in the toast below.
                Task<GoogleSignInAccount> task = SignInHelper.getSignedInAccountTask(data);
                try {
                    // Google Sign In was successful, authenticate with Firebase
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    firebaseAuthWithGoogle(account);
                } catch (ApiException e) {
                    // Google Sign In failed, update UI appropriately
                    Log.w("Google sign in failed", e);
                    AdManager.getInstance(this);
                    Toast.makeText(this, R.string.toast_sign_in, Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == REQUEST_CODE_DIFFICULTY) {
                // Any result other than RESULT_OK returns here, before the super call at the end.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // "black" (chessColor 1) is built from this.player1, and
                // "white" (chessColor 2) from this.player2.
                PlayerInfo whitePlayer = this.player2;
                PlayerInfo blackPlayer = this.player1;
                
                Intent gameIntent = new Intent(this, GameActivity.class);
                Bundle bundle = new Bundle();
                // Each side becomes a JSON object of the form {"chessColor": n, "player":
                // player.toString()} serialized to a string, for example
                // {"chessColor":1,"player":...} for black. If building it throws, the bundle key
                // is still written with an empty string.
                JSONObject json = null;
                String playerStr = "";
                try {
                    json = new JSONObject();
                    json.put("chessColor", 1);
                    json.put("player", blackPlayer.toString());
                    playerStr = json.toString();
                } catch (Exception e) {
                }
                bundle.putString("black", playerStr);
                // Reset so that a failure while building white's JSON cannot reuse black's string.
                playerStr = "";
                try {
                    json = new JSONObject();
                    json.put("chessColor", 2);
                    json.put("player", whitePlayer.toString());
                    playerStr = json.toString();
                } catch (Exception e) {
                }
                bundle.putString("white", playerStr);
                gameIntent.putExtras(bundle);
                startActivity(gameIntent);
                // Replaces the default window animation with a fade for the switch to the game.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } catch (Exception e) {
        }
        // Exceptions from either branch are swallowed above, so super runs for every request code.
        // The one exception is a non-OK difficulty result, which has already returned.
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        @SuppressWarnings("deprecation") ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // playerStore must be set before the saved players are read below and before setPlayer
        // reads its preferences.
        playerStore = AdManager.getInstance(this).prefs;
        
        levelNames = getResources().getStringArray(R.array.value_difficulties);
        
        levelLabel = findViewById(R.id.text_view_level);
        
        levelSeekBar = findViewById(R.id.seek_bar_level);
        // With n level names the bar runs from 0 to n-1, which matches the valid indexes of
        // levelNames. For example, 5 names give a maximum of 4.
        levelSeekBar.setMax(levelNames.length - 1);
        
        findViewById(R.id.game_area).setBackground(BoardRules.boardBackground());
        
        levelSeekBar.setOnSeekBarChangeListener(new DifficultySeekListener(this));
        
        // The last chosen sides are restored from the store as strings and turned into PlayerInfo
        // objects.
        String savedPlayer1 = playerStore.getPlayer(1), savedPlayer2 = playerStore.getPlayer(2);
        player1 = new PlayerInfo(savedPlayer1, 6);
        player2 = new PlayerInfo(savedPlayer2, 6);
        
        versusIconLeft = findViewById(R.id.versus_icon_left);
        versusIconRight = findViewById(R.id.versus_icon_right);
        
        player1Panel = findViewById(R.id.player_panel_1);
        player2Panel = findViewById(R.id.player_panel_2);
        
        // The panels, the play button and the sign-in controls each get a StartGameClickListener
        // told apart by its index: 0 and 1 for the panels, 2 for play and 3 for sign-in.
        ImageView.OnClickListener playerSwitcher = new StartGameClickListener(this, 0);
        
        player1Panel.setOnClickListener(playerSwitcher);
        player2Panel.setOnClickListener(new StartGameClickListener(this, 1));
        // Each panel also gets a touch listener carrying that panel's index.
        player1Panel.setOnTouchListener(new ConsumeTouchListener(0));
        player2Panel.setOnTouchListener(new ConsumeTouchListener(1));
        
        Button playButton = findViewById(R.id.play_start_game);
        playButton.setOnClickListener(new StartGameClickListener(this, 2));
        
        player1Icon = findViewById(R.id.play_icon_1);
        player2Icon = findViewById(R.id.play_icon_2);
        player1Label = findViewById(R.id.play_label_1);
        player2Label = findViewById(R.id.play_label_2);
        
        // A restored "hl" side always shows the current ghost string, whatever name was saved.
        if (player1.kind.equals("hl")) {
            player1.value = getResources().getString(R.string.ghost);
        }
        if (player2.kind.equals("hl")) {
            player2.value = getResources().getString(R.string.ghost);
        }
        // Runs only after every view these two methods touch has been looked up and levelNames has
        // been loaded. That covers the icons, labels, versus icons, seek bar and level label.
        // Moving it earlier would reach null views.
        updatePlayerViews();
        updateLevelControls();
        
        signInIcon = findViewById(R.id.play_sign_in_icon);
        signInLabel = findViewById(R.id.play_sign_in_label);
        signInLabel.setText("");
        
        android.view.View.OnClickListener signInListener = new StartGameClickListener(this, 3);
        signInIcon.setOnClickListener(signInListener);
        signInLabel.setOnClickListener(signInListener);
        
        firebaseAuth = FirebaseAuth.getInstance();
        
        // listen for sign-in state changes
        authStateListener = new ProfileViewUpdater(this);
        // The listener is added directly to the auth's listener list and removed again in
        // onDestroy. The same listener is also handed to a PostedAction run on the auth's main
        // executor.
        firebaseAuth.authStateListeners.add(authStateListener);
        firebaseAuth.mainExecutor.execute(new PostedAction(firebaseAuth, authStateListener));
        
        // Configure Google Sign In
        GoogleSignInOptions defaults = GoogleSignInOptions.DEFAULT_SIGN_IN;
        Preconditions.checkNotNull(defaults);
        HashSet<Scope> scopes = new HashSet<>(defaults.scopes);
        String serverClientId = defaults.serverClientId;
        Account account = defaults.account;
        String optionalName = defaults.accountName;
        HashMap extensions = GoogleSignInOptions.extensionsByClass(defaults.extensions);
        String optionalTag = defaults.tag;
        String webClientId = getString(R.string.default_web_client_id);
        // An empty web client id fails checkNotEmpty. A different server client id already present
        // in the defaults fails checkArgument. Either one throws out of onCreate.
        Preconditions.checkNotEmpty(webClientId);
        Preconditions.checkArgument(serverClientId == null || serverClientId.equals(webClientId),
                "two different server client ids provided");
        scopes.add(GoogleSignInOptions.SCOPE_PROFILE);
        scopes.add(GoogleSignInOptions.SCOPE_OPENID);
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
            Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // The OpenID scope is added when there is no account or the scope set is non-empty.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.SCOPE_OPENID);
        }
        // Unlike the defaults, these options request an ID token (true as the fourth argument) and
        // carry the web client id as the server client id. That ID token is what
        // firebaseAuthWithGoogle takes from the signed-in account.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                defaults.serverAuthCodeRequested, defaults.forceCodeForRefreshToken, webClientId, optionalName, extensions, optionalTag);
        
        // Built last. startGoogleSignIn reads its sign-in mode and options, and the sign-in menu
        // item checks it for null before signing out.
        googleSignInClient = new AccountClient(this, SignInApis.SIGN_IN_API, gso, new ErrorMapper(4));
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The auth instance outlives this screen, so its listener comes off here.
        firebaseAuth.authStateListeners.remove(authStateListener);
        // Dismissing a showing dialog before the window goes away keeps the dialog's window from
        // leaking.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No branch returns early, so every item, including home, help and sign-out, is also
        // passed to the superclass.
        int id = item.getItemId();
        
        //noinspection SimplifiableIfStatement
        if (id==android.R.id.home){
            finish();
        }else if(id==R.id.action_help){
            Intent intent = new Intent(this, InstructionActivity.class);
            // REORDER_TO_FRONT brings an existing instructions screen forward instead of stacking
            // a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
        else if(id==R.id.action_sign_in){
            // Both the Firebase session and the Google client are signed out. The Google sign-out
            // completes into a SignOutCompleteListener tied to this activity.
            FirebaseAuth.getInstance().signOut();
            if(googleSignInClient!=null)
                googleSignInClient.signOut().addOnCompleteListener(this,new SignOutCompleteListener(3));
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Clearing the flag lets the screen turn off while this activity is not in the foreground.
        setKeepScreenOn(false);
    }
}
