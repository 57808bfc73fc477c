/*
 * Turns raw touches on a board view into cell taps, for the game screen when kind is 0 and for the
 * tutorial screen otherwise. A press records its cell, a release on the same cell counts as a tap,
 * and a cancel drops the press; the row and column come from the board view's margins and cell
 * size. On the game screen a tap plays a legal move for turnColor through the move history and
 * hands off to afterMove. On the tutorial screen it advances the instruction.
 */
package app.ui.handlers;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garmelor.reversi.activities.GameActivity;
import com.garmelor.reversi.activities.InstructionActivity;
import com.garmelor.reversi.history.MoveCommand;
import logic.BoardRules;
import model.BoardCell;
import state.BoardState;

public final class BoardTouchListener implements View.OnTouchListener {
    /**
     * Cell of the last ACTION_DOWN, compared with the release cell; it only matters while pressed
     * is true.
     */
    public int downRow;
    public int downCol;
    public final int kind;
    public final AppCompatActivity host;
    /**
     * Set by a press inside the board and cleared by a tap or a cancel, so a release with no
     * earlier press on the board does nothing.
     */
    public boolean pressed;

    public BoardTouchListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
        this.pressed = false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                boolean consumed = true;
                GameActivity gameActivity = (GameActivity) this.host;
                // Touches are accepted only while turnMode is 0. A played move sets it to 3,
                // which blocks taps until it is set back to 0.
                if (gameActivity.turnMode != 0) {
                    // Returning false leaves the touch unconsumed while another turn phase runs.
                    return false;
                }
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                if (gameActivity.boardView == null || gameActivity.boardView.isOnBoard(x, y)) {
                    // The offset from the top margin is divided by cellSize and floored: with
                    // topMargin 50, cellSize 100 and y 275, row is floor(2.25) = 2. Column is
                    // worked out the same way from margin and x.
                    int row = (int) Math.floor((y - gameActivity.boardView.topMargin) / gameActivity.boardView.cellSize);
                    int column = (int) Math.floor((x - gameActivity.boardView.margin) / gameActivity.boardView.cellSize);
                    int action = motionEvent.getAction();
                    // MOVE events leave the press as it is.
                    if (action != MotionEvent.ACTION_DOWN) {
                        if (action != MotionEvent.ACTION_UP) {
                            if (action == MotionEvent.ACTION_CANCEL) {
                                this.pressed = false;
                            }
                        } else if (this.pressed && this.downRow == row && this.downCol == column) {
                            // a tap is a press and release on the same cell
                            this.pressed = false;
                            BoardCell boardCell = new BoardCell(row, column);
                            // A tap is ignored unless turnColor is at least 1 and the cell is a
                            // legal move.
                            if (gameActivity.turnColor >= 1) {
                                if (BoardRules.isLegalMove(gameActivity.board.cells, boardCell, gameActivity.turnColor)) {
                                    // The board is copied through a toString round trip before the
                                    // move and kept as snapshot.
                                    BoardState boardState = new BoardState(gameActivity.board.toString());
                                    gameActivity.snapshot = boardState;
                                    // Legal moves are counted on the copy. With 5 moves, afterMove
                                    // receives 4.
                                    int size = BoardRules.legalMoves(boardState.cells, gameActivity.turnColor).size();
                                    // With no legal move on the copy, the tap is consumed but
                                    // nothing is played or recorded.
                                    if (size < 1) {
                                        return consumed;
                                    }
                                    MoveCommand moveCommand = new MoveCommand(boardCell, gameActivity.turnColor);
                                    // The move runs through history before turnMode becomes 3, so
                                    // the history already holds it when afterMove is called.
                                    gameActivity.history.execute(moveCommand);
                                    gameActivity.turnMode = 3;
                                    gameActivity.afterMove(boardCell, size - 1, gameActivity.turnColor);
                                }
                            }
                        }
                    } else {
                        this.pressed = true;
                        this.downRow = row;
                        this.downCol = column;
                    }
                    return consumed;
                }
                // Touches outside the board are not consumed.
                consumed = false;
                return consumed;
            default:
                // performClick runs for every event on the tutorial board, before the on-board
                // check.
                view.performClick();
                float tutorialX = motionEvent.getX();
                float tutorialY = motionEvent.getY();
                InstructionActivity instructionActivity = (InstructionActivity) this.host;
                // The tutorial board view must exist and contain the point; otherwise the event is
                // not consumed.
                if (instructionActivity.boardView != null && instructionActivity.boardView.isOnBoard(tutorialX, tutorialY)) {
                    int tutorialRow = (int) Math.floor((tutorialY - instructionActivity.boardView.topMargin) / instructionActivity.boardView.cellSize);
                    int tutorialColumn = (int) Math.floor((tutorialX - instructionActivity.boardView.margin) / instructionActivity.boardView.cellSize);
                    int tutorialAction = motionEvent.getAction();
                    if (tutorialAction != MotionEvent.ACTION_DOWN) {
                        if (tutorialAction != MotionEvent.ACTION_UP) {
                            if (tutorialAction == MotionEvent.ACTION_CANCEL) {
                                this.pressed = false;
                            }
                        } else if (this.pressed && this.downRow == tutorialRow && this.downCol == tutorialColumn) {
                            this.pressed = false;
                            // A tap advances only while ready is set.
                            if (instructionActivity.ready) {
                                instructionActivity.nextInstruction();
                            }
                        }
                    } else {
                        this.pressed = true;
                        this.downRow = tutorialRow;
                        this.downCol = tutorialColumn;
                    }
                    // Every on-board event is consumed here, whether or not it completed a tap.
                    return true;
                }
                return false;
        }
    }
}
