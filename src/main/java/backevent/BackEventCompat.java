/*
 * Copies the touch position, progress and swipe edge out of a platform back gesture event into
 * final fields at construction, reading each value through the shared BackEventFactory instance;
 * toString prints the four values.
 */
package backevent;

import android.window.BackEvent;

import checks.ParameterChecksKt;

public final class BackEventCompat {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;


    /**
     * The event is checked for null and read once here, so later use of this object never goes
     * back to the event.
     */
    public BackEventCompat(BackEvent backEvent) {
        ParameterChecksKt.checkNotNullParameter(backEvent, "backEvent");
        BackEventFactory backEventFactory = BackEventFactory.instance;
        float touchX = backEventFactory.getTouchX(backEvent);
        float touchY = backEventFactory.getTouchY(backEvent);
        float progress = backEventFactory.getProgress(backEvent);
        int swipeEdge = backEventFactory.getSwipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}';
    }
}
