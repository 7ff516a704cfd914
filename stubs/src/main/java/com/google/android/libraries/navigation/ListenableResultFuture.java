/*
 * Stand-in for the navigation SDK's ListenableResultFuture: a future that is completed once and tells
 * its listener (on the main thread) when it is.
 */
package com.google.android.libraries.navigation;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Holds one result: complete stores it once and releases the latch get waits on; the listener is
 * posted to the main looper whether set before or after completion.
 */
public class ListenableResultFuture<T> implements Future<T> {
    public interface OnResultListener<T> {
        void onResult(T result);
    }

    private final CountDownLatch done = new CountDownLatch(1);
    private T result;
    private OnResultListener<T> listener;

    /** Completes the future; later calls are ignored. */
    boolean complete(T value) {
        OnResultListener<T> l;
        synchronized (this) {
            if (done.getCount() == 0) return false;
            result = value;
            done.countDown();
            l = listener;
        }
        if (l != null) notifyListener(l, value);
        return true;
    }

    public void setOnResultListener(OnResultListener<T> listener) {
        boolean isDone;
        synchronized (this) {
            this.listener = listener;
            isDone = done.getCount() == 0;
        }
        if (isDone && listener != null) notifyListener(listener, result);
    }

    private static <T> void notifyListener(OnResultListener<T> l, T value) {
        new Handler(Looper.getMainLooper()).post(() -> l.onResult(value));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        done.await();
        return result;
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) throw new TimeoutException();
        return result;
    }
}
