package com.talrador.drive.android.app.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

object LetterInputFilter {
    private fun filterLetters(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val sourceString = Pattern.compile("[-\u2013a-zA-Z. ']+")
        val s = source.toString().substring(start, end)
        val matcher: Matcher = sourceString.matcher(s)
        // Returning null keeps the inserted text and "" drops it. Text passes only if every character is
        // a letter, hyphen, en dash, period, space or apostrophe, so "a1" and "1" are
        // dropped.
        return if (matcher.matches()) {
            null
        } else {
            ""
        }
    }

    fun getFilter(): InputFilter {
        return InputFilter { s, start, end, dest, dstart, dend -> filterLetters(s, start, end, dest, dstart, dend) }
    }
}
