/*
 * Handles a pick from the player-type list for one side, mapping items 0, 1 and 2 to the kinds
 * "ai", "hl" and "hr", then closes the dialog.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.garmelor.reversi.activities.PlayActivity;

public final class PlayModeDialogListener implements DialogInterface.OnClickListener {
    public final int side;
    public final PlayActivity activity;

    public PlayModeDialogListener(PlayActivity activity, int side) {
        this.side = side;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other item index leaves the player unchanged, but the dialog is still dismissed.
        switch (which) {
            case 0:
                PlayActivity.setPlayer(activity, "ai", side);
                break;
            case 1:
                PlayActivity.setPlayer(activity, "hl", side);
                break;
            case 2:
                PlayActivity.setPlayer(activity, "hr", side);
                break;
        }
        dialog.dismiss();
    }
}
