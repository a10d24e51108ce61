/* Stand-in for the Cast SDK. */
package com.google.android.gms.cast;

public class MediaTrack {
    public static final int TYPE_TEXT = 1;
    public static final int SUBTYPE_SUBTITLES = 1;

    public final int type;
    public String name;
    public String contentId;
    public String language;

    private MediaTrack(int type) {
        this.type = type;
    }

    public static class Builder {
        private final MediaTrack mTrack;

        /**
         * Drops the id, which the Cast SDK keeps.
         */
        public Builder(long id, int type) { mTrack = new MediaTrack(type); }
        public Builder setName(String name) { mTrack.name = name; return this; }
        /**
         * Ignores subtype; the SDK stores it.
         */
        public Builder setSubtype(int subtype) { return this; }
        public Builder setContentId(String contentId) { mTrack.contentId = contentId; return this; }
        public Builder setLanguage(String language) { mTrack.language = language; return this; }
        public MediaTrack build() { return mTrack; }
    }
}
