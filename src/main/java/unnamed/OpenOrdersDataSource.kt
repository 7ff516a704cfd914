/*
 * Where OpenOrdersRepository gets the open orders and confirms their delivery. The host hands it in
 * (nothing in the app creates the repository yet).
 */
package unnamed

import com.talrador.drive.android.app.openorders.OpenOrder

interface OpenOrdersDataSource {
    suspend fun fetch(): List<OpenOrder>

    suspend fun confirmDelivery(id: Int): OpenOrder
}
