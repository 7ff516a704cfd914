package com.jalrador.sdk2.inquiry.network.dto

import com.squareup.moshi.Json

/**
 * The words the server uses for the constants of an enum, for the enums' JSON adapters: a
 * constant's `@Json` name, else its own name (no file names another spelling); a word is matched
 * ignoring case, and an unknown word gives null.
 */
internal object EnumWireNames {
  fun <E : Enum<E>> find(constants: Array<E>, word: String): E? =
    constants.firstOrNull { nameOf(it).equals(word, ignoreCase = true) }

  fun nameOf(constant: Enum<*>): String =
    constant.declaringJavaClass.getField(constant.name).getAnnotation(Json::class.java)?.name ?: constant.name
}
