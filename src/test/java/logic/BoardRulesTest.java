/*
 * Plain JUnit tests of the board rules on 8×8 int grids, where 0 is empty and 1 and 2 are the
 * stone colours, with 1 counted as black. They cover legal-move detection, flipping, score
 * counting and the BoardState text round trip.
 */
package logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import model.BoardCell;
import model.GameScore;
import org.junit.Test;
import state.BoardState;

public class BoardRulesTest {
    /**
     * The usual start: colour 2 on the 3,3 and 4,4 diagonal, colour 1 on the other.
     */
    static int[][] opening() {
        int[][] board = new int[8][8];
        board[3][3] = 2;
        board[3][4] = 1;
        board[4][3] = 1;
        board[4][4] = 2;
        return board;
    }

    @Test
    public void moveFlipsEnclosedLinesInAllEightDirections() {
        // Puts a 2 in each of the eight neighbours of the empty 3,3 and a 1 two steps out. A 1
        // played at 3,3 then encloses one stone in every direction: 8 flips, and 8 outer + 8
        // flipped + 1 placed = 17 black, 0 white.
        int[][] board = new int[8][8];
        for (int dr = -1; dr <= 1; dr++) {
            for (int dc = -1; dc <= 1; dc++) {
                if (dr != 0 || dc != 0) {
                    board[3 + dr][3 + dc] = 2;
                    board[3 + 2 * dr][3 + 2 * dc] = 1;
                }
            }
        }
        assertTrue(BoardRules.isLegalMove(board, new BoardCell(3, 3), 1));
        ArrayList<BoardCell> flipped = BoardRules.flippedCells(board, new BoardCell(3, 3), 1);
        assertEquals(8, flipped.size());
        GameScore score = BoardRules.countScore(board, 1);
        assertEquals(17, score.blackCount);
        assertEquals(0, score.whiteCount);
    }

    @Test
    public void openingMovesAndIllegalCells() {
        int[][] board = opening();
        // Moves print as row,column pairs in row order.
        assertEquals("[2,3, 3,2, 4,5, 5,4]", BoardRules.legalMoves(board, 1).toString());
        // next to white but enclosing nothing, and an occupied cell
        assertFalse(BoardRules.isLegalMove(board, new BoardCell(2, 2), 1));
        assertFalse(BoardRules.isLegalMove(board, new BoardCell(3, 3), 1));
        // flippedCells also places and flips: 1 at 2,3 turns 3,3, leaving 4 black and 1 white.
        BoardRules.flippedCells(board, new BoardCell(2, 3), 1);
        GameScore score = BoardRules.countScore(board, 2);
        assertEquals(4, score.blackCount);
        assertEquals(1, score.whiteCount);
    }

    @Test
    public void boardStateRoundTripsThroughToString() {
        BoardState state = new BoardState();
        // copyGrid fills the state's grid from the opening; the corner stone at 0,7 checks that
        // edge cells survive the text form.
        BoardRules.copyGrid(opening(), state.cells);
        state.cells[0][7] = 1;
        BoardState copy = new BoardState(state.toString());
        assertArrayEquals(state.cells, copy.cells);
        assertEquals(1, copy.stoneAt(0, 7));
    }
}
