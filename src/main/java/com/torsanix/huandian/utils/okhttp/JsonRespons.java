/*
 * Request callbacks keyed by an int code: a generic success result, or error and failure messages.
 */
package com.torsanix.huandian.utils.okhttp;

public interface JsonRespons {

    <T> void onSuccessCallback(int requstCode, T responseJson);

    void onErroCallback(int requstCode, String msg);

    void onFailureCallback(int requstCode, String msg);
}
