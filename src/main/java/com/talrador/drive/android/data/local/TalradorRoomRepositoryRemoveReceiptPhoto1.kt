package com.talrador.drive.android.data.local

suspend fun TalradorRoomRepository.removeReceiptPhoto() {
    // No-op.
}
