/*
 * Widens the gap between paragraphs of a TextView by replacing the line feed of each "\r\n" pair
 * with a one-pixel-wide image span whose height adds extra vertical space.
 */
package com.seldania.pi.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.seldania.pi.R;

import java.util.ArrayList;
import java.util.List;

public class ParagraphUtil {
    public static void setParagraphSpacing(Context context, TextView textView, String text) {
        // Text without line breaks is set as it is. A null text throws.
        if (!text.contains("\n")) {
            textView.setText(text);
            return;
        }

        // Only "\r\n" pairs are recorded, so text broken by bare "\n" passes the check above but
        // gets no spans; each search restarts two characters past the last match.
        int index = text.indexOf("\r\n");
        List<Integer> paragraphSymbolPositions = new ArrayList<>();
        if (index != -1) {
            paragraphSymbolPositions.add(index);
        }

        while (index != -1) {
            index = text.indexOf("\r\n", index + 2);
            if (index != -1) {
                paragraphSymbolPositions.add(index);
            }
        }

        int lineHeight = textView.getLineHeight();

        // 使用 SpannableString 处理创建带间距的文本
        SpannableString spannableString = new SpannableString(text);

        Drawable drawable = ContextCompat.getDrawable(context,
                R.drawable.bg_spicing_1_y_24dp);

        float density = context.getResources().getDisplayMetrics().density;
        float minPadding = 10 * density;

        // Example: density 2 gives minPadding 20; with lineHeight 50 the height is 20 + (50 - 20)
        // / 1.2 = 45 pixels.
        drawable.setBounds(0, 0, 1, (int) (minPadding + (lineHeight - minPadding) / 1.2));

        for (int position : paragraphSymbolPositions) {
            // position + 1 covers the "\n" of the pair, so the image stands in for that character;
            // all spans share one drawable.
            spannableString.setSpan(new ImageSpan(drawable), position + 1, position + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }
}
