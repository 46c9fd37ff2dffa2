/*
 * Part of the replacement for the credit-card entry view (not served by any registry here).
 */
package com.devmarvel.creditcardentry.library;

public enum CardType {
    VISA, MASTERCARD, AMEX, DISCOVER, INVALID;

    /**
     * The type from the number's leading digits, INVALID when none matches.
     */
    public static CardType fromNumber(String number) {
        if (number.matches("4\\d*")) {
            return VISA;
        } else if (number.matches("(5[1-5]|222[1-9]|22[3-9]\\d|2[3-6]\\d\\d|27[01]\\d|2720)\\d*")) {
            return MASTERCARD;
        } else if (number.matches("3[47]\\d*")) {
            return AMEX;
        } else if (number.matches("(6011|65|64[4-9])\\d*")) {
            return DISCOVER;
        }
        return INVALID;
    }
}
