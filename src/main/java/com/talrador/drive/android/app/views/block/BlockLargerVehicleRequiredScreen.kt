/*
 * Body of the larger-vehicle-required sheet: the block's requirement, the driver's current vehicle
 * (icon and name) and the driver's other vehicles that the block accepts, with a button that
 * closes the sheet.
 */
package com.talrador.drive.android.app.views.block

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.R

@Composable
internal fun BlockLargerVehicleRequiredScreen(navigableFragment: BlockLargerVehicleRequiredBottomSheet) {
    val state by navigableFragment.viewModel.viewStateHolder.state.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.large_vehicle_required))
        Text(text = stringResource(R.string.your_vehicle), modifier = Modifier.padding(top = 16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(state.vehicleIcon), contentDescription = null)
            Text(text = state.vehicleName, modifier = Modifier.padding(start = 8.dp))
        }
        // Each of the driver's other vehicles that the block accepts, by its colour and category.
        state.eligibleVehicles.forEach { vehicle ->
            Text(text = vehicle.displayStringRes.joinToString(" ") { navigableFragment.getString(it) })
        }
        Button(onClick = { navigableFragment.dismiss() }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(text = stringResource(R.string.close))
        }
    }
}
