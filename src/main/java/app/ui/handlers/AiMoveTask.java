/*
 * Computes the computer's move off the UI thread and applies it on the UI thread. doInBackground
 * copies the live grid, lists the legal moves for the given color, runs the search for that color
 * at a depth read from the level table, pads short searches to 800 ms for the non-human side, and
 * returns the cells the chosen move flips. onPostExecute then updates the board view and hands
 * control back to the activity. The public fields carry the player, move count and chosen move
 * between the two phases.
 */
package app.ui.handlers;

import android.os.AsyncTask;

import com.garmelor.reversi.activities.GameActivity;

import java.util.List;

import logic.BoardRules;
import model.BoardCell;

public final class AiMoveTask extends AsyncTask<Integer, List<BoardCell>, List<BoardCell>> {

    public final GameActivity activity;
    /**
     * Written in doInBackground and read in onPostExecute; 1 selects the black search, any other
     * value the white one.
     */
    public int player;
    public int legalMoveCount;
    public BoardCell bestMove;

    public AiMoveTask(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPostExecute(List<BoardCell> result) {
        // The result is null when the side had no legal move; a null or empty result skips both
        // the view update and afterMove.
        if (result != null) {
            if (result.size() > 0) {
                activity.boardView.applyMove(result, bestMove);
                // Passes the legal-move count minus one, so 5 legal moves gives 4.
                activity.afterMove(bestMove, legalMoveCount - 1, player);
            }
        }
    }

    @Override
    public final List<BoardCell> doInBackground(Integer[] params) {
        // Get params
        player = params[0];

        // Simulate thinking time
        long startTime = System.currentTimeMillis();

        // Create tmpBoard
        int[][] tmpBoard = new int[8][8];
        // The search works on its own copy rather than on the activity's grid.
        BoardRules.copyGrid(activity.board.cells, tmpBoard);

        // Get available moves
        List<BoardCell> availableMoves = BoardRules.legalMoves(tmpBoard, player);
        legalMoveCount = availableMoves.size();
        List<BoardCell> validMoves = null;

        // Check available moves and deploy AI
        if (legalMoveCount > 0) {
            // Resolve strategy
            int level = activity.aiLevel + 1;
            // Index is aiLevel + 1, so LEVEL_STEPS must have at least aiLevel + 2 entries.
            int searchDepth = GameActivity.LEVEL_STEPS[level];
            BoardCell chosen;
            if (player == 1)
                chosen = android.support.v4.media.session.AiSearch.searchBlack(tmpBoard, searchDepth, Integer.MIN_VALUE, Integer.MAX_VALUE, player, level).move;
            else
                chosen = android.support.v4.media.session.AiSearch.searchWhite(tmpBoard, searchDepth, Integer.MIN_VALUE, Integer.MAX_VALUE, player, level).move;

            // Check elapsed time
            long timeElapsed = System.currentTimeMillis() - startTime;
            // Example: a 300 ms search sleeps 500 ms more, while a search of 800 ms or longer, or
            // a move for the human's color, is not delayed.
            if (timeElapsed < 800L && player != activity.playerColor) {
                try {
                    Thread.sleep(800L - timeElapsed);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Get valid moves
            validMoves = BoardRules.flippedCells(activity.board.cells, chosen, player);
            // Get best move
            bestMove = chosen;
        }
        // Stays null when there were no legal moves.
        return validMoves;
    }
}
