/*
 * Supplies reusable RxJava scheduling. io_main moves upstream work to the io scheduler and
 * delivers results on the main thread, and countdown emits a descending count once per second.
 */
package com.taldatec.mars24.base.rxbase;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.concurrent.TimeUnit;

/**
 * RxJava基础封装，自动管理Rx任务运行的调度关系
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    public static Observable<Integer> countdown(int time) {
        // Negative input is clamped, so countdown(-5) emits a single 0.
        if (time < 0) {
            time = 0;
        }
        final int countTime = time;
        // The first tick fires at once and take(countTime + 1) stops after the 0 value, e.g. time
        // 3 gives 3,2,1,0 over about three seconds.
        return Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) {
                        // Subtracts the number of elapsed ticks from the start value.
                        return countTime - increaseTime.intValue();
                    }
                })
                .take(countTime + 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
