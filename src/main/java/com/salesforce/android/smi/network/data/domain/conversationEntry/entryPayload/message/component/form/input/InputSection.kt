package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

/**
 * One step of a form.
 */
sealed interface InputSection {
    /** The kind of a section as it is stored. */
    enum class SectionType {
        SingleInputSection,
    }

    /** Checks the section's inputs; null when it can go on. */
    fun validate(): Input.ValidationError?

    /**
     * A step with one [input]; [nextSectionInputId] names the input of the step that follows,
     * and [submitForm] tells whether this step sends the form.
     */
    data class SingleInputSection(
        val input: Input,
        val nextSectionInputId: String? = null,
        val submitForm: Boolean? = null,
    ) : InputSection {
        override fun validate(): Input.ValidationError? = input.validate()
    }
}
