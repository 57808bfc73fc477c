/*
 * Records one player's stone placement so it can be reversed: execute copies the board's stone and
 * tile grids and then has the view apply the move, and undo copies those grids back. execute must
 * run before undo, since the copies do not exist until then.
 */
package com.garmelor.reversi.history;

import android.os.Parcel;

import app.ui.handlers.ActivityViews;

import logic.BoardRules;

import model.BoardCell;

import java.lang.reflect.Array;

import state.BoardState;

public class MoveCommand implements Command<ActivityViews> {
    public BoardCell position;
    public int player;
    /**
     * Copies of the board's stones and tiles taken in execute before the move is applied, so
     * undo can restore them. Null until then.
     */
    public int[][] stones;
    public int[][] marks;

    public MoveCommand(BoardCell position, int player) {
        this.position = position;
        this.player = player;
    }

    @Override
    public final void execute(ActivityViews activityViews) {
        int size = activityViews.getBoard().size;
        // Array.newInstance with two lengths builds a size-by-size int grid, so each execute takes
        // a fresh snapshot instead of reusing an older one.
        this.stones = (int[][]) Array.newInstance(Integer.TYPE, size, size);
        this.marks = (int[][]) Array.newInstance(Integer.TYPE, size, size);
        BoardRules.copyGrid(activityViews.getBoard().cells, this.stones);
        BoardRules.copyGrid(activityViews.getBoard().tiles, this.marks);
        // Flipped cells are worked out from the stone grid before the view changes anything.
        activityViews.getView().applyMove(BoardRules.flippedCells(activityViews.getBoard().cells, this.position, this.player), this.position);
    }

    @Override
    public final void undo(ActivityViews activityViews) {
        BoardState boardState = activityViews.getBoard();
        BoardRules.copyGrid(this.stones, boardState.cells);
        BoardRules.copyGrid(this.marks, boardState.tiles);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        throw null;
    }

    public MoveCommand() {
    }
}
