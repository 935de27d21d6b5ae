// Stand-in for okhttputils' Callback: turns a reply into T on a worker thread; the on* methods run on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Runs on okhttp's thread with a 2xx reply. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** The share of the body read so far (0..1) and the body's length. */
    public void inProgress(float progress, long total, int id) {
    }
}
