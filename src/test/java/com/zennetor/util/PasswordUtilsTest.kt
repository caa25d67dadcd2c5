/*
 * Checks PasswordUtils' strength grades for a few sample passwords and that leading and trailing
 * blanks are ignored.
 */
package com.zennetor.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordUtilsTest {

    @Test
    fun strengthGrowsWithTheSymbolSetAndLength() {
        // 20 digits: 10 symbols, about 66 bits.
        assertEquals(PasswordUtils.PasswordStrength.Reasonable, PasswordUtils.calculatePasswordStrength("12345678901234567890"))
        // 14 mixed-case alphanumerics: 62 symbols, about 83 bits.
        assertEquals(PasswordUtils.PasswordStrength.Strong, PasswordUtils.calculatePasswordStrength("aB3dE5gH7jK9mN"))
        // "abc" is read as hexadecimal (16 symbols), so 12 of them stay weak.
        assertEquals(PasswordUtils.PasswordStrength.Weak, PasswordUtils.calculatePasswordStrength("abcabcabcabc"))
        // An empty password does not pass.
        assertFalse(PasswordUtils.isReasonableOrStrangePassword(""))
        // Mixed case, digits and symbols over 16 characters pass.
        assertTrue(PasswordUtils.isReasonableOrStrangePassword("Secret-Pass#2024"))
    }

    @Test
    fun surroundingBlanksDoNotCountTowardLength() {
        // Without the blanks eight letters remain; Weak shows that the twelve blanks add no
        // length.
        assertEquals(PasswordUtils.PasswordStrength.Weak, PasswordUtils.calculatePasswordStrength("      abcdefgh      "))
    }
}
