/*
 * Hands out consecutive ints from base; the atomic counter keeps next() unique across threads,
 * e.g. base 100 gives 100, 101, 102.
 */
package com.jalrador.sdk2.inquiry.shared;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdSequence {
    private final int base;
    private AtomicInteger counter;

    public IdSequence(int base) {
        this.base = base;
        this.counter = new AtomicInteger(0);
    }

    public final int next() {
        return base + counter.getAndIncrement();
    }
}
