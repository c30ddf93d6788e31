/*
 * Binds a RelationMatchRadarLayout's five view fields to views found by id in its inflated layout
 * and clears them again in unbind; none of these views gets a click listener.
 */
package com.seldania.pi.ui.custom.relation_matchs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.util.radar.RadarView;

public class RelationMatchRadarLayout$$ViewBinder<T extends RelationMatchRadarLayout> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails if the id is missing, naming the field in the message, and castView
        // converts the view to the field's declared type.
        target.radarView = finder.castView(finder.findRequiredView(source, R.id.radarView, "field 'radarView'"), R.id.radarView, "field 'radarView'");
        target.matchValue = finder.castView(finder.findRequiredView(source, R.id.matchValue, "field 'matchValue'"), R.id.matchValue, "field 'matchValue'");
        target.matchDesc = finder.castView(finder.findRequiredView(source, R.id.matchDesc, "field 'matchDesc'"), R.id.matchDesc, "field 'matchDesc'");
        target.rlShareQR = finder.castView(finder.findRequiredView(source,R.id.rl_share_qr,"field 'rlShareQR'"),R.id.rl_share_qr,"field 'rlShareQR'");
        target.ivQR = finder.castView(finder.findRequiredView(source,R.id.iv_qr,"field 'ivQR'"),R.id.iv_qr,"field 'ivQR'");
    }

    @Override
    public void unbind(T target) {
        target.radarView = null;
        target.matchValue = null;
        target.matchDesc = null;
        target.ivQR = null;
        target.rlShareQR = null;
    }
}
