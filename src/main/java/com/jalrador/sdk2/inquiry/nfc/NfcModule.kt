package com.jalrador.sdk2.inquiry.nfc

import androidx.activity.result.ActivityResultLauncher
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the NFC step: hands out the passport reader's launcher, which the screen that
 * registered it gives this module. Written from `NfcDependencyFactory`, which asks it on every get().
 */
@Module
class NfcModule(private val launcher: ActivityResultLauncher<PassportNfcReaderConfig>) {

  @Provides
  fun provideNfcDependency(): ActivityResultLauncher<PassportNfcReaderConfig> = launcher
}
