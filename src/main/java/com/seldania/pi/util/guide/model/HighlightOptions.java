/*
 * Carries per-highlight options, here the decoration callback. Builder fills one instance and
 * build returns that same instance, so setter calls made after build still change it.
 */
package com.seldania.pi.util.guide.model;

import com.seldania.pi.util.guide.listener.OnHighlightDrewListener;

/**
 * Extra settings of one highlight.
 */
public class HighlightOptions {

    public OnHighlightDrewListener onHighlightDrewListener;

    public static class Builder {

        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnHighlightDrewListener(OnHighlightDrewListener listener) {
            options.onHighlightDrewListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
