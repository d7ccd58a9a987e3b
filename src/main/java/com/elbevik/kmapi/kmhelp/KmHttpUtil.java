/*
 * Posts a JSON string to a URL with a fresh OkHttpClient built on a new thread. enqueue returns
 * immediately, so the callback runs later on OkHttp's dispatcher thread rather than on the thread
 * started here.
 */
package com.elbevik.kmapi.kmhelp;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class KmHttpUtil {
    public static void post(final String url, final String json, final Callback callback) {
        System.out.println("进入---");
        new Thread(new Runnable() {

            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient.Builder().build();

                MediaType mediaType = MediaType.parse("application/json");
                RequestBody requestBody = RequestBody.create(mediaType, json);

                Request request = new Request.Builder().post(requestBody).url(url).build();
                client.newCall(request).enqueue(callback);
            }
        }).start();

    }
}
