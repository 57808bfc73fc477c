/*
 * Dialog button handler for a play activity, chosen by mode: 0 dismisses its progress dialog and 1
 * starts sign-in, while other modes do nothing.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.garmelor.reversi.activities.PlayActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogActionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            // The target is cast on each click, so it must be a PlayActivity for modes 0 and 1.
            case 0:
                ((PlayActivity) target).progressDialog.dismiss();
                break;
            case 1:
                ((PlayActivity) target).startGoogleSignIn();
                break;
        }
    }
}
