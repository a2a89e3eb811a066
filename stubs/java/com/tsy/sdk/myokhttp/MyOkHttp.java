// Stand-in for MyOkHttp (library not served here): POSTs JSON bodies through OkHttp and hands the
// reply to the caller's handler on the main thread; calls can be cancelled by tag.
package com.tsy.sdk.myokhttp;

import com.tsy.sdk.myokhttp.builder.PostBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class MyOkHttp {
    private final OkHttpClient client;

    public MyOkHttp(OkHttpClient client) {
        this.client = client;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public PostBuilder post() {
        return new PostBuilder(this);
    }

    public void cancel(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
