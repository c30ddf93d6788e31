/*
 * Connects a RelationMatchGuirenLayout to the views of its inflated layout. bind looks up six
 * required views by id and stores them in the target's fields. It also routes clicks on the guide
 * container and the tell button to the target's handler methods, and unbind clears those fields
 * again. ButterKnife.bind on the layout runs bind, so the field and handler names here must match
 * the layout's annotations.
 */
package com.seldania.pi.ui.custom.relation_matchs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class RelationMatchGuirenLayout$$ViewBinder<T extends RelationMatchGuirenLayout> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvGuirenTitle = finder.castView(finder.findRequiredView(source, R.id.tv_guiren_title, "field 'tvGuirenTitle'"), R.id.tv_guiren_title, "field 'tvGuirenTitle'");
        target.tvGuirenDesc = finder.castView(finder.findRequiredView(source, R.id.tv_guiren_desc, "field 'tvGuirenDesc'"), R.id.tv_guiren_desc, "field 'tvGuirenDesc'");
        target.tvGuirenContent = finder.castView(finder.findRequiredView(source, R.id.tv_guiren_content, "field 'tvGuirenContent'"), R.id.tv_guiren_content, "field 'tvGuirenContent'");
        View view;
        view = finder.findRequiredView(source,R.id.guire_guide,"field 'guireGuide' and method 'onGuirenGuideClicked'");
        target.guireGuide = finder.castView(view,R.id.guire_guide,"field 'guireGuide'");
        // The debouncing wrapper drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onGuirenGuideClicked once.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onGuirenGuideClicked();
            }
        });
        target.ivMatchTag = finder.castView(finder.findRequiredView(source, R.id.iv_match_tag, "field 'ivMatchTag'"), R.id.iv_match_tag, "field 'ivMatchTag'");
        view = finder.findRequiredView(source,R.id.iv_tell_ta,"field 'ivTellTa' and method 'onTellTaClicked'");
        target.ivTellTa = finder.castView(view,R.id.iv_tell_ta,"field 'ivTellTa'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTellTaClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvGuirenTitle = null;
        target.tvGuirenDesc = null;
        target.tvGuirenContent = null;
        target.guireGuide = null;
        target.ivMatchTag = null;
        target.ivTellTa = null;
    }
}
