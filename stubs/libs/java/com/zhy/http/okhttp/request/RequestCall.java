// Stand-in for okhttputils' RequestCall: runs a built request on okhttp's threads and hands the reply to a Callback.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final OkHttpRequestBuilder<?> builder;
    private long readTimeOut;
    /**
     * Every callback gets id 0 here, whereas okhttputils passes on the id set with the request
     * builder's id method.
     */
    private final int id = 0;

    public RequestCall(OkHttpRequestBuilder<?> builder) {
        this.builder = builder;
    }

    public RequestCall readTimeOut(long millis) {
        readTimeOut = millis;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        Request request;
        try {
            request = builder.request();
        } catch (IllegalArgumentException e) {
            OkHttpUtils.onMain(() -> callback.onError(null, e, id));
            return;
        }
        OkHttpClient client = OkHttpUtils.client();
        if (readTimeOut > 0) {
            client = client.newBuilder().readTimeout(readTimeOut, TimeUnit.MILLISECONDS).build();
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkHttpUtils.onMain(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response reply = response) {
                    if (!reply.isSuccessful()) {
                        throw new IOException("HTTP " + reply.code() + " from " + call.request().url());
                    }
                    T result = callback.parseNetworkResponse(reply, id);
                    OkHttpUtils.onMain(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    OkHttpUtils.onMain(() -> callback.onError(call, e, id));
                }
            }
        });
    }
}
