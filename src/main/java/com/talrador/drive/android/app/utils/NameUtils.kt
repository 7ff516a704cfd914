package com.talrador.drive.android.app.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

object NameUtils {
    const val REGEX_TALRADOR_NAME = "[-\u2013a-zA-Z. ']+"

    private fun filterName(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // matches() accepts the chunk only if every character matches, so mixed input like "a1"
        // is rejected whole. Returning "" drops the chunk and null keeps it.
        val regex = Pattern.compile(REGEX_TALRADOR_NAME)
        val typedString = source.toString().substring(start, end)
        return if (!regex.matcher(typedString).matches()) {
            ""
        } else {
            null
        }
    }

    /**
     * Empty chunks from deletions fail the match and become "", so deleting still works.
     */
    fun getNameInputFilter(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend -> filterName(source, start, end, dest, dstart, dend) }
    }
}
