/* Stand-in for the Cast SDK. */
package com.google.android.gms.cast;

import java.util.List;

public class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;

    /**
     * Public fields; the Cast SDK keeps these private behind getters such as getContentId.
     */
    public String contentId;
    public String contentType;
    public int streamType;
    public MediaMetadata metadata;
    public List<MediaTrack> tracks;

    public static class Builder {
        private final MediaInfo mInfo = new MediaInfo();

        public Builder(String contentId) { mInfo.contentId = contentId; }
        public Builder setContentType(String type) { mInfo.contentType = type; return this; }
        public Builder setStreamType(int type) { mInfo.streamType = type; return this; }
        public Builder setMetadata(MediaMetadata metadata) { mInfo.metadata = metadata; return this; }
        public Builder setMediaTracks(List<MediaTrack> tracks) { mInfo.tracks = tracks; return this; }
        public MediaInfo build() { return mInfo; }
    }
}
