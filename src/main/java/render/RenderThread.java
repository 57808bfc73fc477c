/*
 * Runs the board's drawing loop on its own thread at about 25 frames a second. Each pass locks the
 * surface, lets the view draw, posts the frame, advances the flip animation in view.board.tiles,
 * and sleeps 40 ms. holder and view must be set, and running must be true, before start; clearing
 * running or interrupting the thread ends the loop.
 */
package render;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.garmelor.reversi.board.ReversiView;

/**
 * Draws the board on the view's surface while running, and moves every flipping tile one frame
 * on: tiles 1..10 turn towards white and rest at 11, tiles 12..21 turn towards black and rest at 0.
 */
public final class RenderThread extends Thread {
    public SurfaceHolder holder;
    public ReversiView view;
    public volatile boolean running;

    @Override
    public final void run() {
        while (running) {
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                // Drawing runs under the holder's lock, so other code that locks the same holder
                // waits for the frame to finish.
                synchronized (holder) {
                    view.drawBoard(canvas);
                }
            } finally {
                // The frame is posted only when a canvas was actually locked, and in the finally
                // block so a throwing draw still releases it.
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            int[][] tiles = view.board.tiles;
            for (int[] row : tiles) {
                for (int column = 0; column < row.length; column++) {
                    int tile = row[column];
                    if (tile >= 1 && tile <= 10) {
                        row[column] = tile + 1;
                    } else if (tile >= 12 && tile <= 21) {
                        // Example: a tile at 10 becomes 11 and rests white, and a tile at 21
                        // becomes 0 and rests black; tiles already at 0 or 11 are left alone.
                        row[column] = tile == 21 ? 0 : tile + 1;
                    }
                }
            }
            try {
                Thread.sleep(40L);
            } catch (InterruptedException e) {
                // An interrupt during the pause ends the thread at once.
                return;
            }
        }
    }
}
