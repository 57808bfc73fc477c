/*
 * Opens the online game once the search has found one. run writes both sides as JSON text under
 * "black" and "white", the form Player reads back, and starts GameActivity with them. The
 * activity's player1 and player2 must be set before run. The search dialog is closed last, after
 * the new screen has been started. Kinds other than 3 do nothing.
 */
package callbacks;

import android.content.Intent;
import android.os.Bundle;

import com.garmelor.reversi.activities.GameActivity;
import com.garmelor.reversi.activities.PlayActivity;

import org.json.JSONObject;

import online.GameSync;

/**
 * Kind 3: the search found a game; it opens GameActivity with black = player1 and white = player2,
 * as the local start does, and closes the search dialog.
 */
public final class CallbackDispatcher implements Runnable {
    public final int kind;
    public final PlayActivity activity;
    public final GameSync gameSync;

    public CallbackDispatcher(int kind, PlayActivity activity, GameSync gameSync) {
        this.kind = kind;
        this.activity = activity;
        this.gameSync = gameSync;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                Intent gameIntent = new Intent(activity, GameActivity.class);
                Bundle bundle = new Bundle();
                // A side whose JSON cannot be built is sent as an empty string, so the bundle
                // always holds both keys.
                try {
                    JSONObject black = new JSONObject();
                    black.put("chessColor", 1);
                    // player carries the PlayerInfo text, such as "ai:3", which Player later
                    // passes to PlayerInfo.
                    black.put("player", activity.player1.toString());
                    bundle.putString("black", black.toString());
                } catch (Exception e) {
                    bundle.putString("black", "");
                }
                try {
                    JSONObject white = new JSONObject();
                    white.put("chessColor", 2);
                    white.put("player", activity.player2.toString());
                    bundle.putString("white", white.toString());
                } catch (Exception e) {
                    bundle.putString("white", "");
                }
                // A game opened from here always gets difficulty 1.
                bundle.putInt("difficulty", 1);
                // If a GameActivity is already running, it is brought to the front rather than
                // stacked again.
                gameIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                gameIntent.putExtras(bundle);
                activity.startActivity(gameIntent);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // The dialog may already have been dismissed, so only a showing one is closed.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                return;
        }
    }
}
