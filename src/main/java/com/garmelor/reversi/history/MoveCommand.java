package com.garmelor.reversi.history;

import android.os.Parcel;

import app.ui.handlers.ActivityViews;

import logic.BoardRules;

import model.BoardCell;

import java.lang.reflect.Array;
import java.util.ArrayList;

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

    public MoveCommand(BoardCell boardCell, int i) {
        this.position = boardCell;
        this.player = i;
    }

    @Override
    public final void execute(ActivityViews activityViews) {
        int i = activityViews.getBoard().size;
        // The snapshot must be taken before applyMove, which rewrites tiles. Grids are sized from
        // the current board.
        this.stones = (int[][]) Array.newInstance((Class<?>) Integer.TYPE, i, i);
        this.marks = (int[][]) Array.newInstance((Class<?>) Integer.TYPE, i, i);
        BoardRules.copyGrid((int[][]) activityViews.getBoard().cells, this.stones);
        BoardRules.copyGrid((int[][]) activityViews.getBoard().tiles, this.marks);
        activityViews.getView().applyMove(BoardRules.flippedCells((int[][]) activityViews.getBoard().cells, this.position, this.player), this.position);
    }

    @Override
    public final void undo(ActivityViews activityViews) {
        BoardState boardState = activityViews.getBoard();
        BoardRules.copyGrid(this.stones, (int[][]) boardState.cells);
        BoardRules.copyGrid(this.marks, (int[][]) boardState.tiles);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        new ArrayList();
        throw null;
    }

    public MoveCommand() {
    }
}
