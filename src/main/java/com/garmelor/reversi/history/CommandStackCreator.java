/*
 * Rebuilds a command stack from a Parcel that holds an int count followed by that many parcelable
 * commands, read with the stack class's loader.
 */
package com.garmelor.reversi.history;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class CommandStackCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int count = parcel.readInt();
        ArrayList commands = new ArrayList();
        // A count of zero or less yields an empty stack.
        for (int i = 0; i < count; i++) {
            commands.add((Command) parcel.readParcelable(History.CommandStack.class.getClassLoader()));
        }
        return new History.CommandStack(commands);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new History.CommandStack[size];
    }
}
