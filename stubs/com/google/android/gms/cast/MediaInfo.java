/* Stand-in for play-services-cast's MediaInfo (no registry serves the Cast SDK): what a cast device is loaded with. */
package com.google.android.gms.cast;

import java.util.List;

public class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;

    private final String mContentId;
    private String mContentType;
    private int mStreamType;
    private MediaMetadata mMetadata;
    private List<MediaTrack> mMediaTracks;

    private MediaInfo(String contentId) {
        mContentId = contentId;
    }

    public String getContentId() {
        return mContentId;
    }

    public String getContentType() {
        return mContentType;
    }

    public int getStreamType() {
        return mStreamType;
    }

    public MediaMetadata getMetadata() {
        return mMetadata;
    }

    public List<MediaTrack> getMediaTracks() {
        return mMediaTracks;
    }

    public static class Builder {
        private final MediaInfo mInfo;

        public Builder(String contentId) {
            mInfo = new MediaInfo(contentId);
        }

        public Builder setContentType(String contentType) {
            mInfo.mContentType = contentType;
            return this;
        }

        public Builder setStreamType(int streamType) {
            mInfo.mStreamType = streamType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            mInfo.mMetadata = metadata;
            return this;
        }

        public Builder setMediaTracks(List<MediaTrack> tracks) {
            mInfo.mMediaTracks = tracks;
            return this;
        }

        public MediaInfo build() {
            return mInfo;
        }
    }
}
