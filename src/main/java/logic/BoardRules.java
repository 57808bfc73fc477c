/*
 * Applies Reversi rules to int grids that callers own. Every check walks the eight directions
 * through enclosed, which counts the other colour's stones up to a closing stone. isLegalMove
 * needs any direction with a count above 0, legalMoves runs that over every cell, and flippedCells
 * uses the same counts to turn stones. flippedCells writes to the grid it gets, so the search
 * first duplicates it with copyGrid.
 */
package logic;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import model.BoardCell;
import model.GameScore;

/**
 * Reversi rules on a square grid of stones: 0 empty, 1 black, 2 white. A move is legal on an empty
 * cell that encloses at least one line of the other colour in any of the eight directions.
 */
public final class BoardRules {
    /**
     * Row and column steps to the eight neighbours; their order sets the order of cells in
     * flippedCells' result.
     */
    private static final int[][] DIRECTIONS = {{-1, -1}, {-1, 0}, {-1, 1}, {0, -1}, {0, 1}, {1, -1}, {1, 0}, {1, 1}};

    private BoardRules() {
    }

    public static ArrayList<BoardCell> legalMoves(int[][] board, int color) {
        ArrayList<BoardCell> moves = new ArrayList<>();
        // Cells are visited row by row, so moves come out in reading order, which is the order the
        // search tries them in. The grid is taken as square, board.length wide.
        for (int row = 0; row < board.length; row++) {
            for (int column = 0; column < board.length; column++) {
                BoardCell cell = new BoardCell(row, column);
                if (isLegalMove(board, cell, color)) {
                    moves.add(cell);
                }
            }
        }
        return moves;
    }

    public static boolean isLegalMove(int[][] board, BoardCell cell, int color) {
        // An occupied cell is never legal, whatever it would enclose.
        if (board[cell.row][cell.column] != 0) {
            return false;
        }
        for (int[] direction : DIRECTIONS) {
            if (enclosed(board, cell, color, direction) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Places a stone of color on cell, turns every enclosed line and returns the turned cells.
     */
    public static ArrayList<BoardCell> flippedCells(int[][] board, BoardCell cell, int color) {
        // The cell is not checked here: on a cell that encloses nothing, no line turns but the
        // stone is still placed.
        ArrayList<BoardCell> flipped = new ArrayList<>();
        for (int[] direction : DIRECTIONS) {
            // The eight rays from one cell share no cells, so turning one line never changes the
            // count of another.
            int count = enclosed(board, cell, color, direction);
            for (int step = 1; step <= count; step++) {
                int row = cell.row + direction[0] * step;
                int column = cell.column + direction[1] * step;
                board[row][column] = color;
                flipped.add(new BoardCell(row, column));
            }
        }
        // Placed last; enclosed starts one step away from the cell, so the order does not affect
        // the counts.
        board[cell.row][cell.column] = color;
        return flipped;
    }

    /**
     * Any value other than 1 or 2 counts as empty.
     */
    public static GameScore countScore(int[][] board, int playerColor) {
        int black = 0;
        int white = 0;
        for (int[] row : board) {
            for (int stone : row) {
                if (stone == 1) {
                    black++;
                } else if (stone == 2) {
                    white++;
                }
            }
        }
        return new GameScore(black, white, playerColor);
    }

    /**
     * target must already have at least source's shape; the rows are copied element by element, so
     * target rows stay separate arrays.
     */
    public static void copyGrid(int[][] source, int[][] target) {
        for (int row = 0; row < source.length; row++) {
            System.arraycopy(source[row], 0, target[row], 0, source[row].length);
        }
    }

    /**
     * The plain green that the board and the screens around it are drawn on.
     */
    public static Drawable boardBackground() {
        return new ColorDrawable(0xFF2E7D32);
    }

    /**
     * Counts the stones of the other colour next to cell in one direction that a stone of color
     * closes off; 0 when the line is not closed.
     */
    private static int enclosed(int[][] board, BoardCell cell, int color, int[] direction) {
        int count = 0;
        int row = cell.row + direction[0];
        int column = cell.column + direction[1];
        // Walks outward until the edge; running off the grid without a closing stone gives 0.
        // Example: black at (3,5) looking west past white on (3,4) and (3,3) to black on (3,2)
        // gives 2.
        while (row >= 0 && row < board.length && column >= 0 && column < board.length) {
            int stone = board[row][column];
            if (stone == color) {
                return count;
            }
            // An empty cell breaks the line. Any nonzero stone other than color counts as the
            // other side.
            if (stone == 0) {
                return 0;
            }
            count++;
            row += direction[0];
            column += direction[1];
        }
        return 0;
    }
}
