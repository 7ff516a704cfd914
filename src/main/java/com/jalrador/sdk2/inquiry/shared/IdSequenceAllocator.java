package com.jalrador.sdk2.inquiry.shared;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdSequenceAllocator {
    private static AtomicInteger allocationCounter = new AtomicInteger(0);

    public static final IdSequenceAllocator INSTANCE = new IdSequenceAllocator();

    private IdSequenceAllocator() {}

    /**
     * Blocks stay disjoint only while each sequence issues at most 4096 ids. The third allocation
     * gets base 0x10000000 + (2 << 12) = 0x10002000.
     */
    public final IdSequence allocate() {
        // Each sequence gets its own block of 4096 ids above 0x10000000
        return new IdSequence((allocationCounter.getAndIncrement() << 12) + 0x10000000);
    }
}
