// Stand-in for Play services preconditions: the null check the database lookup uses.
package com.google.android.gms.common.internal;

public final class g0_2 {
    private g0_2() {
    }

    public static <T> T j(T reference, Object message) {
        if (reference == null)
            throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
