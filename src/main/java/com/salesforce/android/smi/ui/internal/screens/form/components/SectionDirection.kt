package com.salesforce.android.smi.ui.internal.screens.form.components

/**
 * The moves a form can make from its current section, handled by FormMessageViewModel.handleDirection.
 */
internal enum class SectionDirection {
    Next,
    Back,
    Submit,
    Leave,
    CancelLeave
}
