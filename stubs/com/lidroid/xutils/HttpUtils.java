// Stand-in for xUtils 2 (not served by any registry): sends a request through OkHttp on a background
// thread and answers on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.util.EntityUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private long cacheExpiry;

    /** Answers are never cached here, so every expiry, 0 included, means a fresh request. */
    public void configCurrentHttpCacheExpiry(long expiryMillis) {
        // In the library this sets how long GET answers stay cached.
        this.cacheExpiry = expiryMillis;
    }

    /**
     * Returns nothing, where the library returns a handler that can cancel the request.
     */
    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        // A new thread per request and no onStart call; the library runs requests on its own
        // thread pool and calls onStart first.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Request.Builder builder = new Request.Builder().url(url);
                    String contentType = null;
                    for (Map.Entry<String, String> h : params.getHeaders().entrySet()) {
                        if (h.getKey().equalsIgnoreCase("Content-Type")) {
                            contentType = h.getValue();
                        } else {
                            builder.header(h.getKey(), h.getValue());
                        }
                    }
                    RequestBody body = null;
                    if (params.getBodyEntity() != null) {
                        // a header set by the caller wins over the entity's own type
                        if (contentType == null && params.getBodyEntity().getContentType() != null) {
                            contentType = params.getBodyEntity().getContentType().getValue();
                        }
                        body = RequestBody.create(contentType == null ? null : MediaType.parse(contentType),
                                EntityUtils.toByteArray(params.getBodyEntity()));
                    }
                    builder.method(method.name(), body);
                    try (Response response = client.newCall(builder.build()).execute()) {
                        final ResponseInfo<String> info = new ResponseInfo<>(response.body().string(), response.code());
                        final boolean ok = response.isSuccessful();
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (ok) {
                                    callBack.onSuccess(info);
                                } else {
                                    callBack.onFailure(new HttpException("HTTP " + info.statusCode, null), info.result);
                                }
                            }
                        });
                    }
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
