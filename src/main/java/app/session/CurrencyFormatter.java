/*
 * Turns a whole-number string into text grouped by threes with '.' between groups, e.g. "-4000000"
 * gives "-4.000.000"; Long.parseLong throws NumberFormatException on null, empty or fractional
 * input.
 */
package app.session;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Formats an amount with "." thousands grouping: "4000000" → "4.000.000".
 */
public final class CurrencyFormatter {
    private CurrencyFormatter() {
    }

    public static String format(String amount) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        return new DecimalFormat("#,###", symbols).format(Long.parseLong(amount));
    }
}
