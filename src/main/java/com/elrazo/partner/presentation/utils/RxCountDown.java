/*
 * Counts down once per second from time to zero, for example for a resend timer.
 */
package com.elrazo.partner.presentation.utils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时：每秒发出剩余秒数（time、time-1 … 0），然后结束。
 */
public class RxCountDown {

    public static Observable<Long> countdown(int time) {
        if (time < 0) {
            time = 0;
        }
        final int countTime = time;
        // interval emits 0, 1, 2… starting immediately. With time 3, the mapped values are 3, 2,
        // 1, 0, and take(4) completes after about three seconds. A negative time becomes 0 and
        // emits a single 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(increaseTime -> countTime - increaseTime)
                .take(countTime + 1);
    }
}
