/*
 * Draws a square Reversi board on a transparent SurfaceView: grid lines, a bitmap per occupied
 * cell, hint markers and brackets around the last move. Geometry is fixed once in the constructor
 * from the screen width and is shared by isOnBoard and drawBoard. applyMove and resetBoard change
 * the board, hints and lastMove that drawBoard reads, while surfaceCreated and surfaceDestroyed
 * start and stop a RenderThread holding this view.
 */
package com.garmelor.reversi.board;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import model.BoardCell;

import com.garmelor.reversi.R;

import render.RenderThread;

import app.ads.AdManager;

import java.util.Iterator;
import java.util.List;

public class ReversiView extends SurfaceView implements SurfaceHolder.Callback {
    public RenderThread renderThread;
    public state.BoardState board;
    public final float boardRight;
    public final float boardBottom;
    public final float cellSize;
    public final float margin;
    public final float viewSize;
    public final float topMargin;
    public List hints = null;
    public final Bitmap hintBitmap;
    /**
     * Field initialisers run before the constructor body, so the geometry there is computed with
     * 8; changing this field later does not resize the cells.
     */
    public int boardSize = 8;
    public BoardCell lastMove = null;

    public ReversiView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        context.obtainStyledAttributes(attributeSet, R.styleable.ReversiView).getFloat(0, 0.9f);
        getHolder().addCallback(this);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.widthPixels;
        float[] fArr = {0.75f, 0.8f, 0.85f, 0.9f, 0.95f};
        // The view side is 0.9 of the screen width (fArr[3]); a width of 1080 px gives viewSize
        // 972.
        float f = i * fArr[3];
        this.viewSize = f;
        // The side splits as margin 1/18, board 16/18, margin 1/18 of viewSize; at 972 px that is
        // margin 54 and cellSize 864 / 8 = 108, so boardRight and boardBottom are 54 + 864 = 918.
        float f2 = f * 0.055555556f;
        this.margin = f2;
        this.cellSize = (f * 0.8888889f) / this.boardSize;
        this.topMargin = f2;
        this.boardRight = (this.boardSize * this.cellSize) + f2;
        this.boardBottom = (this.boardSize * this.cellSize) + f2;
        Drawable drawable = getResources().getDrawable(R.drawable.hint);
        // The hint drawable is rendered once into a square bitmap of cellSize truncated to whole
        // pixels, so drawBoard only blits it.
        int i2 = (int) this.cellSize;
        Bitmap createBitmap = Bitmap.createBitmap(i2, i2, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(createBitmap);
        drawable.setBounds(0, 0, i2, i2);
        drawable.draw(canvas);
        this.hintBitmap = createBitmap;
        // With a transparent format and the surface above the window, only what drawBoard paints
        // is visible and cleared areas show what lies beneath.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    /**
     * Bounds are inclusive; in the 1080 px example, x and y from 54 to 918 count as on the board.
     */
    public final boolean isOnBoard(float x, float y) {
        return x >= this.margin && x <= this.boardRight && y >= this.topMargin && y <= this.boardBottom;
    }

    /**
     * Empties every entry of the stone grid, then places four opening stones at indices 3 and 4,
     * the centre of an 8-cell board; only those four tiles entries are rewritten and hints are
     * left as they are.
     */
    public final void resetBoard() {
        this.lastMove = null;
        state.BoardState boardState = this.board;
        for (int row = 0; row < boardState.size; row++) {
            for (int column = 0; column < boardState.size; column++) {
                boardState.cells[row][column] = 0;
            }
        }
        // Four stones in the centre as the opening position
        int[][] iArr = boardState.cells;
        iArr[3][3] = 2;
        iArr[3][4] = 1;
        iArr[4][3] = 1;
        iArr[4][4] = 2;
        // Tile values are indices into the piece bitmap array; stone 2 gets tile 11 and stone 1
        // gets tile 0, the same pairs applyMove gives a newly placed stone.
        int[][] iArr2 = boardState.tiles;
        iArr2[3][3] = 11;
        iArr2[3][4] = 0;
        iArr2[4][3] = 0;
        iArr2[4][4] = 11;
    }

    /**
     * Writes only the tiles grid, choosing each tile from the stone already in cells: flipped
     * cells get 1 for stone 2 and 12 for stone 1, and the placed cell gets 11 or 0. Other stone
     * values leave the tile untouched, and a null move keeps the previous lastMove.
     */
    public final void applyMove(List flipped, BoardCell move) {
        this.hints = null;
        for (int i = 0; i < flipped.size(); i++) {
            int row = ((BoardCell) flipped.get(i)).row;
            int column = ((BoardCell) flipped.get(i)).column;
            if (this.board.stoneAt(row, column) == 2) {
                this.board.tiles[row][column] = 1;
            } else if (this.board.stoneAt(row, column) == 1) {
                this.board.tiles[row][column] = 12;
            }
        }
        if (move != null) {
            int row = move.row;
            int column = move.column;
            if (this.board.stoneAt(row, column) == 2) {
                this.board.tiles[row][column] = 11;
            } else if (this.board.stoneAt(row, column) == 1) {
                this.board.tiles[row][column] = 0;
            }
            this.lastMove = move;
        }
    }

    public final void drawBoard(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        // The surface is transparent, so the previous frame is erased with CLEAR mode rather than
        // painted over.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(3.0f);
        // Nine lines each way are drawn cellSize apart from the margin; on the 8-cell board the
        // ninth lands on boardRight and boardBottom, closing the outer edge.
        for (int i = 0; i < 9; i++) {
            float f = this.cellSize;
            float f2 = i * f;
            canvas.drawLine(this.margin, this.topMargin + f2, this.boardRight, f2 + this.topMargin, paint);
            canvas.drawLine(this.margin + f2, this.topMargin, f2 + this.margin, this.boardBottom, paint);
        }
        Paint paint2 = new Paint();
        for (int column = 0; column < this.boardSize; column++) {
            for (int row = 0; row < this.boardSize; row++) {
                // stoneAt and tiles are indexed as [row][column]. The tile value must be a valid
                // index into pieceBitmaps.
                if (this.board.stoneAt(row, column) != 0) {
                    canvas.drawBitmap(AdManager.pieceBitmaps[this.board.tiles[row][column]], (this.cellSize * column) + this.margin, (this.cellSize * row) + this.topMargin, paint2);
                }
            }
        }
        List list = this.hints;
        if (list != null && list.size() > 0) {
            Paint paint3 = new Paint();
            Iterator it = this.hints.iterator();
            while (it.hasNext()) {
                BoardCell boardCell = (BoardCell) it.next();
                canvas.drawBitmap(this.hintBitmap, (boardCell.column * this.cellSize) + this.margin, (this.cellSize * boardCell.row) + this.topMargin, paint3);
            }
        }
        // Eight strokes of cellSize / 4 form an L-shaped bracket at each corner of the last move's
        // cell; with cellSize 108 each stroke is 27 px long and 8 px wide.
        if (this.lastMove != null) {
            Paint paint4 = new Paint();
            paint4.setColor(getResources().getColor(R.color.last_move));
            paint4.setStrokeWidth(8.0f);
            float f3 = this.cellSize / 4.0f;
            BoardCell boardCell2 = this.lastMove;
            float f4 = (boardCell2.column * this.cellSize) + this.margin;
            float f5 = (boardCell2.row * this.cellSize) + this.topMargin;
            canvas.drawLine(f4, f5, f4 + f3, f5, paint4);
            BoardCell boardCell3 = this.lastMove;
            float f6 = (boardCell3.column * this.cellSize) + this.margin;
            float f7 = (boardCell3.row * this.cellSize) + this.topMargin;
            canvas.drawLine(f6, f7, f6, f7 + f3, paint4);
            BoardCell boardCell4 = this.lastMove;
            float f8 = (boardCell4.column * this.cellSize) + this.margin;
            float f9 = ((boardCell4.row + 1) * this.cellSize) + this.topMargin;
            canvas.drawLine(f8, f9, f8, f9 - f3, paint4);
            BoardCell boardCell5 = this.lastMove;
            float f10 = (boardCell5.column * this.cellSize) + this.margin;
            float f11 = ((boardCell5.row + 1) * this.cellSize) + this.topMargin;
            canvas.drawLine(f10, f11, f10 + f3, f11, paint4);
            BoardCell boardCell6 = this.lastMove;
            float f12 = ((boardCell6.column + 1) * this.cellSize) + this.margin;
            float f13 = (boardCell6.row * this.cellSize) + this.topMargin;
            canvas.drawLine(f12, f13, f12 - f3, f13, paint4);
            BoardCell boardCell7 = this.lastMove;
            float f14 = ((boardCell7.column + 1) * this.cellSize) + this.margin;
            float f15 = (boardCell7.row * this.cellSize) + this.topMargin;
            canvas.drawLine(f14, f15, f14, f15 + f3, paint4);
            BoardCell boardCell8 = this.lastMove;
            float f16 = ((boardCell8.column + 1) * this.cellSize) + this.margin;
            float f17 = ((boardCell8.row + 1) * this.cellSize) + this.topMargin;
            canvas.drawLine(f16, f17, f16, f17 - f3, paint4);
            BoardCell boardCell9 = this.lastMove;
            float f18 = ((boardCell9.column + 1) * this.cellSize) + this.margin;
            float f19 = ((boardCell9.row + 1) * this.cellSize) + this.topMargin;
            canvas.drawLine(f18, f19, f18 - f3, f19, paint4);
        }
    }

    @Override // android.view.SurfaceView, android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override // android.view.SurfaceView, android.view.View
    public final void onMeasure(int i, int i2) {
        // Both dimensions are forced to viewSize whatever the parent's specs, so the view is
        // always a square of that size.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) this.viewSize, View.MeasureSpec.EXACTLY);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec((int) this.viewSize, View.MeasureSpec.EXACTLY);
        setMeasuredDimension(makeMeasureSpec, makeMeasureSpec2);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec2);
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // A new thread is made for each surface because a Java Thread cannot be started twice;
        // running is set before start so the thread sees it true from the beginning.
        RenderThread renderThread = new RenderThread();
        renderThread.holder = getHolder();
        renderThread.view = this;
        this.renderThread = renderThread;
        renderThread.running = true;
        renderThread.start();
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clearing running and then joining waits for the render thread to finish before the
        // surface goes away; if the wait is interrupted, the trace is printed and the method
        // returns without waiting further.
        this.renderThread.running = false;
        try {
            this.renderThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
