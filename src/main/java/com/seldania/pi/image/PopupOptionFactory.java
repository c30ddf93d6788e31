/*
 * Builds a popup's option list by pairing each entry of optionValues with the label at the same
 * index in optionLabels.
 */
package com.seldania.pi.image;

import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.feature.knowledge.bean.KLPopupOptionValue;

import java.util.ArrayList;
import java.util.List;

/**
 * optionLabels is filled from App.getInstance() when the class is first loaded, so the application
 * instance must exist before any member here is used.
 */
public class PopupOptionFactory {

    // 本地常量：选项 value
    public static final String[] optionValues = {"2", "1", "3", "4"};

    // 本地常量：选项显示文本
    public static final String[] optionLabels = {
            App.getInstance().getString(R.string.mbazi),
            App.getInstance().getString(R.string.ybazi),
            App.getInstance().getString(R.string.luntibazi),
            App.getInstance().getString(R.string.puzi)
    };

    /**
     * Marks as selected only the entry whose value equals selectedValue, so "3" flags the third
     * entry; a null or unknown value leaves every entry unselected.
     */
    public static List<KLPopupOptionValue> buildOptions(int type, String selectedValue) {
        List<KLPopupOptionValue> list = new ArrayList<>();

        for (int i = 0; i < optionValues.length; i++) {
            list.add(
                    new KLPopupOptionValue(
                            type,
                            optionValues[i],
                            optionLabels[i],
                            optionValues[i].equals(selectedValue)
                    )
            );
        }

        return list;
    }
}
