/*
 * Whenever its dialog is dismissed, by button or by code, cancels the attached GameSync and turns
 * keep-screen-on off, undoing what was set when the search began.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.garmelor.reversi.activities.PlayActivity;

import online.GameSync;

public final class PlayDialogDismissListener implements DialogInterface.OnDismissListener {
    public final PlayActivity activity;
    public final GameSync gameSync;

    public PlayDialogDismissListener(PlayActivity activity, GameSync gameSync) {
        this.activity = activity;
        this.gameSync = gameSync;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        gameSync.cancel();
        this.activity.setKeepScreenOn(false);
    }
}
