// Stand-in for lifecycle-process's ProcessLifecycleOwner: observers hear ON_START when the app's
// first activity starts, and again when an activity starts after all had stopped (a stop for a
// configuration change does not count). Methods annotated @OnLifecycleEvent(ON_START) are called
// by reflection.
// Hook-up: nothing initialises this owner, so the registry hooks itself up when an observer is
// added: it takes the running Application from ActivityThread.currentApplication() (a plain call
// into the android-all jar the project builds against, also answered under Robolectric) and
// registers its activity callbacks there. Activities started before that are not counted. A new
// Application (a new process, or a new test under Robolectric) starts the registry afresh.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ProcessLifecycleOwner {

    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final Registry registry = new Registry();

    private ProcessLifecycleOwner() {
    }

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    public Registry getLifecycle() {
        return registry;
    }

    public static final class Registry implements Application.ActivityLifecycleCallbacks {
        private final ArrayList<LifecycleObserver> observers = new ArrayList<>();
        private Application application;
        private int started;
        private boolean stopped = true;

        public void addObserver(LifecycleObserver observer) {
            Application app = ActivityThread.currentApplication();
            if (app != application) {
                if (application != null)
                    application.unregisterActivityLifecycleCallbacks(this);
                application = app;
                observers.clear();
                started = 0;
                stopped = true;
                if (app != null)
                    app.registerActivityLifecycleCallbacks(this);
            }
            observers.add(observer);
            // an observer added while the app is started catches up at once
            if (!stopped)
                dispatch(observer, Lifecycle.Event.ON_START);
        }

        private static void dispatch(LifecycleObserver observer, Lifecycle.Event event) {
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
                if (annotation == null || annotation.value() != event)
                    continue;
                try {
                    method.invoke(observer);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0 && stopped) {
                stopped = false;
                for (LifecycleObserver observer : new ArrayList<>(observers))
                    dispatch(observer, Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // an activity started before the hook-up was never counted
            if (started == 0)
                return;
            // No ON_STOP reaches observers in this stub, unlike lifecycle-process, which sends
            // ON_STOP shortly after the last activity stops.
            if (--started == 0 && !activity.isChangingConfigurations())
                stopped = true;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
