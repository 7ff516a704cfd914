package com.jalrador.sdk2.inquiry.nfc;

import android.content.Context;

import com.jalrador.sdk2.inquiry.network.dto.ui.components.GovernmentIdNfcScan;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles;
import com.jalrador.sdk2.inquiry.sandbox.SandboxFlags;

import dagger.internal.Provider;

import java.util.List;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Builds ScanNfcWorker from three injected dependencies plus the per-scan arguments passed through
 * the assisted factory.
 */
public final class ScanNfcWorkerFactory {

    private final Provider workerDependencyProvider;

    private final Provider contextProvider;

    private final Provider flagsProvider;

    public ScanNfcWorkerFactory(
       Provider workerDependencyProvider,
       Provider contextProvider,
       Provider flagsProvider) {
        this.workerDependencyProvider = workerDependencyProvider;
        this.contextProvider = contextProvider;
        this.flagsProvider = flagsProvider;
    }

    public static ScanNfcWorkerFactory create(Provider workerDependencyProvider,
        Provider contextProvider,
        Provider flagsProvider) {
        return new ScanNfcWorkerFactory(workerDependencyProvider, contextProvider, flagsProvider);
    }

    /**
     * Arguments pass straight through in constructor order, and analyticsPriority is a boxed
     * Integer, so a null reaches the worker unchanged.
     */
    public static ScanNfcWorker newInstance(ActivityResultLauncher launcher,
        Context context,
        SandboxFlags sandboxFlags,
        String sourceKey,
        MrzKey mrzKey,
        PassportNfcStrings strings,
        List idClasses,
        StepStyles.UiStepStyle style,
        Integer analyticsPriority,
        GovernmentIdNfcScan.GovernmentIdNfcScanStyles governmentIdNfcScanStyles) {
        return new ScanNfcWorker(launcher, context, sandboxFlags, sourceKey, mrzKey, strings,
            idClasses, style, analyticsPriority, governmentIdNfcScanStyles);
    }

    public ScanNfcWorker createWorker(String sourceKey,
        MrzKey mrzKey,
        PassportNfcStrings strings,
        List idClasses,
        StepStyles.UiStepStyle style,
        Integer analyticsPriority,
        GovernmentIdNfcScan.GovernmentIdNfcScanStyles governmentIdNfcScanStyles) {
        // All three providers are queried on each call, and each cast throws ClassCastException if
        // a provider yields another type.
        return newInstance(((ActivityResultLauncher) (workerDependencyProvider.get())),
            ((Context) (contextProvider.get())), ((SandboxFlags) (flagsProvider.get())),
            sourceKey, mrzKey, strings, idClasses, style,
            analyticsPriority, governmentIdNfcScanStyles);
    }
}
