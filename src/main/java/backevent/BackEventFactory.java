/*
 * Gives one shared object for building platform back gesture events from touch position, progress
 * and swipe edge, and for reading those four values back; each getter passes the event to
 * checkNotNullParameter before reading it.
 */
package backevent;

import android.window.BackEvent;

import checks.ParameterChecksKt;

public final class BackEventFactory {
    public static final BackEventFactory instance = new BackEventFactory();
    /**
     * Arguments go to the BackEvent constructor in the same order they are taken.
     */
    public BackEvent create(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public float getProgress(BackEvent backEvent) {
        ParameterChecksKt.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public int getSwipeEdge(BackEvent backEvent) {
        ParameterChecksKt.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public float getTouchX(BackEvent backEvent) {
        ParameterChecksKt.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public float getTouchY(BackEvent backEvent) {
        ParameterChecksKt.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
