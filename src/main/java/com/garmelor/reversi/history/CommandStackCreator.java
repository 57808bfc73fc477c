package com.garmelor.reversi.history;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class CommandStackCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // A count comes first, then that many commands. A zero or negative count gives an empty
        // stack.
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < readInt; i++) {
            // Uses the stack class's loader so the command classes in this package can be found.
            arrayList.add((Command) parcel.readParcelable(History.CommandStack.class.getClassLoader()));
        }
        return new History.CommandStack(arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new History.CommandStack[i];
    }
}
