/*
 * Formats numeric strings for display and validates phone numbers. formatNumber and multiplyFormat
 * share one lazily created grouping DecimalFormat. formatNumber switches to the price_yi4 resource
 * format, scaled by YI_UNIT, when the integer part has nine or more digits.
 */
package com.taldatec.mars24.utils;

import android.text.TextUtils;

import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;

import java.text.DecimalFormat;

public class NumberFormatUtils {

    private static DecimalFormat decimalFormat;
    private static DecimalFormat oneDecimalFormat;
    /**
     * Equal to 100,000,000; formatNumber divides large integer parts by it.
     */
    private static long YI_UNIT =1_0000_0000;
    /**
     * Matches exactly 11 digits starting with 1 and a second digit from 3 to 9: '13812345678'
     * passes and '12345678901' fails. Null or empty input returns false.
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        } else {
            return phoneNumber.matches("[1][3456789]\\d{9}");
        }
    }

    /**
     * Splits off the fraction first, strips commas and a leading minus from the integer part, then
     * groups it and re-appends the fraction: '-1234567.89' becomes '1,234,567.89'. With nine or
     * more integer digits the fraction is dropped and '123456789' gives 1.23456789 to price_yi4.
     * Unparseable input such as 'abc' is returned as processed so far.
     */
    public static String formatNumber(String number) {
        String strPrice = "";
        String suffix = "";
        try {
            if(TextUtils.isEmpty(number)){
                return strPrice;
            }
            if (number.indexOf('.') != -1) {
                suffix = number.substring(number.indexOf('.'), number.length());
                number = number.substring(0,
                        number.indexOf('.'));
            }
            number = number.replace(",", "");
            if (number.startsWith("-")) {
                number = number.substring(1);
            }
            if (number.length() >= 9) {
                double yi = Double.valueOf(number) / YI_UNIT;
                strPrice = String.format(
                        MarsApplication.getContext().getString(R.string.price_yi4), yi);
            }else{
                if (decimalFormat == null) {
                    decimalFormat = new DecimalFormat("###,###");
                }
                strPrice = new StringBuffer().append(decimalFormat.format(Double.valueOf(number))).append(suffix).toString();
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
            return number;
        }
        return strPrice;
    }

    public static String multiplyFormat(String price, String amount) {
        try {
            if (decimalFormat == null) {
                decimalFormat = new DecimalFormat("###,###");
            }
            // The product is computed through BigDecimal, then formatted with no fraction digits
            // under DecimalFormat's default half-even rounding: price '1.5' and amount '3' give
            // 4.5, shown as '4'. Any parse failure returns price unchanged.
            Double multiply = PriceFormatter.multiply2(Double.valueOf(price), Double.valueOf(amount));
            return decimalFormat.format(multiply);
        } catch (Exception e) {
            return price;
        }
    }

    //保留一位小数
    public static String formatDecimal(double price) {
        // One decimal place with half-even rounding: 3.14159 gives '3.1'.
        try {
            if (oneDecimalFormat == null) {
                oneDecimalFormat = new DecimalFormat("0.0");
            }
            return oneDecimalFormat.format(price);
        } catch (Exception e) {
            return String.valueOf(price);
        }
    }
}
