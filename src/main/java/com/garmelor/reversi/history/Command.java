/*
 * A reversible operation on a target of type C, parcelable so commands can be stored in a Parcel.
 */
package com.garmelor.reversi.history;

import android.os.Parcelable;

public interface Command<C> extends Parcelable {
    void execute(C target);

    void undo(C target);
}
