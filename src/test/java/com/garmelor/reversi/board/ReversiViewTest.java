/*
 * Robolectric tests of the board view's drawing and of the render thread's flip animation. setUp
 * resets AdManager's static instance and calls getInstance before building the view, and the stone
 * images checked against come from the static AdManager.pieceBitmaps. Drawing is verified by
 * sampling pixels at positions worked out from margin, topMargin and cellSize, and by a Canvas
 * subclass that records every line drawn in the last-move colour.
 */
package com.garmelor.reversi.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.ads.AdManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import model.BoardCell;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import render.RenderThread;
import state.BoardState;

@RunWith(RobolectricTestRunner.class)
public class ReversiViewTest {
    private ReversiView view;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        AdManager.instance = null;
        AdManager.getInstance(context);
        view = new ReversiView(context, null);
        view.board = new BoardState();
        view.resetBoard();
    }

    /**
     * Maps a cell plus a fraction of a cell to a pixel: x from margin and the column, y from
     * topMargin and the row. With 0.5 and 0.5 that is the cell's centre; for row 3, column 4 that
     * gives x = margin + 4.5 × cellSize.
     */
    private int pixel(Bitmap bitmap, int row, int column, float dx, float dy) {
        return bitmap.getPixel((int) (view.margin + (column + dx) * view.cellSize), (int) (view.topMargin + (row + dy) * view.cellSize));
    }

    /**
     * The centre pixel serves as the sample colour of a stone or hint image.
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void drawBoardDrawsStonesHintsAndLastMove() {
        view.hints = Collections.singletonList(new BoardCell(2, 3));
        view.lastMove = new BoardCell(5, 5);
        Bitmap bitmap = Bitmap.createBitmap((int) view.viewSize, (int) view.viewSize, Bitmap.Config.ARGB_8888);
        List<float[]> marks = new ArrayList<>();
        view.drawBoard(new Canvas(bitmap) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                // Only lines in the last-move colour are recorded; every line still reaches the
                // bitmap through super.
                if (paint.getColor() == 0xFFE53935) {
                    marks.add(new float[] {startX, startY});
                }
                super.drawLine(startX, startY, stopX, stopY, paint);
            }
        });

        // In the opening, 3,3 shows pieceBitmaps[11] and 3,4 shows pieceBitmaps[0]. The check that
        // follows proves the two centres differ, so these comparisons really tell the colours
        // apart.
        assertEquals(centre(AdManager.pieceBitmaps[11]), pixel(bitmap, 3, 3, 0.5f, 0.5f));
        assertEquals(centre(AdManager.pieceBitmaps[0]), pixel(bitmap, 3, 4, 0.5f, 0.5f));
        assertNotEquals(centre(AdManager.pieceBitmaps[0]), centre(AdManager.pieceBitmaps[11]));
        assertEquals(centre(view.hintBitmap), pixel(bitmap, 2, 3, 0.5f, 0.5f));
        // An empty cell with no hint leaves the pixel at 0, fully transparent.
        assertEquals(0, pixel(bitmap, 2, 2, 0.5f, 0.5f));
        // The last-move mark: eight brackets in its colour, the first at the cell's top-left corner.
        assertEquals(8, marks.size());
        assertEquals(view.margin + 5 * view.cellSize, marks.get(0)[0], 0.01f);
        assertEquals(view.topMargin + 5 * view.cellSize, marks.get(0)[1], 0.01f);
    }

    @Test
    public void renderThreadTurnsFlipFramesToRestingTiles() throws Exception {
        // Stones with their tiles set to mid-flip frames. After about a second of rendering, each
        // tile settles on its resting frame: 11 for stone 2 and 0 for stone 1, the same values the
        // opening's 3,3 and 3,4 hold.
        view.board.cells[0][0] = 2;
        view.board.tiles[0][0] = 1;
        view.board.cells[0][1] = 1;
        view.board.tiles[0][1] = 12;
        view.board.cells[0][2] = 1;
        view.board.tiles[0][2] = 21;
        // The thread is wired by hand: holder, view and running are set before start, and clearing
        // running then joining stops it. One second is taken as enough frames for every flip to
        // finish.
        RenderThread thread = new RenderThread();
        thread.holder = view.getHolder();
        thread.view = view;
        thread.running = true;
        thread.start();
        Thread.sleep(1000);
        thread.running = false;
        thread.join();
        assertEquals(11, view.board.tiles[0][0]);
        assertEquals(0, view.board.tiles[0][1]);
        assertEquals(0, view.board.tiles[0][2]);
        assertEquals(11, view.board.tiles[3][3]);
        assertEquals(0, view.board.tiles[3][4]);
    }
}
