/*
 * Turns a Callable into a lazy Observable that runs the callable again on every subscription and
 * emits its result or its exception.
 */
package com.dornemex.mobile.greendao;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Wraps a database job in an Observable; the job runs on subscription, on the scheduler the caller
 * subscribes on.
 */
public class RxDbHelper {

    public static <T> Observable<T> createObservable(Callable<T> callable) {
        return Observable.fromCallable(callable);
    }
}
