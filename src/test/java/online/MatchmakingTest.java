/*
 * Robolectric tests of the online search for an opponent started from PlayActivity, run against
 * the Firebase Realtime Database that AppRegistry gives for the project's default database URL.
 * setUp empties the database, signs in user u1 named Ann with a stale players/u1/gameid, calls
 * setPlayer with "hr" and 2, presses start and idles the looper, so every test begins with a
 * search under way. The tests then play the matchmaker's side by reading and writing database
 * paths directly: answering the presence check, assigning a game id, or letting the clock run out.
 */
package online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garmelor.reversi.R;
import com.garmelor.reversi.activities.GameActivity;
import com.garmelor.reversi.activities.PlayActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzac;
import com.google.firebase.auth.internal.zzy;

import java.util.concurrent.TimeUnit;

import model.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.ValueEventListener;

/** Online: the search for an opponent started from the play screen. */
@RunWith(RobolectricTestRunner.class)
public class MatchmakingTest {
    private FirebaseDatabase db;
    private PlayActivity activity;

    @Before
    public void setUp() {
        core.AppRegistry.initialize(RuntimeEnvironment.getApplication());
        // The URL is built from the project_id string resource, so the test reads and writes the
        // same database instance the activity uses.
        db = ((FirebaseDatabaseComponent) core.AppRegistry.getInstance().get(FirebaseDatabaseComponent.class)).get("https://"
                + RuntimeEnvironment.getApplication().getString(R.string.project_id) + "-default-rtdb.firebaseio.com");
        // Writing null at the root empties the database, so no paths from an earlier test remain.
        db.getReference().setValue(null);
        FirebaseAuth.getInstance().currentUser = new zzac(new zzy("u1", "Ann", null));
        // A game id left from before; starting the search clears it, as the first test checks.
        db.getReference().child("players/u1/gameid").setValue("old");
        activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        PlayActivity.setPlayer(activity, "hr", 2);
        activity.findViewById(R.id.play_start_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One-shot read: a value listener is attached, idling delivers the current value, and the
     * listener is removed so later writes leave the array alone. An absent path reads as null.
     */
    private Object read(String path) {
        Object[] value = new Object[1];
        ValueEventListener listener = snapshot -> value[0] = snapshot.getValue();
        DatabaseReference ref = db.getReference().child(path);
        ref.addValueEventListener(listener);
        shadowOf(Looper.getMainLooper()).idle();
        ref.removeEventListener(listener);
        return value[0];
    }

    private View cancelButton() {
        return activity.progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    }

    @Test
    public void searchRegistersAndCancelEndsIt() {
        assertEquals("Ann", read("players/u1/name"));
        assertNull(read("players/u1/gameid"));
        assertNotNull(read("queue/u1/timestamp"));
        assertTrue(activity.progressDialog.isShowing());
        // Cancel starts disabled and becomes enabled once ten seconds of the search have passed.
        assertFalse(cancelButton().isEnabled());
        // the matchmaker asks whether this player is still there, and is answered
        db.getReference().child("queue/u1/isonline").setValue(false);
        assertEquals(true, read("queue/u1/isonline"));

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(cancelButton().isEnabled());
        cancelButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.progressDialog.isShowing());
        // After cancel the queue entry is gone, and a game id written later opens nothing, so the
        // search no longer reacts to it.
        assertNull(read("queue/u1"));
        db.getReference().child("players/u1/gameid").setValue("g9");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void searchStillRunningEndsAfter15Seconds() {
        // At 14 s the search is still showing; the 15th second ends it and removes the queue
        // entry.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        assertTrue(activity.progressDialog.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(activity.progressDialog.isShowing());
        assertNull(read("queue/u1"));
    }

    @Test
    public void gameIdFromMatchmakerOpensOnlineGame() {
        db.getReference().child("players/u1/gameid").setValue("g7");
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        // The found game opens GameActivity with "hl" as black and this player's "hr" as white,
        // and GameSync keeps the assigned game id.
        assertEquals("hl", new Player(started.getStringExtra("black")).info.kind);
        assertEquals("hr", new Player(started.getStringExtra("white")).info.kind);
        assertEquals("g7", GameSync.getInstance().gameId);
        assertFalse(activity.progressDialog.isShowing());
        assertNull(read("queue/u1"));
    }
}
