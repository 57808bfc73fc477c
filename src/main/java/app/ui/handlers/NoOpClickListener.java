/*
 * Click listener that accepts clicks and does nothing with them.
 */
package app.ui.handlers;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {

    }
}
