/*
 * Performs a deferred UI action chosen by kind, and only kind 0 is handled. For a game activity
 * that is not finishing, it may show a rating prompt and then shows the result dialog carried as
 * the payload. The prompt is rate-limited through preferences: a timestamp of the last prompt,
 * plus a flag that switches the minimum gap between 2 and 10 days.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.garmelor.reversi.R;
import com.garmelor.reversi.activities.GameActivity;

import java.util.Random;

import dialogs.ResultDialog;

public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object payload;

    public final int arg;

    /**
     * Both constructors fill the same fields but take the values in different orders; arg acts as
     * the event code and target is the object run acts on.
     */
    public DispatchRunnable(Object dispatcher, int eventCode, Object payload, int kind) {
        this.kind = kind;
        target = dispatcher;
        arg = eventCode;
        this.payload = payload;
    }

    public DispatchRunnable(Object payload, Object target, int arg, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                GameActivity gameActivity = (GameActivity) target;
                if (!gameActivity.isFinishing()) {
                    // Only a positive arg can prompt; nextInt(99) yields 0 to 98, and 51 of those
                    // values pass.
                    if (arg > 0 && new Random().nextInt(99) <= 50) {
                        SharedPreferences sharedPreferences = gameActivity.playerStore.preferences;
                        // Whole days since the rating prompt was last shown
                        double days = (System.currentTimeMillis()
                                - sharedPreferences.getLong("lastprompttimestamp", 0L)) / 86400000L;
                        boolean showPrompt;
                        // With the flag cleared the gap is 10 days, and the flag is set again once
                        // that gap has passed, so later prompts use the 2-day gap. A missing
                        // timestamp reads as 0, which makes the gap huge, so the first check
                        // passes.
                        if (!sharedPreferences.getBoolean("ratepromptstch", true)) {
                            showPrompt = days >= 10.0;
                            if (showPrompt) {
                                sharedPreferences.edit().putBoolean("ratepromptstch", true).commit();
                            }
                        } else {
                            showPrompt = days >= 2.0;
                        }
                        if (showPrompt) {
                            long time = System.currentTimeMillis();
                            // The timestamp is committed before the dialog appears, so the gap
                            // restarts even if the user just dismisses it.
                            sharedPreferences.edit().putLong("lastprompttimestamp", time).commit();
                            AlertDialog.Builder builder = new AlertDialog.Builder(gameActivity);
                            builder.setTitle(R.string.rate_chess);
                            builder.setMessage(String.format(gameActivity.getString(R.string.rate_gameg), gameActivity.getString(R.string.app_name)));
                            AlertDialog alert = builder.create();
                            alert.setButton(DialogInterface.BUTTON_POSITIVE, gameActivity.getResources().getString(R.string.rate_this), new DialogClickListener(gameActivity, 0));
                            String negativeLabel = gameActivity.getResources().getString(R.string.dnftg);
                            DialogInterface.OnClickListener listener = new DialogClickListener(gameActivity, 1);
                            alert.setButton(DialogInterface.BUTTON_NEGATIVE, negativeLabel, listener);
                            alert.setButton(DialogInterface.BUTTON_NEUTRAL, gameActivity.getResources().getString(R.string.dismissgames), new DismissListener(0));
                            // With back and outside touches disabled, the dialog closes only
                            // through one of its three buttons.
                            alert.setCancelable(false);
                            alert.setCanceledOnTouchOutside(false);
                            alert.show();
                        }
                    }
                    // The result dialog is shown whether or not the prompt appeared.
                    FragmentManager fragmentManager = gameActivity.getFragmentManager();
                    ((ResultDialog) payload).show(fragmentManager, "HAHAHA");
                }
                return;
        }
    }
}
