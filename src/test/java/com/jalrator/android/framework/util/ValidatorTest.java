/*
 * Checks the form rules for mobile numbers and passwords, and the letters-and-digits check used
 * for barcodes.
 */
package com.jalrator.android.framework.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules the account forms state: "手机格式不正确" and "密码需满8位，包含字母、数字和符号三种", and the
 * barcode check of the purchase labels.
 */
public class ValidatorTest {

    @Test
    public void mobileIsElevenDigitsStartingWith1AndThreeToNine() {
        assertTrue(Validator.isMobile("13800000001"));
        assertTrue(Validator.isMobile("19912345678"));
        // A 2 as the second digit is rejected even though the length is right; the next two cases
        // fail on length (10 and 12 digits).
        assertFalse(Validator.isMobile("12800000001"));
        assertFalse(Validator.isMobile("1380000000"));
        assertFalse(Validator.isMobile("138000000012"));
        assertFalse(Validator.isMobile("1380000000a"));
        assertFalse(Validator.isMobile(null));
    }

    @Test
    public void passwordNeedsEightCharactersWithLetterDigitAndSymbol() {
        assertTrue(Validator.isValidPassword("abc123!@"));
        // Seven characters fail on length alone, although letters, digits and symbols are all
        // present.
        assertFalse(Validator.isValidPassword("ab12!@x"));
        assertFalse(Validator.isValidPassword("abcdefg1"));
        assertFalse(Validator.isValidPassword("abcdefg!"));
        assertFalse(Validator.isValidPassword("1234567!"));
        // A space does not count as the symbol a password needs.
        assertFalse(Validator.isValidPassword("abc 1234"));
        assertFalse(Validator.isValidPassword(null));
    }

    @Test
    public void barcodeCodeMustBeLettersAndDigitsOnly() {
        assertTrue(Validator.isAlphanumeric("AB12cd"));
        assertFalse(Validator.isAlphanumeric("AB-12"));
        assertFalse(Validator.isAlphanumeric("商品12"));
        // The empty string is rejected rather than passing vacuously.
        assertFalse(Validator.isAlphanumeric(""));
    }
}
