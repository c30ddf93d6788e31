/*
 * Wires a CharacterContentAdapter.ViewHolder to its row views: bind looks up each required view
 * under the given source by id, casts it to the field's type and stores it on the holder, and
 * unbind clears the same four fields.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

public class CharacterContentAdapter$ViewHolder$$ViewBinder<T extends CharacterContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name in its message when the id is missing,
        // instead of leaving the field null.
        target.ivTitleIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362812, "field 'ivTitleIcon'"), 2131362812, "field 'ivTitleIcon'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364759, "field 'tvTitle'"), 2131364759, "field 'tvTitle'");
        target.llTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363167, "field 'llTitle'"), 2131363167, "field 'llTitle'");
        target.textList = (AutoHeightRecyclerView) finder.castView((View) finder.findRequiredView(source, 2131363861, "field 'textList'"), 2131363861, "field 'textList'");
    }

    @Override
    public void unbind(T target) {
        target.ivTitleIcon = null;
        target.tvTitle = null;
        target.llTitle = null;
        target.textList = null;
    }
}
