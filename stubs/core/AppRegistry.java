// Stand-in for the Firebase app: the process's one app, its options and its components (the
// remote-config component and the realtime-database component). Nothing is contacted.
// As in the SDK, initialize(context) must run first (SplashScreenActivity, the launcher, does it);
// getInstance() before that throws IllegalStateException, so a test that opens a later screen
// directly calls AppRegistry.initialize(context) itself.
package core;

import android.content.Context;

import config.ConfigComponent;

import java.util.HashMap;
import com.google.firebase.database.FirebaseDatabaseComponent;

public final class AppRegistry {
    private static AppRegistry instance;

    public final AppOptions options;
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    private AppRegistry(Context context) {
        int id = context.getResources().getIdentifier("project_id", "string", context.getPackageName());
        // The app is always created here, where the SDK's initializeApp(context) returns null when
        // the resources lack google_app_id; the database URL is always null, though the SDK reads
        // firebase_database_url.
        options = new AppOptions(null, id == 0 ? null : context.getString(id));
        components.put(ConfigComponent.class, new ConfigComponent(context));
        components.put(FirebaseDatabaseComponent.class, new FirebaseDatabaseComponent());
    }

    // Creates the app on the first call; later calls return it.
    public static synchronized AppRegistry initialize(Context context) {
        if (instance == null)
            instance = new AppRegistry(context.getApplicationContext());
        return instance;
    }

    public static synchronized AppRegistry getInstance() {
        if (instance == null)
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call initialize(Context) first.");
        return instance;
    }

    // The SDK checks here that the app was not deleted; nothing deletes this one.
    public void checkNotDeleted() {
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
