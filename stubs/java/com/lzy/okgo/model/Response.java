/*
 * Stand-in for OkGo 3.x's model.Response (not served): what a callback receives, the converted body
 * on success and null on failure.
 */
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
