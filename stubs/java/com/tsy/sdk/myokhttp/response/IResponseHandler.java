// Stand-in for MyOkHttp's response handler type (library not served here).
package com.tsy.sdk.myokhttp.response;

public interface IResponseHandler {
    void onSuccess(int statusCode, String body);

    void onFailure(int statusCode, String error_msg);
}
