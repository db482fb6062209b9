/*
 * Stand-in for OkGo 3.x's callback.Callback (not served): turns OkHttp's response into the body
 * type on OkHttp's thread, then hears the outcome on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    /** Reads the body of a successful response; runs on OkHttp's thread. */
    T convertResponse(okhttp3.Response response) throws Exception;

    /** A 2xx answer with a body. */
    void onSuccess(Response<T> response);

    /** Any other answer, or a failure to connect or read. */
    void onError(Response<T> response);
}
