/*
 * Static helpers that turn numbers, byte arrays, durations, paths and money amounts into display
 * strings, plus parsers that fall back to zero. The amount stylers look up the currency prefix
 * through getAmountSy and size text through ScreenUtil.sp2px. Both public duration methods feed
 * into the package-private two-argument millisToString. Nothing is shared between calls: each
 * method builds its own builders and formatters.
 */
package com.seldania.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Random;

public class StringUtil {

    public static final String TAG = "VLC/Util/StringUtil";
    

    /**
     * Check if start begins with one of the strings in list
     * @param list
     * @param start
     * @return
     */
    static boolean StartsWith(String[] list, String start) {
        // Returns true as soon as start begins with any entry of list. An empty list gives false.
        for(String list_item : list) {
            if (start.startsWith(list_item)) return true;
        }
        return false;
    }

    public static String blackCodeDeCode(String code){
        // The characters are reversed, then Long.decode reads the result: a leading 0x, 0X or #
        // means hex, a leading 0 means octal, and anything else means decimal. Text that fits none
        // of these throws NumberFormatException.
        return String.valueOf(Long.decode(new StringBuffer(code).reverse().toString()));
    }

    public static String blackCodeEnCode(String code){
        // Parses code as a decimal long, writes it as upper-case hex and reverses the digits, e.g.
        // "4096" gives "1000" and then "0001". Non-numeric input throws NumberFormatException.
        return new StringBuffer(Long.toHexString(Long.valueOf(Long.parseLong(code))).toUpperCase()).reverse().toString();
    }
    public static String byte2hex(byte[] buffer) {
        /**
         *	byte to string
         *
         */
        String tmp = null;
        StringBuilder sb = new StringBuilder();
        // Each byte becomes two lower-case hex digits, high nibble first. The & 0x0F drops the
        // sign bits that >> copies in, so byte -1 gives "f" then "f", that is "ff".
        for (int i = 0; i < buffer.length; i++) {
            // Get higher 4
            tmp = (Integer.toHexString((buffer[i] >> 4) & 0x0F));
            sb.append(tmp);
            // Get lower 4
            tmp = (Integer.toHexString(buffer[i] & 0x0F));
            sb.append(tmp);
        }
        return sb.toString();
    }

