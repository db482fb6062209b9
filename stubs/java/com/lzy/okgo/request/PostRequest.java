/*
 * Stand-in for OkGo 3.x's request.PostRequest (not served): collects headers and parameters and
 * sends them as a form-encoded POST, or as multipart/form-data when isMultipart(true) or a file is
 * added, through OkGo's OkHttpClient. The callback hears the outcome on the main thread: onSuccess
 * for a 2xx answer with a body, onError for anything else.
 */
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the collected headers, parameters and files as a POST and reports back to the Callback on
 * the main thread, calling only convertResponse and then onSuccess or onError. It differs from
 * OkGo in three ways. Nothing here calls onStart or onFinish around the call. OkGo's common
 * headers and parameters are never added. The Response that onError receives holds only a null
 * body, without the exception or raw response that OkGo's error Response carries.
 */
public class PostRequest<T> {

    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, List<File>> files = new LinkedHashMap<>();
    private boolean multipart;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    /** isReplace (default true) replaces an earlier value of the key; false adds another. */
    public PostRequest<T> params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            boolean replace = isReplace.length == 0 || isReplace[0];
            List<String> values = params.get(key);
            if (values == null || replace) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            values.add(value);
        }
        return this;
    }

    public PostRequest<T> params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public PostRequest<T> params(Map<String, String> map, boolean... isReplace) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params(entry.getKey(), entry.getValue(), isReplace);
            }
        }
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        if (key != null && file != null) {
            List<File> list = files.get(key);
            if (list == null) {
                list = new ArrayList<>();
                files.put(key, list);
            }
            list.add(file);
        }
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return this;
    }

    private RequestBody body() {
        if (!multipart && files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                parts.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> entry : files.entrySet()) {
            for (File file : entry.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                parts.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        if (params.isEmpty() && files.isEmpty()) {
            parts.addFormDataPart("", ""); // OkHttp refuses a multipart body without parts
        }
        return parts.build();
    }

    /** Sends the request on OkHttp's threads; the callback runs on the main thread. */
    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url).post(body());
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
            request = builder.build();
        } catch (RuntimeException e) { // a bad URL or a missing file
            deliverError(delivery, callback);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(delivery, callback);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        deliverError(delivery, callback);
                        return;
                    }
                    final T body = callback.convertResponse(response);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<>(body));
                        }
                    });
                } catch (Exception e) {
                    deliverError(delivery, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliverError(Handler delivery, final Callback<T> callback) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new Response<T>(null));
            }
        });
    }
}
