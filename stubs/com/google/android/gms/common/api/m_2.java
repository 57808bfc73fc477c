// Stand-in for Google Play services (common): the connection callbacks.
package com.google.android.gms.common.api;

public interface m_2 {
    /** Connected. */
    void i();

    void onConnectionSuspended(int cause);
}
