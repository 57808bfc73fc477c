/*
 * Builds a Bundle of saved state for an owner object, with kind choosing how: 0 records an
 * activity's result registry, 1 marks a controller's manager stopped and moves the activity
 * lifecycle to ON_STOP, and any other value returns the result of the owner's S call. The owner's
 * runtime type must match the cast its kind performs, or saveState throws ClassCastException.
 */
package backevent;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import host.ComponentActivity;
import host.ControllerHost;

import saving.StateProvider;

import java.util.ArrayList;
import java.util.HashMap;

public final class SavedStateSaver implements StateProvider {
    public final int kind;
    public final Object owner;

    public SavedStateSaver(Object activity, int saver) {
        this.kind = saver;
        this.owner = activity;
    }

    @Override
    public Bundle saveState() {
        switch (this.kind) {
            case 0:
                ComponentActivityHost componentActivity = (ComponentActivityHost) this.owner;
                // getClass serves only to throw NullPointerException when the owner is null.
                componentActivity.getClass();
                Bundle bundle = new Bundle();
                ResultRegistry resultRegistry = componentActivity.resultRegistry;
                resultRegistry.getClass();
                HashMap map = resultRegistry.keyToRequestCode;
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(map.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(map.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(resultRegistry.launchedKeys));
                // Bundle.clone gives a shallow copy, so later changes to pendingResults itself do
                // not alter the saved bundle, though the values inside are shared.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) resultRegistry.pendingResults.clone());
                return bundle;
            case 1:
                Bundle bundle2 = new Bundle();
                ComponentActivity componentActivity2 = (ComponentActivity) this.owner;
                // Repeat until no more state changes are reported
                do {
                } while (ComponentActivity.markStopped(((ControllerHost) componentActivity2.controller.host).manager));
                // ON_STOP is dispatched only after the loop above ends, so lifecycle observers see
                // it once the manager has been marked stopped; the returned bundle stays empty.
                componentActivity2.lifecycleRegistry.handleEvent(Lifecycle.Event.ON_STOP);
                return bundle2;
            default:
                return ((androidx.fragment.app.d_2) this.owner).S();
        }
    }
}
