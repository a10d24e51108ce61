/* Stand-in for play-services-cast's MediaTrack (no registry serves the Cast SDK). */
package com.google.android.gms.cast;

public class MediaTrack {
    public static final int TYPE_TEXT = 1;
    public static final int SUBTYPE_SUBTITLES = 1;

    private final long mId;
    private final int mType;
    private int mSubtype;
    private String mName;
    private String mContentId;
    private String mLanguage;

    private MediaTrack(long id, int type) {
        mId = id;
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public String getContentId() {
        return mContentId;
    }

    public static class Builder {
        private final MediaTrack mTrack;

        public Builder(long id, int type) {
            mTrack = new MediaTrack(id, type);
        }

        public Builder setName(String name) {
            mTrack.mName = name;
            return this;
        }

        public Builder setSubtype(int subtype) {
            mTrack.mSubtype = subtype;
            return this;
        }

        public Builder setContentId(String contentId) {
            mTrack.mContentId = contentId;
            return this;
        }

        public Builder setLanguage(String language) {
            mTrack.mLanguage = language;
            return this;
        }

        public MediaTrack build() {
            return mTrack;
        }
    }
}
