package com.seldania.pi.util.guide.listener;

import android.view.View;

import com.seldania.pi.util.guide.core.Controller;

/**
 * Told when a page's tip layout has been inflated, to place or fill it.
 */
public interface OnLayoutInflatedListener {

    void onLayoutInflated(View view, Controller controller);
}
