/*
 * Callback that tells the held activity to report itself fully drawn when onFullyDrawn runs, then
 * returns null.
 */
package backevent;

import callback.FullyDrawnCallback;

public final class FullyDrawnReporter implements FullyDrawnCallback {
    public final ComponentActivityHost activity;

    public FullyDrawnReporter(host.ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public Object onFullyDrawn() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
