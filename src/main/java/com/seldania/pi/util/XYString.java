/*
 * Static string helpers: money formatting with two decimals, a regex check for decimal-looking
 * text, and strict validation of a date string against a pattern.
 */
package com.seldania.pi.util;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

public class XYString {

    /**
     * 钱保留二位小数
     * @return
     */
    public static String format(double money) {
        // Zero gives "0", not "0.00". Below 1 the leading zero is kept (0.5 → "0.50"); from 1
        // upward the other pattern is used (12.3 → "12.30"). Negative values fall in the first
        // branch (-3 → "-3.00").
        if (money == 0){
            return "0";
        }
        if(money<1){
            BigDecimal big=new BigDecimal(money);
            DecimalFormat formater=new DecimalFormat("#####0.00");
            return formater.format(big);
        }
        BigDecimal big=new BigDecimal(money);
        DecimalFormat formater=new DecimalFormat("######.00");
        return formater.format(big);

    }

    /**
     * Allows an optional sign, then at least one digit with at most one dot; amount must not be null.
     */
    public static boolean isDoubleOrFloat(String amount) {
        // Examples: "-3." and ".5" match, but "." and "1.2.3" do not.
        return  Pattern.compile("^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$").matcher(amount).matches();
    }

    /**
     * 判断字符串是否是一个合法的时间字符串，且按格式重新格式化后与原串一致。
     * @param input
     * @param date_format
     * @return
     */
    public static boolean isRightDateStr(String input, String date_format) {
        boolean convertSuccess=true;
        DateFormat format = new SimpleDateFormat(date_format);
        try {
            // 设置lenient为false.
            // 否则SimpleDateFormat会比较宽松地验证日期，比如2007/02/29会被接受，并转换成2007/03/01
            format.setLenient(false);
            format.parse(input);

            // The round trip rejects text that parses but formats differently, such as an unpadded
            // single-digit field where the pattern pads it. It also rejects trailing characters
            // that parse alone would ignore.
            if (!input.equals(format.format(format.parse(input)))) {
                convertSuccess=false;
            }


        } catch (ParseException e) {
            convertSuccess=false;
        }
        return convertSuccess;
    }
}
