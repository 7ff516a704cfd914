/*
 * Exposes DialogOrderVerifyBinding::inflate as a singleton function object by delegating the
 * function type to that method reference.
 */
package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.DialogOrderVerifyBinding

internal object OrderVerifyDialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogOrderVerifyBinding by DialogOrderVerifyBinding::inflate
