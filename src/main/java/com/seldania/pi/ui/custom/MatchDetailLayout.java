package com.seldania.pi.ui.custom;

import android.widget.RelativeLayout;

public class MatchDetailLayout extends RelativeLayout {

    /**
     * For subclasses only. It passes a null context to the parent.
     */
    protected MatchDetailLayout(){
        super(null);
    }
}
