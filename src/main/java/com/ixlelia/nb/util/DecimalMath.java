/*
 * Adds two decimal strings exactly with BigDecimal and returns the sum as text. A non-numeric
 * argument throws NumberFormatException.
 */
package com.ixlelia.nb.util;

import java.math.BigDecimal;

public class DecimalMath {
    public static String addDecimals(String argument1, String argument2) {
        BigDecimal decimal1 = new BigDecimal(argument1);
        BigDecimal decimal2 = new BigDecimal(argument2);
        BigDecimal total = decimal1.add(decimal2);
        return total.toString();
    }
}
