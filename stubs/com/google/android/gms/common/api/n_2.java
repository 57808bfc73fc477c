// Stand-in for Google Play services (common): the connection-failed callback.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface n_2 {
    void onConnectionFailed(ConnectionResult result);
}
