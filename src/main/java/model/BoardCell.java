/*
 * Value type for a board position, with a text form for storing moves online that toString writes
 * and fromString parses.
 */
package model;

/**
 * One cell of the board, by row and column. Online records carry it as its toString, "row,column",
 * and fromString reads it back.
 */
public final class BoardCell {
    public final int row;
    public final int column;

    public BoardCell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    /**
     * Needs two comma-separated integers and trims spaces, so " 3 , 4" gives row 3, column 4; a
     * missing part or a non-number throws.
     */
    public static BoardCell fromString(String text) {
        String[] parts = text.split(",");
        return new BoardCell(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
    }

    @Override
    public String toString() {
        return row + "," + column;
    }
}
