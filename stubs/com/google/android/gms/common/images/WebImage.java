/* Stand-in for play-services' WebImage (no registry serves the Cast SDK). */
package com.google.android.gms.common.images;

import android.net.Uri;

public class WebImage {
    private final Uri mUrl;

    public WebImage(Uri url) {
        mUrl = url;
    }
}
