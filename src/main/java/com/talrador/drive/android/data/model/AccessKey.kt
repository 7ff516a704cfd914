/*
 * Model for a key record that can be serialized by both kotlinx.serialization and Java
 * serialization. Six fields are fixed at construction, while hasUnlocked and createdAt stay
 * mutable, and unlock only ever sets the flag to true. equals, hashCode and toString are written
 * by hand over those six fields, so changing the mutable pair never alters equality or the hash.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.Serializable

@Serializable
class AccessKey(
    val id: String? = null,
    val state: State? = null,
    val type: Type = Type.IN_GATE,
    val imageUrl: String? = null,
    val description: String? = null,
    val location: BasicLocation? = null,
    var hasUnlocked: Boolean = false,
    var createdAt: String? = null,
    val name: String? = null
) : java.io.Serializable {

    @Serializable
    enum class State {
        CONFIRMED
    }

    @Serializable
    enum class Type {
        IN_GATE
    }

    fun unlock() { hasUnlocked = true }

    // hasUnlocked and createdAt are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessKey) return false
        return id == other.id && state == other.state && type == other.type &&
               imageUrl == other.imageUrl && description == other.description &&
               location == other.location
    }

    /**
     * Null fields add 0, so keys that are equal under equals always get the same hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AccessKey(id=$id, state=$state, type=$type, imageUrl=$imageUrl, description=$description, location=$location)"
}
