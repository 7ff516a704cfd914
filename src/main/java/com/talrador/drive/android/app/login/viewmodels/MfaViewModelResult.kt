package com.talrador.drive.android.app.login.viewmodels

/** A countdown tick from [MfaViewModel.setTimer]: whole seconds left. */
data class MfaViewModelResult(val seconds: Int)

/** The countdown of [MfaViewModel.setTimer] has ended. */
object FinishedMfaViewModelResult
