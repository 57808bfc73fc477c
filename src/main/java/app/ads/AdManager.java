/*
 * Builds a shared object that loads the player preferences, decodes 22 piece bitmaps scaled to the
 * screen width, starts the Mobile Ads SDK and reads string parameters from remote config.
 * getInstance creates it once and then returns the same object, so the preferences, bitmaps and
 * remote config are shared across the app. The static pieceBitmaps array is filled only by the
 * constructor. remoteConfig and interstitialAd are assigned from outside; InterstitialLoadCallback
 * and FullScreenCallback set or clear interstitialAd.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import callbacks.ListenerTask;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelor.reversi.R;

import configstore.ParameterHandler;

import imaging.BitmapLoader;

import java.util.HashSet;

import org.json.JSONException;

import remote.ConfigContainer;

import remoteconfig.RemoteConfig;
import remoteconfig.UpdateListener;

import store.PlayerStore;

public final class AdManager {
	
	/**
	 * Builds the instance on the first call only; the second null check inside the lock keeps two
	 * racing threads from both constructing it. Later calls ignore their context.
	 */
	public static AdManager getInstance(Context context) {
		if(instance == null)
			synchronized (AdManager.class) {
				if(instance == null)
			        instance = new AdManager(context);	
			}
        return instance;
	}	
	
	public static AdManager instance = null;
        
    public static Bitmap[] pieceBitmaps;

	public final PlayerStore prefs;

    public RemoteConfig remoteConfig; 
     
    public InterstitialAd interstitialAd;

    public AdManager(Context context) {
        FirebaseAnalytics.getInstance(context);
		// The preferences are attached right after construction, so the store has no backing
		// preferences until this line runs.
		PlayerStore playerStore = prefs = new PlayerStore(13, false);
		playerStore.preferences = PreferenceManager.getDefaultSharedPreferences(context);
		
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The side length in pixels for every piece bitmap. For example, a 1080 px wide display
        // gives 1080 × 0.9 = 972, × 0.8888889 = 864, / 8 = 108 px.
        float f = (float)displayMetrics.widthPixels * 0.9f * 0.8888889f / 8f;
        
        // Holds 22 slots, indices 0 to 21, each filled below; callers look bitmaps up by these
        // fixed positions.
        pieceBitmaps = new Bitmap[0x16];
        pieceBitmaps[0] = BitmapLoader.decodeScaled(context, R.drawable.b, f, f);
        pieceBitmaps[1] = BitmapLoader.decodeScaled(context, R.drawable.e, f, f);
        pieceBitmaps[2] = BitmapLoader.decodeScaled(context, R.drawable.f, f, f);
        pieceBitmaps[3] = BitmapLoader.decodeScaled(context, R.drawable.g, f, f);
        pieceBitmaps[4] = BitmapLoader.decodeScaled(context, R.drawable.h, f, f);
        pieceBitmaps[5] = BitmapLoader.decodeScaled(context, R.drawable.i, f, f);
        pieceBitmaps[6] = BitmapLoader.decodeScaled(context, R.drawable.j, f, f);
        pieceBitmaps[7] = BitmapLoader.decodeScaled(context, R.drawable.k, f, f);
        pieceBitmaps[8] = BitmapLoader.decodeScaled(context, R.drawable.l, f, f);
        pieceBitmaps[9] = BitmapLoader.decodeScaled(context, R.drawable.c, f, f);
        pieceBitmaps[10] = BitmapLoader.decodeScaled(context, R.drawable.d, f, f);
        pieceBitmaps[11] = BitmapLoader.decodeScaled(context, R.drawable.lc_fire1, f, f);
        pieceBitmaps[12] = BitmapLoader.decodeScaled(context, R.drawable.lc_fire2, f, f);
        pieceBitmaps[13] = BitmapLoader.decodeScaled(context, R.drawable.lc_fire3, f, f);
        pieceBitmaps[14] = BitmapLoader.decodeScaled(context, R.drawable.lc_fire4, f, f);
        pieceBitmaps[15] = BitmapLoader.decodeScaled(context, R.drawable.lc_fire5, f, f);
        pieceBitmaps[16] = BitmapLoader.decodeScaled(context, R.drawable.lc_fire6, f, f);
        pieceBitmaps[17] = BitmapLoader.decodeScaled(context, R.drawable.lc_fire7, f, f);
        pieceBitmaps[18] = BitmapLoader.decodeScaled(context, R.drawable.lc_fire8, f, f);
        pieceBitmaps[19] = BitmapLoader.decodeScaled(context, R.drawable.lc_fire9, f, f);
        pieceBitmaps[20] = BitmapLoader.decodeScaled(context, R.drawable.bk_fire, f, f);
        pieceBitmaps[21] = BitmapLoader.decodeScaled(context, R.drawable.wt_fire, f, f);
        
        // The SDK starts from the constructor, so it begins as soon as getInstance first runs; the
        // listener ignores the result.
        MobileAds.initialize(context, new InitializationListener());
    }
    
    // Reads the active value first and tells the listeners about it; otherwise falls back to the defaults.
    public final String getRemoteString(String str) {
    	RemoteConfig config = remoteConfig;
    	// Before remoteConfig is assigned, every key gives "" and nothing is logged.
    	if(config == null) 
    		return "";
    	ParameterHandler handler = config.parameterHandler;
    	ConfigContainer active = handler.activeCache.peek();
    	String defaultValue = null;
    	String value;
    	if(active != null) {
    		try {
    			// A missing or non-string key throws, which is handled like an absent value so the
    			// defaults are tried.
    			value = active.values.getString(str);
    		} catch (JSONException e) {
    			value = null;
    		}
    	} else {
    		value = null;
    	}
    	if(value != null) {
    		// The cache is read again to pick the snapshot handed to the listeners.
    		ConfigContainer snapshot = handler.activeCache.peek();
    		if(snapshot != null) {
    			HashSet<UpdateListener> listeners = handler.listeners;
    			// Locks the listener set so it can't change mid-loop under code that locks the
    			// same set.
    			synchronized (listeners) {
    				for(UpdateListener listener : listeners) {
    					// Each listener gets its own task on the executor, so the notifications
    					// run apart from this call.
    					handler.executor.execute(new ListenerTask(listener, str, snapshot, 1));
    				}
    			}
    		}
    	} else {
    		ConfigContainer defaults = handler.defaultsCache.peek();
    		if(defaults != null) {
    			try {
    				defaultValue = defaults.values.getString(str);
    			} catch (JSONException e) {}
    		}
    		if(defaultValue != null) {
    			value = defaultValue;
    		} else {
    			Log.w("FirebaseRemoteConfig", "No value of type 'String' exists for parameter key '" + str + "'.");
    			// The result is never null: with no active value and no default, a warning is
    			// logged and "" comes back.
    			value = "";
    		}
    	}
		return value;        
    }
}
