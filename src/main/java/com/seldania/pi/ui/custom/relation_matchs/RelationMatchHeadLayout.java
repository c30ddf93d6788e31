/*
 * Shows the header of one match record: the two people's avatars, names and master-code numbers,
 * their gender styling, the match percentage and a match tag. setData stores the record. When an
 * avatar container is tapped, that stored record supplies the tapped person's id for a pop menu,
 * which also receives the callback given to setListener. Until setData has run, taps do nothing.
 */
package com.seldania.pi.ui.custom.relation_matchs;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.util.PopViewUtil;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;

public class RelationMatchHeadLayout extends CoordinatorLayout {

    @Bind(R.id.iv_avatar1)
    RoundedImageView ivAvatar1;
    @Bind(R.id.tv_name1)
    TextView tvName1;
    @Bind(R.id.tv_master_code1)
    TextView tvMasterCode1;
    @Bind(R.id.iv_avatar2)
    RoundedImageView ivAvatar2;
    @Bind(R.id.tv_name2)
    TextView tvName2;
    @Bind(R.id.tv_master_code2)
    TextView tvMasterCode2;
    @Bind(R.id.tv_match_percent)
    TextView tvMatchPercent;
    @Bind(R.id.tv_match_tag)
    TextView tvMatchTag;
    @Bind(R.id.tv_left_gender)
    LinearLayout mLeftGenderLayout;
    @Bind(R.id.tv_right_gender)
    LinearLayout mRightGenderLayout;

    @Bind(R.id.left_gender_line)
    View mLeftGenderLine;
    @Bind(R.id.right_gender_line)
    View mRightGenderLine;

    @Bind(R.id.constraintMatchCartLeft)
    ConstraintLayout mLeftAvatarLayout;
    @Bind(R.id.constraintMatchCartRight)
    ConstraintLayout mRightAvatarLayout;

    private Context context;

    /**
     * Set by setData and read by the avatar click handler; null until the first setData.
     */
    MatchHistoryItemEntity matchData;
    /**
     * Handed to the pop menu unchanged; it stays null unless setListener is called.
     */
    ProgressCallback listener;

    public RelationMatchHeadLayout(Context context) {
        super(context);
        init(context);
    }

    public RelationMatchHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelationMatchHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.match_head_layout, this);
        // Inflating with this view as root returns this view, so this binds the layout's own
        // fields and handlers through the generated binder.
        ButterKnife.bind(view);
    }

    @OnClick({R.id.constraintMatchCartLeft,R.id.constraintMatchCartRight})
    public void onAvatarLayoutListener(View v){
        // Each side's container anchors its own pop menu and supplies its own person id: the left
        // one uses the first person, the right one the second.
        switch (v.getId()){
            case R.id.constraintMatchCartLeft:
                if (null!=matchData)
                    PopViewUtil.showPopMenu(v.getContext(),matchData.getFirst_people_id(), R.layout.pop_forever_delete_layout,mLeftAvatarLayout,listener);
                break;
            case R.id.constraintMatchCartRight:
                if (null!=matchData)
                    PopViewUtil.showPopMenu(v.getContext(),matchData.getSecond_people_id(), R.layout.pop_forever_delete_layout,mRightAvatarLayout,listener);
                break;
        }
    }

    public void setData(MatchHistoryItemEntity data) {
        matchData = data;
        ImageLoadUtil.displayCircleImage(context, data.getFirst_people_avatar_url(), ivAvatar1);
        ImageLoadUtil.displayCircleImage(context, data.getSecond_people_avatar_url(), ivAvatar2);
        // When a person's avatar URL is empty, the avatar falls back to an image that XYConfigUtil
        // picks by that person's master code and sex; otherwise the URL itself is loaded.
        ImageLoadUtil.displayCircleImage(getContext(), TextUtils.isEmpty(data.getFirst_people_avatar_url()) ? XYConfigUtil.getInstance().getMasterCodeAvatar(data.getRecord_info().getOne_master_code(), data.getFirst_people_sex()) : data.getFirst_people_avatar_url(), ivAvatar1);
        ImageLoadUtil.displayCircleImage(getContext(), TextUtils.isEmpty(data.getSecond_people_avatar_url()) ? XYConfigUtil.getInstance().getMasterCodeAvatar(data.getRecord_info().getAnother_master_code(), data.getSecond_people_sex()) : data.getSecond_people_avatar_url(), ivAvatar2);
        tvName1.setText(data.getFirst_people_name());
        tvName2.setText(data.getSecond_people_name());
        // The master-code number is followed by a fixed suffix and the match value by a percent
        // sign, so a match value of 85 displays as 85%.
        tvMasterCode1.setText(data.getRecord_info().getOne_master_code() + "号人");
        tvMasterCode2.setText(data.getRecord_info().getAnother_master_code() + "号人");
        tvMatchPercent.setText(data.getRecord_info().getMatch_value() + "%");
        // Sex 1 gets the man background and line color; any other value, including an unset one,
        // gets the woman styling.
        if (data.getFirst_people_sex() == 1) {
            mLeftGenderLayout.setBackgroundResource(R.drawable.shape_man_bg);
            mLeftGenderLine.setBackgroundColor(Color.parseColor("#87a4fe"));
        } else {
            mLeftGenderLayout.setBackgroundResource(R.drawable.shape_woman_bg);
            mLeftGenderLine.setBackgroundColor(Color.parseColor("#b789ff"));
        }

        if (data.getSecond_people_sex() == 1) {
            mRightGenderLayout.setBackgroundResource(R.drawable.shape_man_bg);
            mRightGenderLine.setBackgroundColor(Color.parseColor("#87a4fe"));
        } else {
            mRightGenderLayout.setBackgroundResource(R.drawable.shape_woman_bg);
            mRightGenderLine.setBackgroundColor(Color.parseColor("#b789ff"));
        }
        String keyword = data.getRecord_info().getCoordination_description().getKeyword();
        // Without a helpful-person image the tag shows the plain coordination keyword. With one,
        // it renders the special-text entry for "@helpfulPerson21@" as HTML and falls back to the
        // keyword when that entry is missing or empty. The tag therefore follows the same image
        // test that the helpful-person section uses.
        if (TextUtils.isEmpty(data.getRecord_info().getHelpful_person_url())) {
            tvMatchTag.setText(keyword);
        } else {
            String specialString = lookupSpecialText(data.getRecord_info().getSpecial_text_map(), "@helpfulPerson21@");
            tvMatchTag.setText(Html.fromHtml(TextUtils.isEmpty(specialString) ? keyword : specialString));
        }
    }

    public void setListener(ProgressCallback listener) {
        this.listener = listener;
    }

    /**
     * A null or empty map returns null. Otherwise it returns the mapped value, which is
     * null for a key not in the map.
     */
    private String lookupSpecialText(ArrayMap<String, String> map, String defaultMatchTag) {
        if (map == null || map.size() <= 0) return null;
        return map.get(defaultMatchTag);
    }
}
