/*
 * Callback that Stopwatch fires on each tick and on each elapsed-time read.
 */
package app.ads;

public interface TickListener {
	
	void onTick();
	
}
