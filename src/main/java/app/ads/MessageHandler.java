/*
 * Dispatches messages in one of two modes picked by the constructor. In mode 1, button messages go
 * to the OnClickListener in msg.obj along with the dialog held by target, and message 1 dismisses
 * the dialog in msg.obj. In mode 0, message 0 re-posts itself about once a second for a Stopwatch,
 * so the stopwatch's listener ticks for as long as the loop runs.
 */
package app.ads;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * mode picks the target type: 0 Stopwatch, 1 WeakReference to a dialog.
 */
public final class MessageHandler extends Handler {
	
    public Object target;
    
    public final int mode;
    
	public MessageHandler(){
		super();
		mode = 1;
	}
    
	public MessageHandler(Stopwatch stopwatch) {
		super();
		mode = 0;
		this.target = stopwatch;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (mode) {
		case 1:
            int what = msg.what;
            // A collected dialog reaches onClick as null.
            if(what == DialogInterface.BUTTON_NEUTRAL || what == DialogInterface.BUTTON_NEGATIVE || what == DialogInterface.BUTTON_POSITIVE) 
                ((DialogInterface.OnClickListener)msg.obj).onClick((DialogInterface)((WeakReference)target).get(), msg.what);
            else 
                if (what == 1) {
                    ((DialogInterface)msg.obj).dismiss();
                }
			return;
			
		case 0:
			Stopwatch stopwatch = (Stopwatch)target;
			if (msg.what != 0) {
				// Any other message goes to the default Handler behavior.
				super.handleMessage(msg);
				return;
			}
			// Aims just past the next whole second: with 2350 ms elapsed, 2350 % 1000 = 350, so
			// the delay is 1010 − 350 = 660 and the next tick comes at about 3010 ms.
			// getElapsedMillis also fires the listener's tick.
			int delay = 1010 - (int) (stopwatch.getElapsedMillis() % 1000);
			stopwatch.handler.sendMessageDelayed(stopwatch.handler.obtainMessage(0), delay);
			return;

		}
	}
}
