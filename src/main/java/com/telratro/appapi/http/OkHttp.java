/*
 * Shares one OkHttpClient, created when the class loads, among all callers of getOkHttpClient.
 */
package com.telratro.appapi.http;

import com.squareup.okhttp.OkHttpClient;

public class OkHttp {

    private static final OkHttpClient mClient = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return mClient;
    }

}
