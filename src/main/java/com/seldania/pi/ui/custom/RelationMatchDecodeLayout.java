/*
 * Shows one person's panel in a relation match. The constructors inflate the layout into this view
 * and bind its seven child views. bindData later fills them from a LifeNumberEntity and the
 * person's avatar URL, display name, description and sex.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.data.model.LifeNumberEntity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;

public class RelationMatchDecodeLayout extends RelativeLayout {
    @Bind(R.id.iv_avatar) ImageView ivAvatar;
    @Bind(R.id.tv_nickname) TextView tvNickName;
    @Bind(R.id.tv_life_number) TextView tvLifeNumber;
    @Bind(R.id.tv_num_1) TextView tvNum1;
    @Bind(R.id.tv_num_2) TextView tvNum2;
    @Bind(R.id.tv_num_3) TextView tvNum3;
    @Bind(R.id.tv_num_4) TextView tvNum4;
    /**
     * Context from the constructor, kept for the ImageLoadUtil call in bindData.
     */
    Context context;

    public RelationMatchDecodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RelationMatchDecodeLayout(Context context) {
        super(context);
        initView(context);
    }

    public RelationMatchDecodeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // With this view as the attaching parent, inflate returns this view, so ButterKnife finds
        // the child ids under it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_decode_for_match, this);
        ButterKnife.bind(this, rootView);
        this.context = context;
    }

    public void bindData(LifeNumberEntity lifeNumberEntity, String avatarUrl, String name, String masterCodeDesc, int sex) {
        // A null or empty avatarUrl falls back to an avatar that XYConfigUtil picks from the
        // entity's o value and sex; otherwise the given URL is shown as a circle.
        ImageLoadUtil.displayCircleImage(context, TextUtils.isEmpty(avatarUrl) ? XYConfigUtil.getInstance().getMasterCodeAvatar(lifeNumberEntity.o, sex) : avatarUrl, ivAvatar);
        tvNickName.setText(name);
        tvLifeNumber.setText(masterCodeDesc + "  ");
        // A sex of 1 picks the male drawable and any other value the female one; the two spaces
        // added above keep the text apart from this right-hand drawable.
        tvLifeNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(sex == 1 ? R.drawable.male_6_10 : R.drawable.female_6_10), null);
        // The entity is read here in every case, so it must be non-null even when an avatar URL
        // was given.
        tvNum1.setText(String.valueOf(lifeNumberEntity.o));
        tvNum2.setText(String.valueOf(lifeNumberEntity.outward));
        tvNum3.setText(String.valueOf(lifeNumberEntity.inward));
        tvNum4.setText(String.valueOf(lifeNumberEntity.five_elements));
    }
}
