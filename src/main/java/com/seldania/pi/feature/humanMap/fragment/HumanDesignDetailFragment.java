/*
 * Shows the details of one DesignData entry passed in as a parcelable argument, styled in one of
 * two ways. newInstance packs the entry and a boolean flag into the arguments bundle.
 * onViewCreated binds the views, reads both values back and, if the entry is present, picks
 * backgrounds, a text colour and an icon by the flag before filling the text views. The bound view
 * fields are released in onDestroyView.
 */
package com.seldania.pi.feature.humanMap.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.planet.PlanetResources;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.feature.humanMap.bean.DesignData;

public class HumanDesignDetailFragment extends BaseFragment {
    @Bind(R.id.ivIcon)
    ImageView ivIcon;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvDes)
    TextView tvDes;
    @Bind(R.id.tvExplain)
    TextView tvExplain;
    @Bind(R.id.tvGateDetail)
    TextView tvGateDetail;
    @Bind(R.id.container_layout)
    ConstraintLayout mContainerLayout;
    
    /**
     * These bundle keys must match the ones read in onViewCreated. A null data is stored as it is
     * and leads to an unfilled, unstyled view.
     */
    public static HumanDesignDetailFragment newInstance(boolean isDesign, DesignData data) {
        HumanDesignDetailFragment fragment = new HumanDesignDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", data);
        bundle.putBoolean("key_is_design", isDesign);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_human_design_detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so nothing may touch them until the view is
        // created again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getContext();
        ButterKnife.bind(this, view);
        DesignData data = (DesignData) getArguments().getParcelable("key_data");
        boolean isDesign = getArguments().getBoolean("key_is_design");
        // Without an entry, every styling and text step is skipped and the layout keeps its
        // defaults.
        if (data != null) {
            mContainerLayout.setBackgroundResource(isDesign ? R.drawable.bg_human_design_detail_container_layout_design : R.drawable.bg_human_design_detail_container_layout_personality);
            tvExplain.setBackgroundResource(isDesign ? R.drawable.bg_human_design_detail_tv_explain_design : R.drawable.bg_human_design_detail_tv_explain_personality);
            ivIcon.setBackgroundResource(isDesign ? R.drawable.bg_human_design_detail_iv_icon_design : R.drawable.bg_human_design_detail_iv_icon_personality);
            tvGateDetail.setTextColor(Color.parseColor(isDesign ? "#DE5446" : "#3C66E7"));
            // The flag also decides which PlanetResources lookup turns the planet id into the
            // drawable passed to setImageResource.
            ivIcon.setImageResource(isDesign ? PlanetResources.getIconRes(data.getPlanet_id()) : PlanetResources.getLargeIconRes(data.getPlanet_id()));
            tvTitle.setText(data.getName());
            tvDes.setText(data.getDescription());
            tvExplain.setText(data.getType());
            // Gate name and keywords go on two lines, joined by a newline. A null part is printed
            // as the text null by string concatenation.
            tvGateDetail.setText(data.getGate_name() + "\n" + data.getGate_keywords());
        }
    }
}
