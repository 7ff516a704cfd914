package com.jalrador.sdk2.inquiry.internal.integrity;

import android.content.Context;

/**
 * Implementations return a new or shared a_2 for the given Context; this interface does not fix
 * which.
 */
public interface IntegrityClientFactory {
    com.google.android.play.core.integrity.a_2 create(Context context);
}
