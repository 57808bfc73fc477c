/*
 * Listens to the online session's three database paths and acts by kind. Kind 0 ends a search when
 * a game id appears. Kind 1 keeps this player marked online in the queue. The default, kind 2,
 * parses each game record's JSON into a MoveRecord for gameSync.syncListener. Building a kind 0 or
 * kind 1 listener registers it in gameSync and replaces any earlier one, so listeners from an
 * older search fail the identity checks and do nothing.
 */
package online;

import app.ads.MoveRecord;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * Kind 0 listens to players/<uid>/gameid (ref is that path), kind 1 to queue/<uid>/isonline (ref is
 * queue/<uid>), and kind 2 (GameSync's dataListener) to games/<gameId>/data.
 */
public final class GameSyncListener implements ValueEventListener {
    public final GameSync gameSync;
    public final DatabaseReference ref;
    public final int kind;

    public GameSyncListener(GameSync gameSync, DatabaseReference ref, int kind) {
        this.gameSync = gameSync;
        this.ref = ref;
        this.kind = kind;
        // The newest search's listeners are the ones cancel() removes.
        if (kind == 0) {
            gameSync.gameIdListener = this;
        } else if (kind == 1) {
            gameSync.onlineListener = this;
        }
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // Null while the path holds no data, as before any game id is written.
        Object value = snapshot.getValue();
        switch (kind) {
            case 0:
                // A game id arriving ends the search and opens the game.
                if (value != null && gameSync.gameIdListener == this) {
                    // Stored before cancel, which keeps gameId, so the callback can read it.
                    gameSync.gameId = value.toString();
                    // cancel clears gameIdListener, so later changes fail the identity check and
                    // the callback runs at most once per search.
                    gameSync.cancel();
                    gameSync.callback.run();
                }
                return;
            case 1:
                // While searching, any isonline other than true is answered with true.
                if (!Boolean.TRUE.equals(value) && gameSync.onlineListener == this) {
                    // This write raises one more change, which now reads true and stops.
                    ref.child("isonline").setValue(true);
                }
                return;
            default:
                // Only string values are read, and only while a syncListener is set; anything else
                // is dropped.
                if (!(value instanceof String) || gameSync.syncListener == null) {
                    return;
                }
                MoveRecord record = new MoveRecord();
                try {
                    JSONObject json = new JSONObject((String) value);
                    // Missing fields take the opt defaults, an empty string or 0; only actionMove
                    // falls back to null, so a record without a move can be told apart.
                    record.mData = json.optString("mData");
                    record.turnCounter = json.optInt("turnCounter");
                    record.actionMove = json.optString("actionMove", null);
                    record.actionColor = json.optInt("actionColor");
                    record.actionType = json.optInt("actionType");
                } catch (JSONException e) {
                    return;
                }
                gameSync.syncListener.onSyncRecord(record);
                return;
        }
    }
}
