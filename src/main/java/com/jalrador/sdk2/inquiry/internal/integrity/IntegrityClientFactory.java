package com.jalrador.sdk2.inquiry.internal.integrity;

import android.content.Context;

/**
 * Implementations return a new or shared StandardIntegrityManager for the given Context; this interface does not fix
 * which.
 */
public interface IntegrityClientFactory {
    com.google.android.play.core.integrity.StandardIntegrityManager create(Context context);
}
