/*
 * Keeps an 8 by 8 game in two parallel grids, stones for the rules and tile indexes for drawing.
 * The stones convert to and from 64 digits in row order.
 */
package state;

/**
 * The stones of a game (cells: 0 empty, 1 black, 2 white) and the picture each cell shows (tiles:
 * an index into AdManager.pieceBitmaps). toString writes the stones row by row, and the String
 * constructor reads them back into a new board.
 */
public final class BoardState {
    public final int size = 8;
    public final int[][] cells = new int[8][8];
    public final int[][] tiles = new int[8][8];

    public BoardState() {
    }

    /**
     * Needs at least 64 characters, one digit per cell in row order; the character at index 10
     * sets row 1, column 2. tiles start at 0 whatever the stones are.
     */
    public BoardState(String stones) {
        for (int i = 0; i < size * size; i++) {
            cells[i / size][i % size] = stones.charAt(i) - '0';
        }
    }

    public final int stoneAt(int row, int column) {
        return cells[row][column];
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int[] row : cells) {
            for (int stone : row) {
                builder.append(stone);
            }
        }
        return builder.toString();
    }
}
