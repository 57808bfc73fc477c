package com.garmelor.reversi.history;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.handlers.ActivityViews;

import model.BoardCell;

import com.google.android.gms.common.internal.y_2;

import java.util.ArrayList;

public class MoveCommand implements Command<ActivityViews> {
    public static final Parcelable.Creator<MoveCommand> CREATOR = new y_2(19);
    public BoardCell position;
    public int player;
    /**
     * Copies of the board's stones and tiles taken in CommandHistory.execute before the move is
     * applied, so undo can restore them. Null until then.
     */
    public int[][] stones;
    public int[][] marks;

    public MoveCommand(BoardCell boardCell, int i) {
        this.position = boardCell;
        this.player = i;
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
