/*
 * Implements ScanNfcWorker's assisted factory by forwarding every per-call argument to a
 * ScanNfcWorkerFactory, which adds the injected launcher, context and sandbox flags. create wraps
 * one new instance in Dagger's InstanceFactory, so the Provider it returns yields that same object
 * each time.
 */
package com.jalrador.sdk2.inquiry.nfc;

import com.jalrador.sdk2.inquiry.network.dto.ui.components.GovernmentIdNfcScan;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.util.List;

public final class ScanNfcWorkerAssistedFactoryImpl implements ScanNfcWorker.ScanNfcWorkerAssistedFactory {

    private final ScanNfcWorkerFactory factory;


    ScanNfcWorkerAssistedFactoryImpl(ScanNfcWorkerFactory factory) {
        this.factory = factory;
    }

    public static Provider create(ScanNfcWorkerFactory factory) {
        return InstanceFactory.create(new ScanNfcWorkerAssistedFactoryImpl(factory));
    }

    @Override
    public ScanNfcWorker newWorker(
        String cardAccessNumber,
        MrzKey mrzKey,
        PassportNfcStrings strings,
        List enabledDataGroups,
        StepStyles.UiStepStyle stepStyle,
        Integer theme,
        GovernmentIdNfcScan.GovernmentIdNfcScanStyles componentStyles) {
        // Arguments keep their order, so this parameter list and createWorker's must stay aligned.
        return factory.createWorker(cardAccessNumber, mrzKey, strings, enabledDataGroups, stepStyle, theme, componentStyles);
    }
}
