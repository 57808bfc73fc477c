// Stand-in for appcompat's AppCompatActivity: a framework Activity whose support action bar is the
// framework action bar, set from a Toolbar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    // A wrapper around the framework action bar, or null when the window has none.
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // Each call wraps afresh, unlike appcompat, which returns the same ActionBar.
        return bar == null ? null : new ActionBar(bar);
    }
}
