/*
 * Touch listener whose mode decides whether touches are consumed: modes 0 and 1 return false so
 * the view's normal handling still runs, and any other mode returns true, swallowing the event.
 */
package app.ui.handlers;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {

    public final int mode;

    public ConsumeTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return true;
        }
    }
}
