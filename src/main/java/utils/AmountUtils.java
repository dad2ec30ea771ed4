package utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats an amount of money as text with two decimals; empty or unreadable text gives "0.00".
 */
public class AmountUtils {

    public static String format(String amount) {
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }
}
