package com.telratro.appapi.http;

import com.squareup.okhttp.OkHttpClient;

public class OkHttp {

    private static final OkHttpClient mClient = new OkHttpClient();

    private OkHttp() {

    }

    public static OkHttpClient getOkHttpClient() {
        return mClient;
    }

}
