/*
 * Formats amount strings and doubles for display using en-US symbols. Values are first rounded to
 * three decimals, then negatives get currency formatting while other values get plain two-decimal
 * text.
 */
package com.pridarex.android.common;

import android.support.annotation.NonNull;

import com.google.common.base.Strings;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyHelper {

  /**
   * Null or empty input gives "-". A parse failure leaves the amount at 0.0, which gives "0.00".
   * For example "12.34567" rounds to 12.346 and prints as "12.35", while "-5" prints as "-$5.00".
   */
  public static String formatCurrency(String amount) {

    DecimalFormat format2 = new DecimalFormat("#.###", new DecimalFormatSymbols(getLocale()));

    if (Strings.isNullOrEmpty(amount)) {
      return "-";
    }
    NumberFormat country = NumberFormat.getCurrencyInstance(getLocale());
    double parseAmount = 0.0;
    try {
      parseAmount = Double.parseDouble(amount);
      parseAmount = Double.parseDouble(format2.format(parseAmount));
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (parseAmount < 0) {
      return "-" + country.format(-parseAmount);
    }
    return String.format("%.2f", parseAmount);

  }
  @NonNull private static Locale getLocale() {
    return new Locale("en","US");
    }

  /**
   * Null or empty input gives "0". A non-numeric value throws NumberFormatException from
   * parseDouble. Grouping separators are added, so "1234.5" becomes "1,234.5".
   */
  public static String formatNumber(String value) {
    if (Strings.isNullOrEmpty(value)) {
      return "0";
    }


    NumberFormat usFormat = NumberFormat.getInstance(getLocale());
    double parseAmount = Double.parseDouble(value);
    if (parseAmount < 0) {
      return "-" + usFormat.format(-parseAmount);
      }

    return usFormat.format(parseAmount);

  }
  public static String formatCurrency(double amount) {

    DecimalFormat format2 = new DecimalFormat("#.###", new DecimalFormatSymbols(getLocale()));

    double parseAmount = Double.parseDouble(format2.format(amount));
    NumberFormat country = NumberFormat.getCurrencyInstance(getLocale());
    if (parseAmount < 0) {
      return "-" + country.format(-parseAmount);
    }
    return String.format("%.2f", parseAmount);

  }
}
