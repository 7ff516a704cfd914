/*
 * Routes photo details on the presenter: a file path opens a receipt, a URL changes stop, and both
 * may run.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.local.PhotoDetails

private suspend fun HomePresenter.handlePhotoDetail(photoDetail: PhotoDetails?) {
    if (photoDetail?.filePath != null) {
        openReceipt(photoDetail.filePath)
    }

    if (photoDetail?.url != null) {
        handleStopChange(photoDetail.url)
    }
}
