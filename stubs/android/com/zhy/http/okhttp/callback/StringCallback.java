// Stand-in for OkHttpUtils' StringCallback (com.zhy.http.okhttp), written from the app's callers.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/** Hands the reply body to onResponse as a string. */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
