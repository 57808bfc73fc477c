/*
 * Gives shared handlers one way to reach the board state and board view of either screen that
 * hosts a board. The kind picks the screen: 0 reads the fields of a GameActivity, and any other
 * value reads those of an InstructionActivity.
 */
package app.ui.handlers;

import androidx.appcompat.app.AppCompatActivity;

import com.garmelor.reversi.activities.GameActivity;
import com.garmelor.reversi.activities.InstructionActivity;
import com.garmelor.reversi.board.ReversiView;
import state.BoardState;

public final class ActivityViews {
    public final int kind;
    public final AppCompatActivity host;

    public ActivityViews(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * The host must match the kind, or the cast throws ClassCastException.
     */
    public final BoardState getBoard() {
        switch (this.kind) {
            case 0:
                return ((GameActivity) this.host).board;
            default:
                return ((InstructionActivity) this.host).state;
        }
    }

    public final ReversiView getView() {
        switch (this.kind) {
            case 0:
                return ((GameActivity) this.host).boardView;
            default:
                return ((InstructionActivity) this.host).boardView;
        }
    }
}
