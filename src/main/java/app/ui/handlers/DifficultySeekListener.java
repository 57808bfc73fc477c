/*
 * Applies the difficulty slider's position to whichever player is an AI and stores the level in
 * preferences.
 */
package app.ui.handlers;

import android.widget.SeekBar;

import com.garmelor.reversi.activities.PlayActivity;

public final class DifficultySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayActivity activity;

    public DifficultySeekListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress indexes levelNames directly, so the bar's maximum must not exceed the array's
        // last index.
        String level = activity.levelNames[progress];
        // Player 2 is checked first, so when both are AI only player 2 is updated; when neither
        // is, no label changes but the level is still saved.
        if (activity.player2.kind.equals("ai")) {
            activity.player2.value = progress + "";
            activity.player2Label.setText(level);
        } else if (activity.player1.kind.equals("ai")) {
            activity.player1.value = progress + "";
            activity.player1Label.setText(level);
        }
        // Save difficulty
        activity.playerStore.preferences.edit().putInt("deaidiff", progress).apply();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
