package app.ads;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import broadcast.BroadcastManager;

import coroutines.Coroutines;

import java.lang.ref.WeakReference;

import parcel.ParcelReadHelper;

import runtime.ExecutionContext;

import sessions.SessionUpdateTask;

/**
 * mode picks the target type: 0 Stopwatch, 1 WeakReference to a dialog, 2 BroadcastManager, 3 or
 * any other ExecutionContext.
 */
public final class MessageHandler extends Handler {
	
    public Object target;
    
    public final int mode;
    
	/**
	 * Leaves target unset; it must hold a WeakReference to a DialogInterface before messages
	 * arrive.
	 */
	public MessageHandler(){
		super();
		mode = 1;
	}
    
	public MessageHandler(Stopwatch stopwatch) {
		super();
		mode = 0;
		this.target = stopwatch;
	}
	
	public MessageHandler(BroadcastManager broadcastManager, Looper looper) {
        super(looper);
		mode = 2;
        this.target = broadcastManager;
    }
	
    public MessageHandler(ExecutionContext context) {
        super(Looper.getMainLooper());
    	mode = 3;
        this.target = context;
    }
    
	@Override
	public final void handleMessage(Message msg) {
		switch (mode) {
		case 1:
            int i = msg.what;
            // Button clicks use DialogInterface's neutral, negative and positive constants; a
            // collected dialog reaches onClick as null.
            if(i == -3 || i == -2 || i == -1) 
                ((DialogInterface.OnClickListener)msg.obj).onClick((DialogInterface)((WeakReference)target).get(), msg.what);
            else 
                if (i == 1) {
                    ((DialogInterface)msg.obj).dismiss();
                }
			return;
			
		default:
		    if(msg.what == 3) {
		            BaseBundle bundle = msg.getData();
		            // Stays empty when the bundle or its SessionUpdateExtra entry is missing.
		            String sessionUpdate = "";
		            if(bundle != null) {
		                String extra = bundle.getString("SessionUpdateExtra");
		                if(extra != null)
		                    sessionUpdate = extra;
		            }
		            Coroutines.launch(Coroutines.scopeOf((ExecutionContext)target), new SessionUpdateTask(sessionUpdate, null));
		    } else {
	            Log.w("SessionLifecycleClient", (new StringBuilder("Received unexpected event from the SessionLifecycleService: ")).append(msg).toString());
	            super.handleMessage(msg);
		    }
			return; 
			
		case 0:
			Stopwatch stopwatch = (Stopwatch)target;
			if (msg.what != 0) {
				super.handleMessage(msg);
				return;
			}
			// Reschedules itself about 10 ms past the next whole second; elapsed 2340 gives 1010 −
			// 340 = 670 ms.
			int delay = 1010 - (int) (stopwatch.getElapsedMillis() % 1000);
			stopwatch.handler.sendMessageDelayed(stopwatch.handler.obtainMessage(0), delay);
			return;

		case 2:
			if (msg.what == 1) {
				BroadcastManager manager = (BroadcastManager)target;
				int size;
				ParcelReadHelper[] records;
				do {
					// Copies and clears the queue under the lock; an empty queue returns without
					// work.
					synchronized (manager.lock) {
						size = manager.pendingBroadcasts.size();
						if (size <= 0)
							return;
						records = new ParcelReadHelper[size];
						manager.pendingBroadcasts.toArray(records);
						manager.pendingBroadcasts.clear();
					}
				} while (size <= 0);
				ParcelReadHelper record = records[0];
				// always ends in a NullPointerException
				throw null;
			}
			super.handleMessage(msg);
			return;
		}
	}
}
