package com.taldatec.mars24.data.api;

import android.util.SparseArray;

import com.taldatec.mars24.app.MarsApplication;

import d.a.a.h;
import d.n;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ac;
import okhttp3.u;
import okhttp3.x;

/**
 * 描述 : 新建API接口实例的类
 */
public class RetrofitClient {
    /**
     * Overwritten on every getService call, so it only reflects the most recently requested type.
     */
    private static RetrofitClient currentClient;
    /**
     * One client per type value, built on first request. Types other than 0 and 1 reuse type 0's
     * base URL but still get their own entry and client. Capacity 2 covers both listed URLs; the
     * array grows for more.
     */
    private static SparseArray<RetrofitClient> clientCache = new SparseArray<>(2);

    private n retrofit;
    private ApiService service;

    private RetrofitClient(int type) {
        init(type);
    }

    private void init(int type) {
        //创建日志拦截器
        okhttp3.a.a_2 loggingInterceptor = new okhttp3.a.a_2();
        loggingInterceptor.a(okhttp3.a.a_2.a_3.NONE);
        //缓存文件最大值
        long maxCache = 1024L * 1024 * 100;
        // 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB). Every type builds its own cache object
        // on this same "cache" folder.
        File cacheDir = new File(MarsApplication.sq().getCacheDir(), "cache");
        okhttp3.c_2 cache = new okhttp3.c_2(cacheDir, maxCache);
        x.a_2 clientBuilder = new x.a_2();
        // Both timeouts below are 50,000 ms, i.e. 50 seconds.
        clientBuilder
                .d(50000L, TimeUnit.MILLISECONDS)
                .c(50000L, TimeUnit.MILLISECONDS)
                .a(loggingInterceptor)
                .a(new u() {
                    @Override
                    public ac a(u.a_2 chain) throws IOException {
                        return chain.d(chain.zo().zP().Y("Content-Type", "application/json").zR());
                    }
                })
                .a(cache);
        retrofit = new n.a_2().cF(ServerUrls.getBaseUrl(type))
                .a(h.CS())
                .a(d.b.a.a_2.CT()).a(clientBuilder.zG()).CO();
        service = retrofit.R(ApiService.class);
    }

    /**
     * Synchronized because SparseArray is not thread-safe and the get-then-put below must not
     * build two clients for one type.
     */
    public static synchronized ApiService getService(int type) {
        currentClient = clientCache.get(type);
        if (currentClient == null) {
            currentClient = new RetrofitClient(type);
            clientCache.put(type, currentClient);
        }
        return currentClient.service;
    }
}
