package app.ui.handlers;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garmelor.reversi.activities.GameActivity;
import com.garmelor.reversi.activities.InstructionActivity;
import com.garmelor.reversi.board.ReversiView;
import com.garmelor.reversi.history.MoveCommand;
import logic.BoardRules;
import model.BoardCell;
import state.BoardState;

/**
 * Turns touches into cell taps. Kind 0 plays moves in a GameActivity; any other kind advances an
 * InstructionActivity.
 */
public final class BoardTouchListener implements View.OnTouchListener {
    public int downRow;
    public int downCol;
    public final int kind;
    public final AppCompatActivity host;
    public boolean pressed;

    public BoardTouchListener(AppCompatActivity host, int i) {
        this.kind = i;
        this.host = host;
        this.pressed = false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AppCompatActivity viewHost = this.host;
        switch (this.kind) {
            case 0:
                boolean z = true;
                GameActivity gameActivity = (GameActivity) viewHost;
                // Touches are accepted only while turnMode is 0. A played move sets it to 3,
                // which blocks taps until it is set back to 0.
                if (gameActivity.turnMode != 0) {
                    return false;
                }
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                ReversiView reversiView = gameActivity.boardView;
                // A touch off the board returns false, so the event is not consumed.
                if (reversiView == null || reversiView.isOnBoard(x, y)) {
                    ReversiView reversiView2 = gameActivity.boardView;
                    // The cell is found by flooring the offset over cellSize. With topMargin 40,
                    // cellSize 100 and y 255: (255 - 40) / 100 = 2.15, giving row 2.
                    int floor = (int) Math.floor((y - reversiView2.topMargin) / reversiView2.cellSize);
                    ReversiView reversiView3 = gameActivity.boardView;
                    int floor2 = (int) Math.floor((x - reversiView3.margin) / reversiView3.cellSize);
                    int action = motionEvent.getAction();
                    // The action codes are MotionEvent constants: 0 DOWN, 1 UP, 3 CANCEL. MOVE
                    // events leave the press as it is.
                    if (action != 0) {
                        if (action != 1) {
                            if (action == 3) {
                                this.pressed = false;
                            }
                        } else if (this.pressed && this.downRow == floor && this.downCol == floor2) {
                            // a tap is a press and release on the same cell
                            this.pressed = false;
                            BoardCell boardCell = new BoardCell(floor, floor2);
                            int i = gameActivity.turnColor;
                            // A tap is ignored unless turnColor is at least 1 and the cell is a
                            // legal move.
                            if (i >= 1) {
                                if (BoardRules.isLegalMove((int[][]) gameActivity.board.cells, boardCell, i)) {
                                    // The board is copied through a toString round trip before the
                                    // move and kept as snapshot.
                                    BoardState boardState = new BoardState(gameActivity.board.toString());
                                    gameActivity.snapshot = boardState;
                                    // Legal moves are counted on the copy. With 5 moves, afterMove
                                    // receives 4.
                                    int size = BoardRules.legalMoves((int[][]) boardState.cells, gameActivity.turnColor).size();
                                    if (size < 1) {
                                        return z;
                                    }
                                    String.format("Move been made by : %s , legalMoves: %d", new Object[]{Integer.valueOf(gameActivity.turnColor), Integer.valueOf(size)});
                                    MoveCommand moveCommand = new MoveCommand(boardCell, gameActivity.turnColor);
                                    // The move is pushed onto history before it is played.
                                    gameActivity.history.execute(moveCommand);
                                    gameActivity.turnMode = 3;
                                    gameActivity.afterMove(boardCell, size - 1, gameActivity.turnColor);
                                }
                            }
                        }
                    } else {
                        this.pressed = true;
                        this.downRow = floor;
                        this.downCol = floor2;
                    }
                    return z;
                }
                z = false;
                return z;
            default:
                // performClick runs on every event, whether or not the touch is on the board.
                view.performClick();
                float x2 = motionEvent.getX();
                float y2 = motionEvent.getY();
                InstructionActivity instructionActivity = (InstructionActivity) viewHost;
                ReversiView reversiView4 = instructionActivity.boardView;
                if (reversiView4 != null && reversiView4.isOnBoard(x2, y2)) {
                    ReversiView reversiView5 = instructionActivity.boardView;
                    int floor3 = (int) Math.floor((y2 - reversiView5.topMargin) / reversiView5.cellSize);
                    ReversiView reversiView6 = instructionActivity.boardView;
                    int floor4 = (int) Math.floor((x2 - reversiView6.margin) / reversiView6.cellSize);
                    int action2 = motionEvent.getAction();
                    if (action2 != 0) {
                        if (action2 != 1) {
                            if (action2 == 3) {
                                this.pressed = false;
                            }
                        } else if (this.pressed && this.downRow == floor3 && this.downCol == floor4) {
                            this.pressed = false;
                            // A tap advances only while ready is set.
                            if (instructionActivity.ready) {
                                instructionActivity.nextInstruction();
                            }
                        }
                    } else {
                        this.pressed = true;
                        this.downRow = floor3;
                        this.downCol = floor4;
                    }
                    return true;
                }
                return false;
        }
    }
}
