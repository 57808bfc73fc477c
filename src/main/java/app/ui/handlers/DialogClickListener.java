/*
 * Handles dialog buttons on the game screen, chosen by kind. Kinds 0 and 1 answer the rating
 * prompt: 0 opens the app's store page, and both store false under "ratepromptstch" to switch the
 * prompt off. Any other kind confirms leaving the game. When an online game is active, it first
 * tells the opponent through the shared database.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.ads.MoveRecord;
import app.ads.Stopwatch;
import com.garmelor.reversi.activities.GameActivity;
import online.GameSync;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final GameActivity activity;

    public DialogClickListener(GameActivity gameActivity, int kind) {
        this.kind = kind;
        this.activity = gameActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        GameActivity gameActivity = this.activity;
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                try {
                    Uri parse = Uri.parse("market://details?id=" + gameActivity.getPackageName());
                    // If no activity can open the market URI, the method returns before the
                    // preference is written, so the prompt stays on.
                    gameActivity.startActivity(new Intent(Intent.ACTION_VIEW, parse));
                } catch (Exception ignored) {
                    return;
                }
                // commit writes the preference synchronously, unlike apply.
                gameActivity.playerStore.preferences.edit().putBoolean("ratepromptstch", false).commit();
                return;
            case 1:
                dialogInterface.dismiss();
                gameActivity.playerStore.preferences.edit().putBoolean("ratepromptstch", false).commit();
                return;
            default:
                // Only the positive button leaves; other buttons do nothing.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    int color = gameActivity.playerColor;
                    if (gameActivity.onlineMode == 1 && gameActivity.gameSync != null) {
                        MoveRecord moveRecord = gameActivity.moveRecord;
                        // The record's counter is bumped and its fields are set to action type 15,
                        // the player's color and empty data before it is serialised.
                        moveRecord.turnCounter++;
                        moveRecord.mData = "";
                        moveRecord.actionColor = color;
                        moveRecord.actionType = 15;
                        String json = moveRecord.toJson();
                        GameSync gameSync = gameActivity.gameSync;
                        // The final record is written to the game's data node before the data
                        // listener is removed, and setting the player's gameid to null deletes
                        // that entry in the database.
                        gameSync.database.getReference().child("games").child(gameSync.gameId).child("data").setValue(json);
                        gameSync.database.getReference().child("games").child(gameSync.gameId).child("data").removeEventListener(gameSync.dataListener);
                        gameSync.database.getReference().child("players").child(gameSync.credentials.uid).child("gameid").setValue(null);
                        Stopwatch stopwatch = gameSync.stopwatch;
                        stopwatch.running = false;
                        stopwatch.timer.cancel();
                        gameActivity.moveRecord = null;
                    }
                    gameActivity.finish();
                    gameActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                }
                return;
        }
    }
}
