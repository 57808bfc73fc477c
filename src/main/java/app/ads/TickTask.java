/*
 * A timer task that fires its stopwatch's listener on each run, on the Timer thread.
 */
package app.ads;

import java.util.TimerTask;

public final class TickTask extends TimerTask {
	  
	public final Stopwatch stopwatch;
    
	public TickTask(Stopwatch stopwatch) {
		super();
		this.stopwatch = stopwatch;
	}
	
	@Override
	public final void run() {
      stopwatch.listener.onTick();   
	    
	}
	
}
