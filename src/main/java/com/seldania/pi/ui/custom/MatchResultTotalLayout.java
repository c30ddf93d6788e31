/*
 * Shows a match result's coordination description: the heading is the title followed directly by
 * the keyword with no separator, and the paragraph goes in the text below it. The entity and its
 * coordination description must be non-null, as both are dereferenced without checks.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldania.pi.data.model.MatchResultEntity;

public class MatchResultTotalLayout extends RelativeLayout {

    private TextView titleText;
    private TextView paragraphText;

    public MatchResultTotalLayout(Context context) {
        super(context);
    }

    public MatchResultTotalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(MatchResultEntity resultEntity) {
        titleText.setText(resultEntity.getCoordination_description().getTitle() +
                resultEntity.getCoordination_description().getKeyword());
        paragraphText.setText(resultEntity.getCoordination_description().getParagraph());
    }
}
