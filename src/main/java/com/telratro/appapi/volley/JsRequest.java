/*
 * String request that turns off Volley's response cache and decodes bodies as UTF-8. The URL-only
 * constructor defaults to GET and delegates to the full constructor, so both paths disable
 * caching.
 */
package com.telratro.appapi.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

public class JsRequest extends StringRequest {

    private static final String CHARSET = "UTF-8";

    public JsRequest(String url,
                        Response.Listener<String> listener,
                        Response.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    public JsRequest(int method,
                     String url,
                     Response.Listener<String> listener,
                     Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // Responses for this request are neither served from nor stored in Volley's cache.
        setShouldCache(false);
    }

    /**
     * Decodes the response body as UTF-8, falling back to the platform charset.
     */
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String data;
        try {
            data = new String(response.data, CHARSET);
        } catch (UnsupportedEncodingException error) {
            // Reached only if the runtime rejects the charset name; the bytes are then decoded
            // with the platform default.
            data = new String(response.data);
        }
        // Cache metadata is still parsed from the response headers and attached to the result.
        return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
    }

}
