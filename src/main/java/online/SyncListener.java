/*
 * Callback through which parsed game records reach the screen playing the online game.
 */
package online;

import app.ads.MoveRecord;

/**
 * Told by GameSync's dataListener of each record that arrives on games/<gameId>/data.
 */
public interface SyncListener {
    void onSyncRecord(MoveRecord record);
}
