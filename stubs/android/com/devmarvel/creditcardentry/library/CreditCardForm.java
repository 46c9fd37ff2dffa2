/*
 * Replacement for the credit-card entry view (not served by any registry here): card number,
 * expiry (MM/YY) and security code fields, with the Luhn check and the card type from the number.
 */
package com.devmarvel.creditcardentry.library;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Calendar;

public class CreditCardForm extends LinearLayout {
    private final EditText cardNumber;
    private final EditText expDate;
    private final EditText securityCode;

    public CreditCardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        cardNumber = addField(context, "Card number", 3);
        expDate = addField(context, "MM/YY", 1);
        securityCode = addField(context, "CVC", 1);
    }

    private EditText addField(Context context, String hint, int weight) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    /**
     * nextField is ignored in this stub; in the library, passing true moves focus on to the next
     * field.
     */
    public void setCardNumber(String number, boolean nextField) {
        cardNumber.setText(number);
    }

    public void setExpDate(String date, boolean nextField) {
        expDate.setText(date);
    }

    public void setSecurityCode(String code, boolean nextField) {
        securityCode.setText(code);
    }

    public CreditCard getCreditCard() {
        return new CreditCard(cardNumber.getText().toString(), expDate.getText().toString(),
                securityCode.getText().toString());
    }

    /**
     * A known card type whose number passes the Luhn check, an expiry not in the past and a
     * security code of 4 digits for AMEX, 3 for the others.
     */
    public boolean isCreditCardValid() {
        CreditCard card = getCreditCard();
        String number = card.getCardNumber().replaceAll(" ", "");
        if (card.getCardType() == CardType.INVALID || !luhn(number)) {
            return false;
        }
        Integer month = card.getExpMonth();
        if (month == null || month < 1 || month > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int expiry = (2000 + card.getExpYear()) * 12 + month;
        if (expiry < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) {
            return false;
        }
        return card.getSecurityCode().matches(card.getCardType() == CardType.AMEX ? "\\d{4}" : "\\d{3}");
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
