// Stand-in for MyOkHttp's PostBuilder (library not served here).
package com.tsy.sdk.myokhttp.builder;

import android.os.Handler;
import android.os.Looper;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.IResponseHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostBuilder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final MyOkHttp myOkHttp;
    private String url;
    private String json = "";
    private Object tag;

    public PostBuilder(MyOkHttp myOkHttp) {
        this.myOkHttp = myOkHttp;
    }

    public PostBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostBuilder jsonParams(String json) {
        this.json = json;
        return this;
    }

    public PostBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void enqueue(final IResponseHandler handler) {
        Request request = new Request.Builder().url(url).tag(tag)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        myOkHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (!call.isCanceled()) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFailure(0, String.valueOf(e.getMessage()));
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final int code = response.code();
                final String body = response.body() == null ? "" : response.body().string();
                response.close();
                if (call.isCanceled()) {
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            handler.onSuccess(code, body);
                        } else {
                            handler.onFailure(code, "fail status=" + code);
                        }
                    }
                });
            }
        });
    }
}
