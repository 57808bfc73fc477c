/*
 * Shows an app open ad whenever the process comes to the foreground, loading a new one if none is
 * fresh. It listens to activity callbacks to keep track of the current app activity to show on,
 * and to process lifecycle events to learn when the app starts. AppOpenLoadCallback fills in
 * appOpenAd, loadTime and isLoading; FullScreenCallback clears the ad and requests another once it
 * has been shown.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    
	public final Application application;
    
	public AppOpenLoadCallback loadCallback;
    
    public AppOpenAd appOpenAd;
    
    public Activity activity = null;

    public long loadTime;

    public boolean isLoading;

    /**
     * Static, so every instance shares it; FullScreenCallback resets it on dismissal or on a failed
     * show.
     */
    public static boolean isShowing;

    public AppOpenManager(Application application) {
        appOpenAd = null;
        loadTime = 0L;
        isLoading = false;
        this.application = application;
        // Both registrations happen in the constructor, so tracking starts as soon as the manager
        // exists.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // a loaded ad stays usable for four hours
        if(appOpenAd != null && new Date().getTime() - loadTime < 14400000L)
            return;
        // Once a request starts, only AppOpenLoadCallback clears this when the request ends, so
        // requests never overlap.
        if(isLoading)
            return;
        isLoading = true;
        // A new callback is created for each request.
        loadCallback = new AppOpenLoadCallback(this);
        AppOpenAd.load(application, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), 1, loadCallback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
       // Cleared for any destroyed activity, even one that isn't the current one.
       this.activity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    	// Activities whose local class name starts with the ads package are skipped, so the ad's
    	// own screen never becomes the target.
    	if(!activity.getLocalClassName().startsWith("com.google.android.gms.ads"))
    		this.activity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    	if(!activity.getLocalClassName().startsWith("com.google.android.gms.ads"))
    		this.activity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Same four-hour freshness test as loadAd; a stale or missing ad, or one already showing,
        // leads to a load instead.
        if(!isShowing && appOpenAd != null && new Date().getTime() - loadTime < 14400000L) {
            // With no tracked activity, a fresh ad is kept for a later start.
            if(activity == null)
                return;
            FullScreenContentCallback fullScreenContentCallback = new FullScreenCallback(this, 0);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(activity);
            // Set right after show so another start can't show the ad twice before the SDK reports
            // it.
            isShowing = true;
        } else {
        	loadAd();
        }
    }
}
