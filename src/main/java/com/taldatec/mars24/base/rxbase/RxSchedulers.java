package com.taldatec.mars24.base.rxbase;

import a.a.d.e_2;
import a.a.f_2;
import a.a.i_2;
import a.a.j;

import java.util.concurrent.TimeUnit;

/**
 * RxJava基础封装，自动管理Rx任务运行的调度关系
 */
public class RxSchedulers {

    public static <T> j<T, T> io_main() {
        return new j<T, T>() {
            @Override
            public i_2<T> apply(f_2<T> observable) {
                return observable.b(a.a.h.a_2.xV())
                        .a(a.a.a.b.a_2.xr());
            }
        };
    }

    public static f_2<Integer> countdown(int time) {
        // Negative time is clamped to 0 so the values never start below zero.
        if (time < 0) {
            time = 0;
        }
        final int countTime = time;
        return f_2.a(0L, 1L, TimeUnit.SECONDS)
                .b(new e_2<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) {
                        // Tick n maps to countTime - n; with time 3, ticks 0 to 3 give 3, 2, 1, 0.
                        return countTime - increaseTime.intValue();
                    }
                })
                .z(countTime + 1)
                .b(a.a.h.a_2.xV())
                .c(a.a.h.a_2.xV())
                .b(a.a.a.b.a_2.xr())
                .a(a.a.a.b.a_2.xr());
    }
}
