/*
 * Three fit levels, each paired with its display label.
 */
package com.talrador.drive.android.app.views

enum class Fit(val text: String) {
    EASY_FIT("Easy Fit"),
    TIGHT_FIT("Tight Fit"),
    NOT_FIT("Not A Fit")
}
