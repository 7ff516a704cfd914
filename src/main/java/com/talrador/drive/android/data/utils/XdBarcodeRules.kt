package com.talrador.drive.android.data.utils

/**
 * Holds barcode patterns, one per enum constant, each compiled once as a case-insensitive regex.
 */
class XdBarcodeRules {
    private enum class XdScanRule(pattern: String) {
        Ups("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{18}\$"),
        Fanatics("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{16}\$"),
        MiPackagesAlt1("^420[0-9]{27,31}\$"),
        MiPackagesAlt2("^[Mm][Ii][0-9]{18}\$"),
        MiPackagesAlt3("^(92|93)\\d{20,24}\$"),
        HomeDepot1r("^1[Rr][A-Za-z0-9]{26}\$");

        private val regex = pattern.toRegex(RegexOption.IGNORE_CASE)
        /**
         * The ^ and $ anchors make contains require a full match. For example, an 18-character
         * code mixing letters and digits fits Ups, while an all-digit code does not.
         */
        fun matches(barcode: String) = barcode.contains(regex)
    }
}
