/*
 * Holds the state of the single online session, which every caller shares through getInstance.
 * During a search, GameSyncListener kinds 0 and 1 store themselves here when built, so that cancel
 * can detach them. When a game id arrives, kind 0 sets gameId, calls cancel and runs callback.
 * During the game, dataListener forwards each record to syncListener. database must be set, and
 * gameId must still name the game, when release is called.
 */
package online;

import android.os.CountDownTimer;

import app.ads.Stopwatch;

import com.google.android.gms.common.internal.PlayerCredentials;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * The one online session of the app: the search for an opponent (players/<uid>, queue/<uid>) and
 * the game it finds (games/<gameId>/data).
 */
public final class GameSync {
    private static GameSync instance;

    public FirebaseDatabase database;
    public PlayerCredentials credentials;
    /** Run once when a game id arrives for this player. */
    public Runnable callback;
    /**
     * Set by the kind 0 listener when a search succeeds.
     */
    public String gameId;
    /** Hands the records on games/<gameId>/data to syncListener. */
    public final ValueEventListener dataListener = new GameSyncListener(this, null, 2);
    public SyncListener syncListener;
    /** Runs from the start of a game to its end; it ticks nothing on screen. */
    public final Stopwatch stopwatch = new Stopwatch(() -> { });
    public long startedAt;
    public long searchStartTime;
    /** Runs for the span of a search; cancel() stops it. */
    public final CountDownTimer searchTimer = new CountDownTimer(15000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    };
    /** The search's listeners (kind 0 on players/<uid>/gameid, kind 1 on queue/<uid>/isonline); null when no search runs. */
    public GameSyncListener gameIdListener, onlineListener;

    /**
     * Created on first use and kept for the life of the process; synchronized so that racing
     * threads get the same instance.
     */
    public static synchronized GameSync getInstance() {
        if (instance == null) {
            instance = new GameSync();
        }
        return instance;
    }

    /** Ends a search: its listeners come off, the queue entry goes and the timer stops. The game id stays. */
    public final void cancel() {
        // Each listener comes off the reference it was registered on. Kind 1 listens on the
        // isonline child, so that child is used. Setting queue/<uid> to null deletes the entry,
        // and a second call only stops the timer again.
        if (gameIdListener != null) {
            gameIdListener.ref.removeEventListener(gameIdListener);
            gameIdListener = null;
        }
        if (onlineListener != null) {
            onlineListener.ref.child("isonline").removeEventListener(onlineListener);
            onlineListener.ref.setValue(null);
            onlineListener = null;
        }
        searchTimer.cancel();
    }

    /** Detaches the game's listener from games/<gameId>/data. */
    public final void release() {
        // gameId must be set; cancel leaves it alone, so after a search it still names the game
        // whose listener is removed here.
        database.getReference().child("games").child(gameId).child("data").removeEventListener(dataListener);
    }
}
