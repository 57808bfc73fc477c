/*
 * Measures elapsed time and calls a TickListener about once a second, using either a
 * MessageHandler loop on its thread or a java.util.Timer background thread. Both start methods do
 * nothing while already running. Elapsed time counts from startTime, set back by accumulated so a
 * restart goes on from the previous total.
 */
package app.ads;

import java.util.Timer;

public final class Stopwatch {
	    
    public final MessageHandler handler;
    
    public boolean running;
    
    public final TickListener listener;

    public long startTime;
	
    public long accumulated;
	
    public Timer timer;

	
	public Stopwatch(TickListener tickListener) {
		handler = new MessageHandler(this);
        running = false;
        accumulated= 0L;
        timer = new Timer();
		this.listener = tickListener;
	}
	
    public final long getElapsedMillis() {
        long elapsed;
		if(running)
			elapsed = System.currentTimeMillis() - startTime;
		else 
			elapsed = accumulated;
        // Every read of the elapsed time also fires a tick, which is how the handler loop reaches
        // the listener.
        listener.onTick();
        return elapsed;
    }
    
	
	public final void startHandlerTicks() {
        if(running)
            return;
        // Shifting the start by accumulated makes elapsed continue from it: 3000 ms accumulated
        // means it reads 3000 right after starting.
        startTime = System.currentTimeMillis() - accumulated;
        running = true;
        // Drops any pending tick so only one loop runs.
        handler.removeMessages(0);
        int delay = 1010 - (int)(getElapsedMillis() % 1000L);
        handler.sendMessageDelayed(handler.obtainMessage(0), delay);
    }

    public final void startTimerTicks() {
        if(running)
            return;
        startTime = System.currentTimeMillis() - accumulated;
        running = true;
        // The previous timer's thread ends here; only the new one runs.
        timer.cancel();
        timer = new Timer();
        // The first tick comes one second after starting, then every second on the timer's thread
        // rather than the main thread.
        timer.scheduleAtFixedRate(new TickTask(this), 1000L, 1000L);
    }


	@Override
	public final String toString() {
        // Gives "R:" or "S:" plus the elapsed ms, without firing a tick.
        StringBuilder stringBuilder = new StringBuilder().append(running ? "R:" : "S:");
		long elapsed;
		if(running) 
            elapsed = System.currentTimeMillis() - startTime;
		else
			elapsed = accumulated;
        return stringBuilder.append(elapsed).toString();
    }
	
	
}
