/*
 * Formats prices scaled by WAN_UNIT or YI_UNIT through string resources, and does arithmetic on
 * doubles through BigDecimal so that decimal inputs do not pick up binary rounding error.
 */
package com.taldatec.mars24.utils;

import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;

import java.math.BigDecimal;

public class PriceFormatter {
    private static  long YI_UNIT = 1_0000_0000;
    private static  long WAN_UNIT = 1_0000;

    /**
     * Values above WAN_UNIT but below YI_UNIT are divided by WAN_UNIT for price_wan, so 25000
     * passes 2.5. Values above YI_UNIT go to price_yi. All others, including exactly 10000 because
     * the comparisons are strict, go unscaled to keep_two_decimal.
     */
    public static String formatPrice(double price){
        String resultPrice;
        if (((price / WAN_UNIT > 1) && ( price / YI_UNIT < 1))) {
            double wan = price / WAN_UNIT;
            resultPrice = String.format(
                    MarsApplication.getContext().getString(R.string.price_wan), wan);
        } else if (price / YI_UNIT > 1) {
            double yi = price / YI_UNIT;
            resultPrice = String.format(
                    MarsApplication.getContext().getString(R.string.price_yi), yi);
        } else {
            resultPrice = String.format(
                    MarsApplication.getContext().getString(R.string.keep_two_decimal), price);
        }
        return resultPrice;
    }

    /**
     * 对double数据进行取精度.
     */
    public static double subtract2(double f1, double f2) {
        // BigDecimal.valueOf takes each argument's decimal text (0.1 stays 0.1), and the result is
        // converted back to double.
        BigDecimal b1 = BigDecimal.valueOf(f1);
        BigDecimal b2 = BigDecimal.valueOf(f2);
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 0.1 times 3 gives 0.3 here, where plain double multiplication gives 0.30000000000000004.
     */
    public static double multiply2(double f1, double f2) {
        BigDecimal b1 = BigDecimal.valueOf(f1);
        BigDecimal b2 = BigDecimal.valueOf(f2);
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Rounds the quotient half up to scale decimal places: 1 divided by 3 at scale 2 gives 0.33. A
     * zero divisor makes BigDecimal throw ArithmeticException.
     */
    public static double divide2(double f1, double f2, int scale) {
        BigDecimal b1 = BigDecimal.valueOf(f1);
        BigDecimal b2 = BigDecimal.valueOf(f2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
