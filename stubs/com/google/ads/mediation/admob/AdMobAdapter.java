// Stand-in for the AdMob mediation adapter class: only its class names the extras bundle of an
// AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
