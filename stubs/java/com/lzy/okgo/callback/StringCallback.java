/*
 * Stand-in for OkGo 3.x's callback.StringCallback (not served): the body as a String; subclasses
 * implement onSuccess and may override onError, which does nothing here.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return response.body().string();
    }

    @Override
    public void onError(Response<String> response) {
    }
}
