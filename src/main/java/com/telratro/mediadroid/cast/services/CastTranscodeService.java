/*
 * Swaps the file server of CastLocalService for a relay: each request, whatever its path, makes a
 * fresh blocking OkHttp call and streams the response body back chunked under the source's
 * Content-Type.
 */
package com.telratro.mediadroid.cast.services;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.telratro.appapi.http.OkHttp;
import com.telratro.vihosts.models.Video;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;

/** Relays the source url with the video's headers as one live stream, unchanged: re-encoding needs ffmpeg. */
public class CastTranscodeService extends CastLocalService {

    @Override
    protected NanoHTTPD createServer(Video video) {
        return new NanoHTTPD(0) {
            @Override
            public Response serve(IHTTPSession session) {
                Request request = new Request.Builder().url(video.url).headers(Headers.of(video.headers)).build();
                try {
                    com.squareup.okhttp.Response source = OkHttp.getOkHttpClient().newCall(request).execute();
                    return newChunkedResponse(Response.Status.OK, source.header("Content-Type"), source.body().byteStream());
                } catch (IOException e) {
                    // A failed call becomes a 500 with the exception message as plain text.
                    return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
                }
            }
        };
    }

    @Override
    protected String getName(Video video) {
        return "stream";
    }

}
