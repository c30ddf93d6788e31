package com.seldania.pi.util.guide;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.seldania.pi.util.guide.core.Builder;

/**
 * Entry point of the newbie guide: an overlay over the screen that dims it, leaves holes around
 * the highlighted views and shows a tip layout, page by page.
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }
}
