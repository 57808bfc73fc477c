// Stand-in for Play services: a holder of the signed-in player's uid and name.
package com.google.android.gms.common.internal;

public class PlayerCredentials {
    public String uid;
    public String name;
}
