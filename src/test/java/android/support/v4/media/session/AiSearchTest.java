/*
 * Checks AiSearch on small hand-built boards. Both colours pick legal moves from the opening
 * position without touching the board. A one-ply search at level 1 takes the move that ends the
 * game. A side with no move gets no cell.
 */
package android.support.v4.media.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import logic.BoardRules;
import model.BoardCell;
import org.junit.Test;

public class AiSearchTest {
    @Test
    public void picksALegalMoveForEitherSide() {
        int[][] board = new int[8][8];
        board[3][3] = 2;
        board[3][4] = 1;
        board[4][3] = 1;
        board[4][4] = 2;
        // Level 5 uses the weighted evaluation; the white search below uses level 2, the plain
        // stone margin.
        BoardCell black = AiSearch.searchBlack(board, 4, Integer.MIN_VALUE, Integer.MAX_VALUE, 1, 5).move;
        assertTrue(BoardRules.isLegalMove(board, black, 1));
        BoardCell white = AiSearch.searchWhite(board, 3, Integer.MIN_VALUE, Integer.MAX_VALUE, 2, 2).move;
        assertTrue(BoardRules.isLegalMove(board, white, 2));
        // The opening stone is still in place, since the search only plays moves on copies.
        assertEquals(2, board[3][3]);
    }

    @Test
    public void takesTheMoveThatWinsOutright() {
        int[][] board = new int[8][8];
        board[0][0] = 1;
        board[2][0] = 1;
        board[0][1] = 2;
        board[1][1] = 2;
        // (2,2) flips one white stone; (0,2) flips both and ends the game
        BoardCell move = AiSearch.searchBlack(board, 1, Integer.MIN_VALUE, Integer.MAX_VALUE, 1, 1).move;
        assertEquals("0,2", move.toString());
    }

    @Test
    public void noCellWhenTheSideHasNoMove() {
        int[][] board = new int[8][8];
        board[0][0] = 2;
        board[0][1] = 1;
        // Black has no white stone it can enclose, but white could play (0,2), so black passes;
        // the result carries a score and no cell.
        assertNull(AiSearch.searchBlack(board, 2, Integer.MIN_VALUE, Integer.MAX_VALUE, 1, 1).move);
    }
}
