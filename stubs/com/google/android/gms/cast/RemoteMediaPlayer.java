/* Stand-in for a cast device's player. */
package com.google.android.gms.cast;

public class RemoteMediaPlayer {
    public MediaInfo mediaInfo;

    /**
     * Only stores the info; no device is contacted.
     */
    public void load(MediaInfo info) { mediaInfo = info; }
}
