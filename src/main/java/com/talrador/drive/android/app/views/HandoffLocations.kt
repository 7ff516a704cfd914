/*
 * Lists the places an item can be handed off, each with a short label, a longer display text and a
 * code string. The companion maps a label fragment back to one of these places.
 */
package com.talrador.drive.android.app.views

enum class HandoffLocations(val locationString: String, val locationDisplay: String, val locationCode: String) {
    SECURITY("With security", "Item with security", "security"),
    RECIPIENT("Handed to recipient", "Item handed to recipient", "handed_to_recipient"),
    RECEPTIONIST("With receptionist", "Item with receptionist", "handed_to_receptionist"),
    DOOR_PERSON("With door person", "Item with door person", "door_person");

    companion object {
        // Returns the first location whose locationString contains str, checked in declaration order.
        fun fromLocationString(str: String): HandoffLocations {
            // The test is whether the label contains the argument, not whether they are equal.
            // "receptionist" passes neither of the first two checks and returns RECEPTIONIST,
            // while "With" already matches SECURITY.
            if (SECURITY.locationString.contains(str)) return SECURITY
            if (RECIPIENT.locationString.contains(str)) return RECIPIENT
            if (RECEPTIONIST.locationString.contains(str)) return RECEPTIONIST
            if (DOOR_PERSON.locationString.contains(str)) return DOOR_PERSON
            // An argument that no label contains ends in a plain Exception, never a default value.
            throw Exception()
        }
    }
}
