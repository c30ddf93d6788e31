package com.seldania.pi.util.guide.listener;

/**
 * Told the index of each guide page as it is shown.
 */
public interface OnPageChangedListener {

    void onPageChanged(int page);
}
