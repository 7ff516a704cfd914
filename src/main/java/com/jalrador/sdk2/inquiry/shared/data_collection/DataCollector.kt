package com.jalrador.sdk2.inquiry.shared.data_collection

/** Keeps what the inquiry's steps collected, one entry per step (a step sent again replaces its entry). */
class DataCollector {
    private val steps = LinkedHashMap<String, StepData>()

    fun addStepData(stepData: StepData) {
        steps[stepData.stepName] = stepData
    }
}
