/*
 * Holds a bank account record that can be built straight from a BankAccountResponse by copying
 * each field across, and can be serialized as JSON or through java.io.Serializable.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.Serializable
import com.talrador.drive.android.app.data.model.BankAccount as BankAccountResponse

@Serializable
data class BankAccount(
    val id: Int,
    val accountNumber: String? = null,
    val routingNumber: String? = null,
    val status: String? = null,
    val updated: String? = null,
) : java.io.Serializable {
    // A missing id becomes -1.
    constructor(response: BankAccountResponse) : this(
        id = response.id ?: -1,
        accountNumber = response.accountNumber,
        routingNumber = response.routingNumber,
        status = response.status,
        updated = response.updated,
    )
}
