/*
 * Guesses a MIME type from the extension at the end of a URL's path, using a fixed table of four
 * formats and falling back to the generic video type.
 */
package com.telratro.mediadroid.cast;

import android.net.Uri;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MediaTypeHelper {

    public static final String UNKNOWN = "video/*";
    public static final String HLS = "application/x-mpegURL";

    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        TYPES.put("mp4", "video/mp4");
        TYPES.put("webm", "video/webm");
        TYPES.put("mkv", "video/x-matroska");
        TYPES.put("m3u8", HLS);
    }

    public static String getContentType(String url) {
        String path = Uri.parse(url).getPath();
        // Takes the text after the last dot, lowercased in Locale.US, so "/v/Clip.MP4" looks up
        // "mp4" and gives "video/mp4"; with no dot, lastIndexOf gives -1 and the whole path is
        // looked up.
        String type = TYPES.get(path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US));
        return (type != null) ? type : UNKNOWN;
    }

}
