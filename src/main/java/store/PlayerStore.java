/*
 * Does two separate jobs, chosen by kind. With preferences set, getPlayer and savePlayer read and
 * write each slot's PlayerInfo text under "player" plus the slot number. As a task listener, kind
 * 7 activates the fetched remote config of its owner, and every other kind ignores completion.
 */
package store;

import android.content.SharedPreferences;

import app.ads.AdManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 13 keeps the app's preferences and the saved player of each slot (1 black, 2 white) as
 * its PlayerInfo text. Kind 7 is the remote-config fetch's complete listener: a successful fetch
 * is activated on the owner's (an AdManager's) remote config.
 */
public final class PlayerStore implements OnCompleteListener {
    public final int kind;
    public final Object owner;
    public SharedPreferences preferences;

    /**
     * owner stays null here, so only the other constructor suits kind 7.
     */
    public PlayerStore(int kind, boolean unused) {
        this.kind = kind;
        this.owner = null;
    }

    public PlayerStore(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final String getPlayer(int slot) {
        // With nothing saved, slot 1 is a local person, "hl", and any other slot is the computer
        // at level 0, "ai:0".
        return preferences.getString("player" + slot, slot == 1 ? "hl" : "ai:0");
    }

    public final void savePlayer(int slot, String player) {
        // apply writes in the background and reports no failure.
        preferences.edit().putString("player" + slot, player).apply();
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 7:
                if (task.isSuccessful()) {
                    ((AdManager) this.owner).remoteConfig.activate();
                }
                return;
            default:
                return;
        }
    }
}
