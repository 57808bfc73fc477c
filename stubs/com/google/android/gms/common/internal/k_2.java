// Stand-in for Play services: a holder of the signed-in player's uid (b) and name (c).
package com.google.android.gms.common.internal;

public class k_2 {
    public String b;
    public String c;
}
