/*
 * Computes the lowercase hex MD5 of a string, with bytesToHex turning each digest byte into two
 * hex digits.
 */
package com.seldania.utils;

import java.security.MessageDigest;

public class MD5Util {

    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            // Maps signed bytes -128..-1 to 128..255; for example, -1 becomes 255, which is "ff".
            if (digital < 0) {
                digital += 256;
            }
            // Pads so each byte gives exactly two digits; for example, 10 becomes "0a".
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }

    public static String getMD5(String base) {
        String s = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset. On any failure the method returns "".
            byte[] digest = md.digest(base.getBytes());
            s = bytesToHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s.toLowerCase();
    }
}
