package app.ui.handlers;

import android.content.DialogInterface;
import android.net.Uri;

import com.google.android.gms.ads.internal.util.zzt;
import com.google.android.gms.ads.internal.zzu;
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
        // Mode 0 dismisses the search dialog, which also fires its dismiss listener.
        switch (mode) {
            case 0:
                PlayActivity activity = (PlayActivity) target;
                activity.progressDialog.dismiss();
                break;
            case 1:
                PlayActivity activity2 = (PlayActivity) target;
                activity2.startGoogleSignIn();
                break;
            // Every mode other than 0 and 1 needs a p3.b_2 target, or the cast throws.
            default:
                zzu.zzp();
                zzt.zzU(((p3.b_2) target).a, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
        }
    }
}
