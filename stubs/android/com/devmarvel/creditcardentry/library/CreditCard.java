/*
 * Part of the replacement for the credit-card entry view (not served by any registry here): the
 * values the form holds.
 */
package com.devmarvel.creditcardentry.library;

public class CreditCard {
    private final String cardNumber;
    private final String expDate;
    private final String securityCode;

    public CreditCard(String cardNumber, String expDate, String securityCode) {
        this.cardNumber = cardNumber;
        this.expDate = expDate;
        this.securityCode = securityCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    /**
     * From an expiry written MM/YY; null when it isn't.
     */
    public Integer getExpMonth() {
        return expDate.matches("\\d\\d/\\d\\d") ? Integer.parseInt(expDate.substring(0, 2)) : null;
    }

    public Integer getExpYear() {
        return expDate.matches("\\d\\d/\\d\\d") ? Integer.parseInt(expDate.substring(3)) : null;
    }

    public CardType getCardType() {
        return CardType.fromNumber(cardNumber.replaceAll(" ", ""));
    }
}
