// Stand-in for MyOkHttp's JsonResponseHandler (library not served here): parses the body as a JSON
// object or array and calls the matching onSuccess; an unparsable body is a failure.
package com.tsy.sdk.myokhttp.response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponseHandler implements IResponseHandler {
    @Override
    public final void onSuccess(int statusCode, String body) {
        try {
            String text = body.trim();
            if (text.startsWith("[")) {
                onSuccess(statusCode, new JSONArray(text));
            } else {
                onSuccess(statusCode, new JSONObject(text));
            }
        } catch (JSONException e) {
            onFailure(statusCode, "fail parse jsonobject, body=" + body);
        }
    }

    public void onSuccess(int statusCode, JSONObject response) {
    }

    public void onSuccess(int statusCode, JSONArray response) {
    }
}
