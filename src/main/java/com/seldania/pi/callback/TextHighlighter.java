/*
 * Wraps marked substrings of text in bold, coloured HTML so that a text view can render them
 * highlighted. The single-string highlight does the replacement, and both list forms apply it to
 * each paragraph in order and return a new list.
 */
package com.seldania.pi.callback;

import android.util.ArrayMap;

import com.seldania.pi.manager.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 用于将文本多个特殊字符替换成高亮字符串的工具类
 */

public class TextHighlighter {

    /**
     * 将并列的列表内多项高亮,例如主导语句，各个段落等
     *
     * @param paragraphs       文本列表或段落列表
     * @param specialTextMap   替换列表
     * @param highlightedColor 高亮字体的颜色
     */
    public static List<String> highlightAll(List<String> paragraphs,
                                            ArrayMap<String, String> specialTextMap, String highlightedColor) {
        List<String> result = new ArrayList<>();
        for (String text : paragraphs) {
            String resultText = highlight(specialTextMap, text, highlightedColor);
            result.add(resultText);
        }

        return result;
    }

    /**
     * The paragraph-list form, called as highlight(list, map, colour); same as highlightAll.
     */
    public static List<String> highlight(List<String> paragraphs,
                                         ArrayMap<String, String> specialTextMap, String highlightedColor) {
        return highlightAll(paragraphs, specialTextMap, highlightedColor);
    }

    /**
     * Returns text unchanged when the map is null or empty. Otherwise each key is replaced by its
     * wrapped value: key "{a}", value "Tom" and colour "#81d3ff" turn "Hi {a}" into "Hi <b><font
     * color='#81d3ff'>Tom</font></b>".
     */
    public static String highlight(ArrayMap<String, String> specialTextMap, String text, String highlightedColor) {
        if (specialTextMap != null && specialTextMap.size() > 0) {
            Set<String> keys = specialTextMap.keySet();

            for (String key : keys) {
                String value = specialTextMap.get(key);

                // On Huawei sessions, this fixed phrase is removed from each value before it is
                // wrapped.
                if(SessionManager.getInstance().isHuawei()){
                    value = value.replace("全面分析个人流年运势，","");
                }
                String highlightedText = "<b><font color='" + highlightedColor + "'>" + value + "</font></b>";
                // Keys are applied in map order to the text as already changed, so a key that
                // occurs inside an earlier inserted value is replaced too.
                text = text.replace(key, highlightedText);
            }

        }

        return text;
    }
}
