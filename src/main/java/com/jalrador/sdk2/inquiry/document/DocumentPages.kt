/*
 * Pairs a document start page with its upload options dialog, made parcelable by Parcelize.
 */
package com.jalrador.sdk2.inquiry.document

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class DocumentPages(
  val documentStartPage: DocumentStartPage,
  val uploadOptionsDialog: UploadOptionsDialog
) : Parcelable
