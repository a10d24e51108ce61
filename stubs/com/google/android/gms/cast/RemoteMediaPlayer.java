/* Stand-in for a cast device's player (no registry serves the Cast SDK): it keeps what it was loaded with. */
package com.google.android.gms.cast;

public class RemoteMediaPlayer {
    private MediaInfo mMediaInfo;

    public void load(MediaInfo info) {
        mMediaInfo = info;
    }

    public MediaInfo getMediaInfo() {
        return mMediaInfo;
    }
}
