/*
 * Measures string length with any character outside ASCII counted twice, and installs on an
 * EditText a filter that rejects any edit whose weighted length would exceed a maximum. The
 * class's own filter accepts input unchanged; the limit comes from the anonymous filter built in
 * lengthFilter.
 */
package com.seldania.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class LengthFilterUtil implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Returning null keeps the proposed text as it is.
        return null;
    }

    //获取字符串的长度，如果有中文，则每个中文字符为2个字符
    public static int getCharacterNum(final String content) {
        if (null == content || "".equals(content)) {
            return 0;
        } else {
            // For "ab中文": 4 characters plus 2 wide ones gives 6.
            return content.length() + getChineseNum(content);
        }
    }

    // 返回中文的字数
    public static int getChineseNum(String s) {

        int num = 0;
        char[] myChar = s.toCharArray();
        for (int i = 0; i < myChar.length; i++) {
            // The cast to byte and back leaves only characters 0–127 and U+FF80–U+FFFF unchanged,
            // so every other character counts as wide, accented Latin letters included.
            if ((char) (byte) myChar[i] != myChar[i]) {
                num++;
            }
        }
        return num;
    }

    /**
     * 最大输入长度
     *
     * @param max_length 最大字符数
     */

    public static void lengthFilter(final Context context, final EditText editText, final int max_length, final String notice) {
        // Extends LengthFilter but overrides filter, so the inherited per-char limit is not
        // applied; max_length is measured in weighted units.
        InputFilter[] filters = {new InputFilter.LengthFilter(max_length) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // dest still contains the text being replaced, so that text is subtracted here.
                int keep = max_length - (getCharacterNum(dest.toString()) - getCharacterNum(dest.subSequence(dstart, dend).toString()) + getCharacterNum(source.toString()));

                // With max 6, dest "abcd", empty selection and source "中": keep = 6 - (4 - 0 + 2)
                // = 0, so the edit is accepted. A second "中" gives -2, and returning "" drops the
                // whole insertion rather than trimming it.
                return (keep < 0) ? "" : source;
            }
        }};
        // Replaces any filters the EditText already had.
        editText.setFilters(filters);

    }
}
