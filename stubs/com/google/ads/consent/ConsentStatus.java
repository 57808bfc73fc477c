// Stand-in for the consent SDK's ConsentStatus: what the user agreed to, if known.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
