/*
 * Shows one CenterData entry passed in as a parcelable argument, styled by whether it is defined.
 * newInstance stores the entry in the arguments. onViewCreated binds the views, reads the entry
 * back and, when it is present, uses its getDefined value to choose one colour, one label text and
 * which of two descriptions fills tvExplain. The bound views are released in onDestroyView.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.feature.humanMap.bean.CenterData;

public class HumanEnergyDetailFragment extends BaseFragment {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTitleLabel)
    TextView tvTitleLabel;
    @Bind(R.id.tvDes)
    TextView tvDes;
    @Bind(R.id.tvExplain)
    TextView tvExplain;
    @Bind(R.id.container_layout)
    ConstraintLayout containerLayout;

    /**
     * The key must match the one read in onViewCreated. A null entry leaves the view unfilled.
     */
    public static HumanEnergyDetailFragment newInstance(CenterData data) {
        HumanEnergyDetailFragment fragment = new HumanEnergyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", data);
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
        return R.layout.fragment_human_energy_detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getContext();
        ButterKnife.bind(this, view);
        CenterData data = (CenterData) getArguments().getParcelable("key_data");
        if (data != null) {
            // Only a getDefined value of 0 takes the first branch here and in the two checks
            // below. Any other value, not just 1, takes the second colour, label and description.
            int color = Color.parseColor(data.getDefined() == 0 ? "#E9890F" : "#8527CC");
            // The same colour goes to the label and the explanation, so both always match the
            // defined state.
            tvTitleLabel.setTextColor(color);
            tvExplain.setTextColor(color);
            // The title ends with a dash, and the defined state is carried separately by
            // tvTitleLabel's text.
            tvTitle.setText(data.getName() + "-");
            tvTitleLabel.setText(data.getDefined() == 0 ? "无定义" : "有定义");
            tvDes.setText(data.getDescription());
            tvExplain.setText(data.getDefined() == 0 ? data.getUndefine_description() : data.getDefine_description());
        }
    }
}
