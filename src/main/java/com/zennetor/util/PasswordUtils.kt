/*
 * Rates a password Weak, Reasonable or Strong from an entropy estimate in bits. The estimate is
 * log2 of a character-set size times the password's length after trimming. The set size comes from
 * the first of a chain of whole-string patterns that matches, or 94 for any other ASCII content.
 * Another 94 is added when any Latin-1 Supplement character appears.
 */
package com.zennetor.util

import java.util.regex.Pattern

object PasswordUtils {

    /**
     * Anchored patterns are tested with matches(), so the whole password must fit the class; the
     * two unanchored ones below use find(), so one such character anywhere is enough.
     */
    private val patternOnlyNumerals = Pattern.compile("^[\\d]+$")
    private val patternOnlyLowerCaseHexadecimal = Pattern.compile("^[a-f0-9]+$")
    private val patternOnlyUpperCaseHexadecimal = Pattern.compile("^[0-9A-F]+$")
    private val patternOnlyMixedCaseHexadecimal = Pattern.compile("^[a-fA-F0-9]+$")
    private val patternOnlyUpperCaseLatin = Pattern.compile("^[A-Z]+$")
    private val patternOnlyLowerCaseLatin = Pattern.compile("^[a-z]+$")
    private val patternOnlyUpperCaseLatinAndNumeric = Pattern.compile("^[A-Z0-9]+$")
    private val patternOnlyLowerCaseLatinAndNumeric = Pattern.compile("^[a-z0-9]+$")
    private val patternOnlyMixedCaseLatin = Pattern.compile("^[a-zA-Z]+$")
    private val patternOnlyMixedCaseAlphaNumeric = Pattern.compile("^[a-zA-Z0-9]+$")
    private val patternContainsASCII = Pattern.compile("[\\x00-\\x7F]")
    private val patternContainsLatin1SupplementCharacters = Pattern.compile("[\\u0080-\\u00FF]")

    enum class PasswordStrength {
        Weak,
        Reasonable,
        Strong
    }

    /**
     * True when the entropy is at least 64 bits.
     */
    fun isReasonableOrStrangePassword(password: String): Boolean {
        val passwordStrength = calculatePasswordStrength(password)

        return passwordStrength == PasswordStrength.Reasonable || passwordStrength == PasswordStrength.Strong
    }

    fun calculatePasswordStrength(password: String): PasswordStrength {
        val entropy = entropy(password)

        // For example, 14 mixed-case alphanumeric characters give log2(62) ≈ 5.95 × 14 ≈ 83.4,
        // which is Strong; 11 such characters give ≈ 65.5, which is Reasonable.
        return if (entropy >= 64 && entropy < 80) {
            PasswordStrength.Reasonable
        } else if (entropy >= 80) {
            PasswordStrength.Strong
        } else {
            PasswordStrength.Weak
        }
    }

    private fun entropy(password: String): Double {
        if (password.isEmpty()) {
            return 0.0
        }
        val string = trim(password)
        // Length is taken from the trimmed string but the symbol count from the untrimmed
        // password; "abc123" gives log2(36) × 6 ≈ 31.0, which is Weak.
        return log2(getSymbolCount(password)) * string.length
    }

    // Strips leading and trailing characters that are <= ' '
    private fun trim(string: String): CharSequence {
        var i = 0
        var j = string.length - 1
        var startFound = false
        // If every character is <= ' ', i passes j and the result is empty; "  ab " ends with i=2
        // and j=3, giving "ab".
        while (i <= j) {
            val match = string[if (!startFound) i else j] <= ' '
            if (!startFound) {
                if (!match) startFound = true
                else i++
            } else {
                if (!match) break
                else j--
            }
        }
        return string.subSequence(i, j + 1)
    }

    private fun log2(symbolCount: Double): Double {
        return Math.log(symbolCount) / Math.log(2.0)
    }

    private fun getSymbolCount(password: String): Double {
        var cardinality = 0.0
        // The first match wins, so "deadbeef" counts as hex (16), not lowercase Latin (26).
        if (patternOnlyNumerals.matcher(password).matches()) {
            cardinality = 10.0
        } else if (patternOnlyLowerCaseHexadecimal.matcher(password).matches() ||
            patternOnlyUpperCaseHexadecimal.matcher(password).matches()
        ) {
            cardinality = 16.0
        } else if (patternOnlyMixedCaseHexadecimal.matcher(password).matches()) {
            cardinality = 22.0
        } else if (patternOnlyLowerCaseLatin.matcher(password).matches() ||
            patternOnlyUpperCaseLatin.matcher(password).matches()
        ) {
            cardinality = 26.0
        } else if (patternOnlyUpperCaseLatinAndNumeric.matcher(password).matches() ||
            patternOnlyLowerCaseLatinAndNumeric.matcher(password).matches()
        ) {
            cardinality = 36.0
        } else if (patternOnlyMixedCaseLatin.matcher(password).matches()) {
            cardinality = 52.0
        } else if (patternOnlyMixedCaseAlphaNumeric.matcher(password).matches()) {
            cardinality = 62.0
        } else if (patternContainsASCII.matcher(password).find()) {
            cardinality = 94.0
        }
        // This is added on top of the choice above, so ASCII plus "é" gives 188; with neither
        // ASCII nor Latin-1 characters the count stays 0.
        if (patternContainsLatin1SupplementCharacters.matcher(password).find()) {
            cardinality += 94.0
        }
        return cardinality
    }
}
