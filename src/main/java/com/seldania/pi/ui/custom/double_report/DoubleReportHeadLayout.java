/*
 * Shows the header of a two-person report: one column per person with name, life number, birthday,
 * sex icon and round avatar, plus a lock-dependent image and two cloud images. Each constructor
 * inflates the header layout into this view and binds the fields through ButterKnife, so setData
 * can be called once the view is built. setData reads a DoubleReportEntity and fills both columns
 * the same way, falling back when a note or avatar is empty or the origin is not 1.
 */
package com.seldania.pi.ui.custom.double_report;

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
import com.seldania.pi.data.model.doubleReport.DoubleReportEntity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;

/**
 * Description: 双人报告头部布局
 */

public class DoubleReportHeadLayout extends RelativeLayout {
    /**
     * Fields are package-private so the ButterKnife binder in the same package can assign them.
     * They are null until inflateAndBind has run.
     */
    @Bind(R.id.tv_left_nickname) TextView tvLeftNickname;
    @Bind(R.id.tv_left_life_num) TextView tvLeftLifeNum;       // 人生数字
    @Bind(R.id.tv_left_birthday) TextView tvLeftBirthday;       // 生日
    @Bind(R.id.iv_left_avatar) ImageView ivLeftAvatar;
    @Bind(R.id.iv_left_sex) ImageView ivLeftSex;                // 性别
    @Bind(R.id.tv_right_nickname) TextView tvRightNickname;
    @Bind(R.id.tv_right_life_num) TextView tvRightLifeNum;      // 人生数字
    @Bind(R.id.tv_right_birthday) TextView tvRightBirthday;     // 生日
    @Bind(R.id.iv_right_avatar) ImageView ivRightAvatar;
    @Bind(R.id.iv_right_sex) ImageView ivRightSex;              // 性别
    @Bind(R.id.iv_custom) ImageView ivCustom;
    @Bind(R.id.iv_left_cloud) ImageView ivLeftCloud;
    @Bind(R.id.iv_right_cloud) ImageView ivRightCloud;


    public DoubleReportHeadLayout(Context context) {
        super(context);
        inflateAndBind(context);
    }

    public DoubleReportHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateAndBind(context);
    }

    public DoubleReportHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAndBind(context);
    }

    /**
     * Inflating with this as the root attaches the layout's views as children of this
     * RelativeLayout, and inflate then returns the root. Binding therefore searches this layout
     * itself.
     */
    private void inflateAndBind(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View view = layoutInflater.inflate(R.layout.layout_custom_double_report_head, this);

        ButterKnife.bind(this, view);
    }


    /**
     * The entity must be non-null. When an avatar is empty, its definition and compare parts must
     * also be present, because the fallback reads through them.
     */
    public void setData(DoubleReportEntity doubleReportEntity) {
        // A non-empty note wins over the name. For example, note "" with name "A" shows "A", and
        // note "B" shows "B".
        tvLeftNickname.setText(TextUtils.isEmpty(doubleReportEntity.getOne_people_note()) ?
                doubleReportEntity.getOne_people_name() : doubleReportEntity.getOne_people_note()); // 头像名称

        tvLeftLifeNum.setText(doubleReportEntity.getOne_master_code());                         // 人生数字
        // Origin 1 shows the stored birthday. Any other origin shows the fixed matched-from text
        // instead.
        tvLeftBirthday.setText(doubleReportEntity.getOne_origin() == 1 ?
                doubleReportEntity.getOne_people_birthday() : "来自匹配");                        // 生日
        tvRightNickname.setText(TextUtils.isEmpty(doubleReportEntity.getSecond_people_note()) ?
                doubleReportEntity.getSecond_people_name() : doubleReportEntity.getSecond_people_note()); // 头像名称

        tvRightLifeNum.setText(doubleReportEntity.getSecond_master_code());                        // 人生数字
        tvRightBirthday.setText(doubleReportEntity.getSecond_origin() == 1 ?
                doubleReportEntity.getSecond_people_birthday() : "来自匹配");                        // 生日

        // Sex 1 picks the male icon; any other value, including 0, picks the female icon.
        ivLeftSex.setImageResource(doubleReportEntity.getOne_people_sex() == 1 ? R.mipmap.male_blue :
                R.mipmap.female_blue);          // 头像性别
        ivRightSex.setImageResource(doubleReportEntity.getSecond_people_sex() == 1 ? R.mipmap.male_blue :
                R.mipmap.female_blue);

        // An empty avatar falls back to the config's master-code avatar, looked up from the o
        // value of one_life_number and the person's sex. Otherwise the avatar string itself is
        // loaded into the circle.
        ImageLoadUtil.displayCircleImage(getContext(),
                TextUtils.isEmpty(doubleReportEntity.getOne_people_avatar()) ? XYConfigUtil
                        .getInstance().getMasterCodeAvatar(
                        doubleReportEntity.getDefinition().getCompare().getOne_life_number().o,
                        doubleReportEntity.getOne_people_sex()) : doubleReportEntity
                        .getOne_people_avatar(), ivLeftAvatar);     // 左侧头像

        // Mirrors the left side, taking the o value from another_life_number and the second
        // person's sex.
        ImageLoadUtil.displayCircleImage(getContext(), TextUtils.isEmpty(doubleReportEntity
                        .getSecond_people_avatar()) ? XYConfigUtil.getInstance().getMasterCodeAvatar(
                doubleReportEntity.getDefinition().getCompare().getAnother_life_number().o,
                doubleReportEntity.getSecond_people_sex()) : doubleReportEntity.getSecond_people_avatar(),
                ivRightAvatar);                                 // 右侧头像

        // Lock flag 1 hides ivCustom; any other value shows it.
        ivCustom.setVisibility(doubleReportEntity.getIs_locked() == 1 ? View.GONE : View.VISIBLE);
        // Both clouds get alpha 0.5 when the flag is 0 and 0.2 otherwise. The two lines test the
        // flag in opposite form but give both sides the same result.
        ivLeftCloud.setAlpha(doubleReportEntity.getIs_locked() == 0 ? 0.5f : (float) 0.2);
        ivRightCloud.setAlpha(doubleReportEntity.getIs_locked() != 0 ? (float) 0.2 : 0.5f);

    }
}
