package app.ui.handlers;

import android.content.DialogInterface;

import com.garmelor.reversi.activities.PlayActivity;

import online.GameSync;

/**
 * Runs on every dismissal of the search dialog, by button or by code. It cancels the sync and
 * clears the keep-screen-on set when the search started.
 */
public final class PlayDialogDismissListener implements DialogInterface.OnDismissListener {
    public final PlayActivity activity;
    public final GameSync controller;

    public PlayDialogDismissListener(PlayActivity activity, GameSync controller) {
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        controller.cancel();
        this.activity.setKeepScreenOn(false);
    }
}
