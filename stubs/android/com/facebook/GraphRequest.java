/*
 * Stand-in for the Facebook SDK's GraphRequest (a sign-in service, not served here). A "me"
 * request answers, on the main thread, with the requested fields of the account handed in
 * through FacebookSdk.setDeviceAccount when the token belongs to it, else with null.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers from the account handed to FacebookSdk instead of reaching a server. The answer is built
 * at once on the calling thread, and only the callback is posted to the main thread, with an empty
 * GraphResponse.
 */
public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final JSONObject me = answer();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me, new GraphResponse());
            }
        });
    }

    private JSONObject answer() {
        JSONObject account = FacebookSdk.getDeviceAccount();
        if (account == null || accessToken == null || !accessToken.getUserId().equals(account.optString("id"))) {
            return null;
        }
        String fields = parameters.getString("fields");
        if (fields == null) {
            return account;
        }
        JSONObject me = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                Object value = account.opt(field.trim());
                if (value != null) {
                    me.put(field.trim(), value);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return me;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
