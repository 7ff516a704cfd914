/*
 * A view model that holds the local repository passed in and declares nothing else.
 */
package com.talrador.drive.android.app.support

import androidx.lifecycle.ViewModel
import com.talrador.drive.android.app.data.local.TalradorRoomRepository

class SupportViewModel(val localDataSource: TalradorRoomRepository) : ViewModel() {
}
