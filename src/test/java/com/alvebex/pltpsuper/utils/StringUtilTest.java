/*
 * Checks StringUtil's mobile-number and emptiness checks with boundary inputs.
 */
package com.alvebex.pltpsuper.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The checks the login, register and password screens make of what the user types. */
public class StringUtilTest {

    @Test
    public void onlyElevenDigitMobileNumbersPass() {
        // Ten digits, a leading 2, a letter and null are all refused; only the eleven-digit number
        // starting with 1 passes.
        assertTrue(StringUtil.isMobile("13800000000"));
        assertFalse(StringUtil.isMobile("1380000000"));
        assertFalse(StringUtil.isMobile("23800000000"));
        assertFalse(StringUtil.isMobile("1380000000a"));
        assertFalse(StringUtil.isMobile(null));
    }

    @Test
    public void blankInputCountsAsEmpty() {
        // Whitespace alone and null count as empty; text with a character between spaces does not.
        assertTrue(StringUtil.isEmpty("   "));
        assertTrue(StringUtil.isEmpty((String) null));
        assertFalse(StringUtil.isEmpty(" 1 "));
    }
}