    public static SpannableStringBuilder formatCoast(Context context, String str) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        // Only the first character of the currency prefix is shrunk, and str must contain the
        // whole prefix, trailing space included, because its index starts the span. The part after
        // the first '.' is shrunk to the same 9sp.
        ssb.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(context, 9)), str.indexOf(StringUtil.getAmountSy()), str.indexOf(StringUtil.getAmountSy()) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (str.contains(".")) {
            ssb.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(context, 9)), str.indexOf(".") + 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    public static SpannableStringBuilder formatCoast2(Context context, String str) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ssb.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(context, 9)), str.indexOf(StringUtil.getAmountSy()), str.indexOf(StringUtil.getAmountSy()) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same prefix shrink as formatCoast, but the small text runs from the first 元 to the end.
        if (str.contains("元")) {
            ssb.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(context, 9)), str.indexOf("元"), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    public static String formatRateString(float mRate) {
        // Locale.US keeps '.' as the separator, so 1.5f gives "1.50x".
        return String.format(Locale.US, "%.2fx", mRate);
    }

    public static String getAmountSy() {
        // Html.fromHtml resolves the &yen entity to one character and the space is appended after
        // it. formatCoast and formatCoast2 search for exactly this two-character string.
        return String.valueOf(Html.fromHtml("&yen") + " ");
    }

    /**
     * Remove all characters before the last '/'. Used to strip the path
     * from the filenames.
     * @param path The path of the file, or null.
     * @return The filename, or the empty string.
     */
    public static String getName(String path) {
        if (path == null)
            return "";
        // "a/b/c.mp3" gives "c.mp3", a path ending in '/' gives "", and a path without '/' is
        // returned unchanged.
        final int end = path.lastIndexOf('/');
        if (end > -1)
            return path.substring(end + 1);
        else
            return path;
    }

    /**
     * Get a random string
     * @param length
     * @return
     */
    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random rand = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Picks uniformly among 62 letters and digits. A length of zero or less returns "".
            int index = rand.nextInt(str.length());
            char c = str.charAt(index);
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Convert duration to a string
     * e.g. 01:52:31
     * @param millis
     * @return
     */
    public static String millisToString(long millis) {
        return millisToString(millis, false);
    }

    public static String millisToText(long millis) {
        return millisToString(millis, true);
    }

    public static boolean nullEquals(String a, String b) {
        return a == null ? (b == null) : a.equals(b);
    }

    public static String randomString(int randomStringLength) {
        String ret = "";
        try {
            byte[] tmp = new byte[randomStringLength];
            // Filled from a secure random source, so each call gives an independent string.
            new java.security.SecureRandom().nextBytes(tmp);
            // The result has two hex characters per byte, so 8 bytes give 16 characters. Any
            // exception, such as a negative length failing the allocation, leaves ret as "".
            ret = byte2hex(tmp);
        } catch (Exception e) {
            // nothing
        }
        return ret;
    }

    /**
     * Get readable file size (kB, MB, GB...)
     * @param size
     * @return
     */
    public static String readableFileSize(long size) {
        // Zero and negative sizes return before the logarithm, which is undefined for them.
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "kB", "MB", "GB", "TB" };
        // The int cast truncates to the largest power of 1024 not above size. For 1536 the ratio
        // is about 1.06, so digitGroups is 1 and the result is "1.5 kB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        DecimalFormat df = new DecimalFormat("#,##0.#");
        return df.format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static Double str2Double(String str) {
        Double temp = 0.0;
        try {
            // Unparsable text logs a stack trace and yields zero, the same in all four str2
            // methods, so callers cannot tell bad input from a real zero. For str2Int, "1.5" and
            // "3000000000" both give 0.
            temp = Double.valueOf(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return temp;
    }

    public static Float str2Float(String str) {
        float temp = 0.0f;
        try {
            temp = Float.valueOf(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return temp;
    }

    public static int str2Int(String str) {
        int temp = 0;
        try {
            temp = Integer.valueOf(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return temp;
    }

    public static Long str2Long(String str) {
        long temp = 0L;
        try {
            temp = Long.valueOf(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return temp;
    }






    public static String strToUnicode(String str)
    {
        if (str == null)
        {
            str = "";
        }
        // Each char becomes four lower-case hex digits, high byte then low byte, each padded to
        // two. For example, 'A' (0x41) gives "0041". Null is treated as an empty string.
        StringBuffer unicode = new StringBuffer(1000);
        unicode.setLength(0);
        for (int i = 0; i < str.length(); i++)
        {
            char c = str.charAt(i);
            String s = Integer.toHexString(c >> 8); // 取出高8位
            if (s.length() == 1)
            {
                unicode.append("0");
            }
            unicode.append(s);
            s = Integer.toHexString(c & 0xff); // 取出低8位
            if (s.length() == 1)
            {
                unicode.append("0");
            }
            unicode.append(s);
        }
        return new String(unicode);
    }

    /**
     * Strip trailing '/'
     * @param path
     * @return the string without a trailing '/'
     */
    public static String stripTrailingSlash(String path) {
        // Removes a single trailing '/', so "a//" becomes "a/". A lone "/" comes back unchanged
        // because of the length check.
        if (path.endsWith("/") && path.length() > 1) {
            return path.substring(0, path.length() - 1);
        } else {
            return path;
        }
    }


    /**
     * 将大数据的金额 每三位逗号分隔
     *
     * @return
     */
    public static String thousandsToFormat(double number) {
        // Values below 1, negatives included, use a forced integer zero, so 0.5 prints "0.5"
        // rather than ".5". Values of 1 or more use the other pattern, e.g. 1234567.89 prints
        // "1,234,567.9". Separators follow the default locale.
        if (number == 0.0) {
            return "0.0";
        } else if (number < 1) {
            BigDecimal bd = new BigDecimal(number);
            DecimalFormat df = new DecimalFormat(",###,##0.0");
            return df.format(bd);
        } else {
            BigDecimal bd = new BigDecimal(number);
            DecimalFormat df = new DecimalFormat(",###,###.0");
            return df.format(bd);
        }
    }

    /**
     * 将大数据的金额 每三位逗号分隔 2位小数
     *
     * @return
     */
    public static String thousandsToFormat2(double number) {
        // Same branching with two forced decimals: 0.5 gives "0.50" and 1234.5 gives "1,234.50".
        if (number == 0.0) {
            return "0.00";
        } else if (number < 1) {
            BigDecimal bd = new BigDecimal(number);
            DecimalFormat df = new DecimalFormat(",###,##0.00");
            return df.format(bd);
        } else {
            BigDecimal bd = new BigDecimal(number);
            DecimalFormat df = new DecimalFormat(",###,###.00");
            return df.format(bd);
        }
    }

    /**
     * Convert duration to a string, optionally in text
     * e.g. 01:52:31 vs 1h52min
     * @param millis
     * @param text
     * @return
     */
    static String millisToString(long millis, boolean text) {
        // The sign is set aside and the absolute value is split by repeated division, dropping
        // fractions of a second. For 6751000 ms this gives 6751 s, so sec is 31, then 112 min, so
        // min is 52, and 1 hour is left in millis.
        boolean negative = millis < 0;
        millis = java.lang.Math.abs(millis);

        millis /= 1000;
        int sec = (int) (millis % 60);
        millis /= 60;
        int min = (int) (millis % 60);
        millis /= 60;
        int hours = (int) millis;

        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        format.applyPattern("00");

        String time;
        if (text) {
            // After the divisions millis holds whole hours, so this tests hours > 0. The example
            // gives "1h52min", 75000 ms gives "1min" and 5000 ms gives "5s".
            if (millis > 0)
                time = (negative ? "-" : "") +  hours + "h" + (format.format(min)) +"min";
            else if (min > 0)
                time = (negative ? "-" : "") +  min + "min";
            else
                time = (negative ? "-" : "") +  sec + "s";
        } else {
            // Clock form gives "1:52:31" for the example. Without hours, minutes are unpadded, so
            // 75000 ms gives "1:15".
            if (millis > 0)
                time = (negative ? "-" : "") +  hours + ":" + (format.format(min))+":"+format.format(sec);
            else
                time = (negative ? "-" : "") +  min+":"+format.format(sec);
        }
        return time;
    }
}
