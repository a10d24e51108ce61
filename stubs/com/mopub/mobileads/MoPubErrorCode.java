/* Stand-in for the MoPub SDK. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    ADAPTER_CONFIGURATION_ERROR, NO_FILL, NETWORK_NO_FILL
}
