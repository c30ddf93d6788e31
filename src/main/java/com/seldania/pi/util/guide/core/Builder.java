/*
 * Fluent builder for a guide: each setter stores its value and returns the builder, and show
 * passes everything to a new Controller and starts it. The Controller reads these package-private
 * fields directly, so the values present when show is called are the ones used.
 */
package com.seldania.pi.util.guide.core;

import android.app.Activity;

import com.seldania.pi.util.guide.listener.OnGuideChangedListener;
import com.seldania.pi.util.guide.listener.OnPageChangedListener;
import com.seldania.pi.util.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a guide's pages and settings. label names the guide for the count of how often it has
 * been shown; unless alwaysShow is set it is shown at most showCounts times.
 */
public class Builder {

    final Activity activity;
    /**
     * Preferences key for the show count, so guides that keep the same label share one count.
     */
    String label = "";
    boolean alwaysShow;
    /**
     * With the default of 1 and alwaysShow off, a guide appears once per label.
     */
    int showCounts = 1;
    OnGuideChangedListener onGuideChangedListener;
    OnPageChangedListener onPageChangedListener;
    /**
     * Pages are shown in insertion order. An empty list makes Controller.show return without
     * showing anything.
     */
    final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Builder setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
