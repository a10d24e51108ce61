package com.telratro.mediadroid.cast;

public class CastSupport {

    public static boolean isHttpUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static boolean isSupportedFormat(String url) {
        return !MediaTypeHelper.UNKNOWN.equals(MediaTypeHelper.getContentType(url));
    }

    /**
     * A url is castable only when it is http or https and its content type is not UNKNOWN.
     */
    public static boolean isCastable(String url) {
        return isHttpUrl(url) && isSupportedFormat(url);
    }

}
