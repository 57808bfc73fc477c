/*
 * Shows a splash screen while remote config is prepared, then hands over to PlayActivity. onCreate
 * sets the minimum fetch interval and parses key and value pairs from an XML resource into the
 * defaults store. It then starts a fetch with an extra fetch-type header, and the fetch's
 * completion goes to a PlayerStore listener. Meanwhile a random choice schedules a SplashRunnable
 * with index 1 after 1.5 seconds, or one with index 0 after 2.5 seconds, the latter after creating
 * an AppOpenManager. openPlayActivity forwards this intent's extras to PlayActivity and finishes
 * the splash.
 */
package com.garmelor.reversi.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.ads.AdManager;
import app.ads.AppOpenManager;

import logic.BoardRules;

import app.ui.handlers.SplashRunnable;

import continuations.TaskContinuation;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.garmelor.reversi.R;

import core.AppRegistry;

import remoteconfig.RemoteConfig;
import config.ConfigComponent;
import config.ConfigSettings;
import config.ConfigTask;

import fetch.FetchContinuation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Random;

import remote.ConfigContainer;
import remote.ConfigContainerBuilder;
import remote.FetchHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import executors.DirectExecutor;

import store.PlayerStore;

@SuppressWarnings("deprecation")
public class SplashScreenActivity extends Activity {
    public void openPlayActivity() {
        // Once finish() has run, isFinishing() is true, so a second call does nothing instead of
        // starting PlayActivity again.
        if (isFinishing()) {
            return;
        }
        // Start the next activity.
        Intent mainIntent = new Intent(this, PlayActivity.class);
        if (getIntent().getExtras() != null)
            mainIntent.putExtras(getIntent().getExtras());
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(mainIntent);
        finish(); // Close the activity so the user won't able to go back this activity pressing Back
        // button.
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the splash layout is
        // inflated with it.
        setTheme(R.style.SplashTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        
        AdManager adManager = AdManager.getInstance(this);
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        // The registry must be initialized before it is asked for the config component below.
        AppRegistry.initialize(this);
        RemoteConfig configClient =
                ((ConfigComponent) AppRegistry.getInstance().get(ConfigComponent.class)).getDefault();
        adManager.remoteConfig = configClient;
        
        // apply the default minimum fetch interval
        ConfigSettings settingsBuilder = new ConfigSettings();
        settingsBuilder.minimumFetchInterval = FetchHandler.DEFAULT_FETCH_INTERVAL;
        // The interval is copied into a second settings object, and that object is what the
        // ConfigTask applies on the config client's executor.
        ConfigSettings settings = new ConfigSettings();
        settings.minimumFetchInterval = settingsBuilder.minimumFetchInterval;
        Tasks.call(configClient.executor, new ConfigTask(0, configClient, settings));
        
        // read the default values from the XML resource
        Context context = configClient.context;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                // A small state machine: tagName is the element whose text is being read, and key
                // and value collect one entry's pair until the closing entry tag.
                String tagName = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // At the closing entry tag, the pair is stored only if both parts were
                        // seen. Both are then cleared so the next entry cannot reuse them, and a
                        // repeated key overwrites the earlier value. For example,
                        // <entry><key>a</key><value>b</value></entry> adds a mapped to b.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Cleared at every end tag, so text between elements is not taken for a
                        // key or a value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error stops the reading, but the pairs collected so far are kept and still
            // written below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            ConfigContainerBuilder builder = ConfigContainer.newBuilder();
            // The map, which may be empty, becomes the JSON defaults of a new container that is
            // written to the defaults store.
            builder.defaults = new JSONObject(defaults);
            ConfigContainer container = builder.build();
            configClient.defaultsStore.put(container).onSuccessTask(directExecutor, new TaskContinuation(17));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
        }
        
        // fetch the remote values
        FetchHandler fetchHandler = adManager.remoteConfig.fetchHandler;
        // The handler's custom headers are copied first, so adding the fetch-type header leaves
        // the handler's own map unchanged.
        HashMap<String, String> headers = new HashMap<>(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task idTask = fetchHandler.idSource.getId();
        // The fetch runs on the handler's executor only after the id task completes. The last
        // listener is scoped to this activity, so it is called only while the activity is started.
        idTask.continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, headers))
                .onSuccessTask(directExecutor, new TaskContinuation(18))
                .addOnCompleteListener(this, new PlayerStore(adManager, 7));
        
        View contentView = findViewById(R.id.fullscreen_content);
        contentView.setBackground(BoardRules.boardBackground());
        // The two branches differ only in delay, runnable index and whether an AppOpenManager is
        // created. Each Handler() binds to the current thread's looper, which here is the main
        // thread's.
        if (new Random().nextBoolean())
            new Handler().postDelayed(new SplashRunnable(this, 1), 1500);
        else {
            Application app = getApplication();
            if (app != null)
                new AppOpenManager(app);
            new Handler().postDelayed(new SplashRunnable(this, 0), 2500);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
}
