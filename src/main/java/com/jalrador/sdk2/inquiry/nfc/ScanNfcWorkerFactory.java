/*
 * Builds ScanNfcWorker objects by combining three injected dependencies with seven values the
 * caller supplies for each scan. createWorker reads the launcher, context and sandbox flags from
 * their providers on every call, casts them, and passes everything to the static newInstance,
 * which calls the worker constructor. Whether successive workers share a launcher or context
 * depends on the providers given to create, not on this class.
 */
package com.jalrador.sdk2.inquiry.nfc;

import android.content.Context;

import com.jalrador.sdk2.inquiry.network.dto.ui.components.GovernmentIdNfcScan;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles;
import com.jalrador.sdk2.inquiry.sandbox.SandboxFlags;

import dagger.internal.Provider;

import java.util.List;

import androidx.activity.result.ActivityResultLauncher;

public final class ScanNfcWorkerFactory {

    /**
     * This is a raw Provider, so createWorker casts its value to ActivityResultLauncher. A
     * provider of another type fails there with ClassCastException, not at construction.
     */
    private final Provider launcherProvider;

    private final Provider contextProvider;

    private final Provider flagsProvider;

    public ScanNfcWorkerFactory(
       Provider launcherProvider,
       Provider contextProvider,
       Provider flagsProvider) {
        this.launcherProvider = launcherProvider;
        this.contextProvider = contextProvider;
        this.flagsProvider = flagsProvider;
    }

    public static ScanNfcWorkerFactory create(Provider launcherProvider,
        Provider contextProvider,
        Provider flagsProvider) {
        return new ScanNfcWorkerFactory(launcherProvider, contextProvider, flagsProvider);
    }

    /**
     * Arguments pass straight through in constructor order, and theme is a boxed
     * Integer, so a null reaches the worker unchanged.
     */
    public static ScanNfcWorker newInstance(ActivityResultLauncher launcher,
        Context context,
        SandboxFlags sandboxFlags,
        String cardAccessNumber,
        MrzKey mrzKey,
        PassportNfcStrings strings,
        List enabledDataGroups,
        StepStyles.UiStepStyle stepStyle,
        Integer theme,
        GovernmentIdNfcScan.GovernmentIdNfcScanStyles componentStyles) {
        return new ScanNfcWorker(launcher, context, sandboxFlags, cardAccessNumber, mrzKey, strings,
            enabledDataGroups, stepStyle, theme, componentStyles);
    }

    public ScanNfcWorker createWorker(String cardAccessNumber,
        MrzKey mrzKey,
        PassportNfcStrings strings,
        List enabledDataGroups,
        StepStyles.UiStepStyle stepStyle,
        Integer theme,
        GovernmentIdNfcScan.GovernmentIdNfcScanStyles componentStyles) {
        // Providers are read in launcher, context, flags order, matching the first three
        // parameters of newInstance.
        return newInstance(((ActivityResultLauncher) (launcherProvider.get())),
            ((Context) (contextProvider.get())), ((SandboxFlags) (flagsProvider.get())),
            cardAccessNumber, mrzKey, strings, enabledDataGroups, stepStyle,
            theme, componentStyles);
    }
}
