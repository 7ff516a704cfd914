/*
 * Two-way outcome type. It is either the single shared Success instance, which has no data and
 * cannot be constructed elsewhere, or a Failure carrying an int code that callers read through
 * getCode().
 */
package com.jalrador.sdk2.inquiry.internal.fallbackmode;

public interface FallbackModeResult {
    public static final class Failure
    implements FallbackModeResult {
        private final int code;

        public Failure(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }

    public static final class Success
    implements FallbackModeResult {
        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }
}
