/*
 * Picks a Cast stream type: URLs whose path ends in .m3u8 count as live, and all others as
 * buffered.
 */
package com.telratro.mediadroid.cast;

import com.google.android.gms.cast.MediaInfo;

public class ContentUrlHelper {

    public static int getStreamType(String url) {
        return MediaTypeHelper.HLS.equals(MediaTypeHelper.getContentType(url))
                ? MediaInfo.STREAM_TYPE_LIVE
                : MediaInfo.STREAM_TYPE_BUFFERED;
    }

}
