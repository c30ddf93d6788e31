/*
 * Copies the views of the inflated tarot screen into the matching fields of a TarotActivity and
 * clears them again. bind looks up each view by its resource id through the ButterKnife finder and
 * casts it to the field's type. unbind sets the same nine fields back to null, so the fields are
 * only usable between a bind call and the following unbind call.
 */
package com.seldania.pi.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.ui.custom.tarot.TarotCardExpandLayout;
import com.seldania.pi.ui.custom.tarot.TarotThemeSelectLayout;
import com.seldania.pi.ui.custom.tarot.TarotThemeSelectedLayout;

public class TarotActivity$$ViewBinder<T extends TarotActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required. The finder raises an error when the id is absent or the view
        // has the wrong type, and the quoted text names the field in that message. A layout
        // missing any of these ids therefore fails at bind time rather than on first use.
        view = finder.findRequiredView(source, R.id.headerLayout, "field 'headerLayout'");
        target.headerLayout = (ReportNavLayout) finder.castView(view, R.id.headerLayout, "field 'headerLayout'");
        // Here the resource id and the field name differ (tarotThemeSelectLayout into
        // tarotTypeSelectLayout, and below layout_sign into mLayoutSign). Renaming either side
        // means editing the id, the field and the message text together.
        view = finder.findRequiredView(source, R.id.tarotThemeSelectLayout, "field 'tarotTypeSelectLayout'");
        target.tarotTypeSelectLayout = (TarotThemeSelectLayout) finder.castView(view, R.id.tarotThemeSelectLayout, "field 'tarotTypeSelectLayout'");
        view = finder.findRequiredView(source, R.id.mTarotThemeSelectedLayout, "field 'mTarotThemeSelectedLayout'");
        target.mTarotThemeSelectedLayout = (TarotThemeSelectedLayout) finder.castView(view, R.id.mTarotThemeSelectedLayout, "field 'mTarotThemeSelectedLayout'");
        view = finder.findRequiredView(source, R.id.mTarotCardExpandLayout, "field 'mTarotCardExpandLayout'");
        target.mTarotCardExpandLayout = (TarotCardExpandLayout) finder.castView(view, R.id.mTarotCardExpandLayout, "field 'mTarotCardExpandLayout'");
        view = finder.findRequiredView(source, R.id.mLayoutTarotContainer, "field 'mLayoutTarotContainer'");
        target.mLayoutTarotContainer = (FrameLayout) finder.castView(view, R.id.mLayoutTarotContainer, "field 'mLayoutTarotContainer'");
        view = finder.findRequiredView(source, R.id.mLayoutContainer, "field 'mLayoutContainer'");
        target.mLayoutContainer = (FrameLayout) finder.castView(view, R.id.mLayoutContainer, "field 'mLayoutContainer'");
        view = finder.findRequiredView(source, R.id.mEmptyLayout, "field 'mEmptyLayout'");
        target.mEmptyLayout = (EmptyLayout) finder.castView(view, R.id.mEmptyLayout, "field 'mEmptyLayout'");
        view = finder.findRequiredView(source, R.id.layout_sign, "field 'mLayoutSign'");
        target.mLayoutSign = (FrameLayout) finder.castView(view, R.id.layout_sign, "field 'mLayoutSign'");
        view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
        target.mIvBackground = (ImageView) finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    }
    @Override
    public void unbind(T target) {
        // Nulling the fields drops this binder's references to the views. Any use of these fields
        // after this call dereferences null.
        target.headerLayout = null;
        target.tarotTypeSelectLayout = null;
        target.mTarotThemeSelectedLayout = null;
        target.mTarotCardExpandLayout = null;
        target.mLayoutTarotContainer = null;
        target.mLayoutContainer = null;
        target.mEmptyLayout = null;
        target.mLayoutSign = null;
        target.mIvBackground = null;
    }
}
