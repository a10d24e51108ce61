/*
 * Holds one process-wide Volley request queue built on the OkHttp-backed stack. init must run
 * before addRequest or getRequestQueue, which throw IllegalStateException until it has.
 */
package com.telratro.appapi.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.squareup.okhttp.OkHttpClient;
import com.telratro.appapi.http.OkHttp;
import com.telratro.appapi.http.OkHttpStack;

public class VolleyManager {

    /**
     * Null until init runs; a second init replaces it with a new queue.
     */
    private static RequestQueue mRequestQueue;

    private VolleyManager() {

    }

    public static void addRequest(Request<?> req) {
        getRequestQueue().add(req);
    }

    public static RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        }
        return mRequestQueue;
    }

    public static void init(Context context) {
        OkHttpClient client = OkHttp.getOkHttpClient();
        OkHttpStack stack = new OkHttpStack(client);
        // Volley.newRequestQueue starts the queue before returning it.
        mRequestQueue = Volley.newRequestQueue(context, stack);
    }

}
