/*
 * A ViewModel that only exposes the Room repository it is constructed with.
 */
package com.talrador.drive.android.app.viewmodels

import androidx.lifecycle.ViewModel
import com.talrador.drive.android.app.data.local.TalradorRoomRepository

class ContactViewModel(
    val localStore: TalradorRoomRepository,
) : ViewModel()
