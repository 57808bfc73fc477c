/*
 * Picks the computer's move by a depth-limited search in which every score is from black's point
 * of view. searchBlack and searchWhite fix the colour to move and call search. search lists that
 * colour's moves through BoardRules, plays each one on a fresh copy of the grid, and recurses for
 * the other colour with one less depth. Leaves are scored by evaluate, and finished games by the
 * stone margin times 10000. The grid the caller passes is never written to.
 */
package android.support.v4.media.session;

import java.util.ArrayList;

import logic.BoardRules;
import model.BoardCell;

/**
 * The computer player: an alpha-beta search on copies of the board. searchBlack searches for
 * black, which maximises the score, and searchWhite for white, which minimises it; a side with no
 * move passes. The result holds the score and the chosen move (null when the side has no move).
 */
public final class AiSearch {
    /** Position weights for levels above 2: corners are worth most, the cells next to them least. */
    private static final int[][] WEIGHTS = {
            {100, -20, 10, 5, 5, 10, -20, 100},
            {-20, -50, -2, -2, -2, -2, -50, -20},
            {10, -2, 1, 1, 1, 1, -2, 10},
            {5, -2, 1, 0, 0, 1, -2, 5},
            {5, -2, 1, 0, 0, 1, -2, 5},
            {10, -2, 1, 1, 1, 1, -2, 10},
            {-20, -50, -2, -2, -2, -2, -50, -20},
            {100, -20, 10, 5, 5, 10, -20, 100}};

    /**
     * Black-view value of the line found: positive favours black, and a finished game gives a
     * multiple of 10000.
     */
    public final int score;
    public final BoardCell move;

    public AiSearch(int score, BoardCell move) {
        this.score = score;
        this.move = move;
    }

    /**
     * The search starts with colour 1 to move; the tests open the window with Integer.MIN_VALUE
     * and Integer.MAX_VALUE.
     */
    public static AiSearch searchBlack(int[][] board, int depth, int alpha, int beta, int player, int level) {
        return search(board, depth, alpha, beta, 1, level);
    }

    /**
     * The search starts with colour 2 to move, with the same window rules as searchBlack.
     */
    public static AiSearch searchWhite(int[][] board, int depth, int alpha, int beta, int player, int level) {
        return search(board, depth, alpha, beta, 2, level);
    }

    private static AiSearch search(int[][] board, int depth, int alpha, int beta, int color, int level) {
        // Maps 1 to 2 and anything else to 1.
        int other = color == 1 ? 2 : 1;
        ArrayList<BoardCell> moves = BoardRules.legalMoves(board, color);
        if (moves.isEmpty()) {
            if (BoardRules.legalMoves(board, other).isEmpty()) {
                // Game over: the winner's margin outweighs any position score.
                return new AiSearch(stoneMargin(board) * 10000, null);
            }
            // The side to move must pass. At depth 0 the position is scored as it stands;
            // otherwise the other colour searches on with one less depth. Either way no cell is
            // returned.
            if (depth <= 0) {
                return new AiSearch(evaluate(board, level), null);
            }
            return new AiSearch(search(board, depth - 1, alpha, beta, other, level).score, null);
        }
        if (depth <= 0) {
            return new AiSearch(evaluate(board, level), null);
        }
        // The starting 0 in bestScore is never compared, because best is still null until the
        // first move overwrites both.
        BoardCell best = null;
        int bestScore = 0;
        for (BoardCell move : moves) {
            // Each move gets its own copy, so moves tried earlier leave no trace and the caller's
            // grid stays as it was.
            int[][] copy = new int[board.length][board.length];
            BoardRules.copyGrid(board, copy);
            BoardRules.flippedCells(copy, move, color);
            // alpha and beta are this call's own copies; narrowing them below only tightens the
            // window handed to the later siblings.
            int score = search(copy, depth - 1, alpha, beta, other, level).score;
            if (best == null || (color == 1 ? score > bestScore : score < bestScore)) {
                best = move;
                bestScore = score;
            }
            if (color == 1) {
                alpha = Math.max(alpha, score);
            } else {
                beta = Math.min(beta, score);
            }
            // A closed window means the parent will never choose this line. Example: at a white
            // node that inherits alpha 5, a reply scoring 3 sets beta to 3; since 5 >= 3, the rest
            // is skipped, because black already has 5 elsewhere.
            if (alpha >= beta) {
                break;
            }
        }
        return new AiSearch(bestScore, best);
    }

    /** Black's advantage: the stone margin, weighted by position from level 3 on. */
    private static int evaluate(int[][] board, int level) {
        // Levels 1 and 2 count stones only, so 10 black against 7 white gives 3.
        if (level <= 2) {
            return stoneMargin(board);
        }
        int score = 0;
        for (int row = 0; row < board.length; row++) {
            for (int column = 0; column < board.length; column++) {
                int stone = board[row][column];
                // A black stone adds its cell's weight and a white stone subtracts it, so a black
                // corner adds 100 and a white stone on (1,1) adds 50.
                score += stone == 1 ? WEIGHTS[row][column] : stone == 2 ? -WEIGHTS[row][column] : 0;
            }
        }
        return score;
    }

    /**
     * Black stones minus white stones. With at most 64 cells, the game-over score of margin times
     * 10000 stays within 640000, far inside int range.
     */
    private static int stoneMargin(int[][] board) {
        int margin = 0;
        for (int[] row : board) {
            for (int stone : row) {
                margin += stone == 1 ? 1 : stone == 2 ? -1 : 0;
            }
        }
        return margin;
    }
}
