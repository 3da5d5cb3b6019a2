/*
 * Builds one Retrofit ApiService per server type and caches it, so later getService calls with
 * that type return the same instance. Each client's OkHttp stack shares the static disk cache, and
 * its base URL comes from ServerUrls.getBaseUrl(type).
 */
package com.taldatec.mars24.data.api;

import android.util.SparseArray;

import com.taldatec.mars24.app.MarsApplication;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 描述 : 新建API接口实例的类
 */
public class RetrofitClient {
    /**
     * Holds the client found or built by the last getService call and is written only inside that
     * synchronized method.
     */
    private static RetrofitClient currentClient;
    /**
     * Keyed by server type with an initial capacity of 2; any other int type still gets its own
     * entry.
     */
    private static SparseArray<RetrofitClient> clientCache = new SparseArray<>(2);
    /**
     * One disk cache for every type: two caches on one folder would both write its journal.
     */
    private static okhttp3.Cache cache;

    private Retrofit retrofit;
    private ApiService service;

    private RetrofitClient(int type) {
        init(type);
    }

    private void init(int type) {
        //创建日志拦截器
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // Level NONE makes this interceptor log nothing.
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        //缓存文件最大值
        long maxCache = 1024L * 1024 * 100;
        // 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB). The first type builds the cache object
        // on this "cache" folder and the others share it.
        File cacheDir = new File(MarsApplication.getContext().getCacheDir(), "cache");
        // Only the first client built creates the cache, and the lock on getService keeps two
        // constructions from racing here.
        if (cache == null) {
            cache = new okhttp3.Cache(cacheDir, maxCache);
        }
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder
                .readTimeout(50000L, TimeUnit.MILLISECONDS)
                .connectTimeout(50000L, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        // Each request is rebuilt with a Content-Type: application/json header
                        // added before it is passed down the chain.
                        return chain.proceed(chain.request().newBuilder().addHeader("Content-Type", "application/json").build());
                    }
                })
                .cache(cache);
        // Gson converts the responses, and the RxJava 2 adapter lets ApiService methods return
        // Observables.
        retrofit = new Retrofit.Builder().baseUrl(ServerUrls.getBaseUrl(type))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(clientBuilder.build()).build();
        service = retrofit.create(ApiService.class);
    }

    public static synchronized ApiService getService(int type) {
        // The first call with type 1 misses, builds a client on the passport base URL and stores
        // it, so the next call with 1 returns that same service.
        currentClient = clientCache.get(type);
        if (currentClient == null) {
            currentClient = new RetrofitClient(type);
            clientCache.put(type, currentClient);
        }
        return currentClient.service;
    }
}
