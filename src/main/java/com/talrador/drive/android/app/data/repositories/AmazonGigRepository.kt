/*
 * Holds an AmazonPickupRepository, creating a new one unless the caller passes another.
 */
package com.talrador.drive.android.app.data.repositories

class AmazonGigRepository(
    val amazonPickupRepository: AmazonPickupRepository = AmazonPickupRepository(),
)
