/*
 * Connects a ContentTextListAdapter.ViewHolder to its row: bind finds the required content
 * TextView and cutting-line ImageView by id and assigns them, and unbind sets both back to null.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ContentTextListAdapter$ViewHolder$$ViewBinder<T extends ContentTextListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364031, "field 'tvContent'"), 2131364031, "field 'tvContent'");
        target.mIvCuttingLine = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362597, "field 'mIvCuttingLine'"), 2131362597, "field 'mIvCuttingLine'");
    }

    @Override
    public void unbind(T target) {
        target.tvContent = null;
        target.mIvCuttingLine = null;
    }
}
