/*
 * Renders one relationship match result as a custom RelativeLayout and routes taps on it either to
 * a popup menu or to a report screen. Every constructor inflates the layout into this view and
 * binds the annotated fields. bindData then fills those fields from a MatchHistoryItemEntity,
 * swapping the left and right people when the item asks for a name change and choosing which side
 * gets which text from the state code. bindData also stores the item and the left and right user
 * ids that the click handlers read, so it must run before any click is handled. setListener and
 * setUidOverride only store values for those handlers.
 */
package com.seldania.pi.ui.custom.relation_matchs;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.MatchResultEntity;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.ui.custom.DeltaLayout;
import com.seldania.pi.ui.widget.ProgressButton;
import com.seldania.pi.util.PopViewUtil;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ScreenUtil;

/**
 * Layout: 结合模式
 */
public class RelationMatchTogetherModeLayout extends RelativeLayout {

    /**
     * Each bound field is filled by the companion ViewBinder when initView binds this instance.
     * The fields are null before that and are nulled again by its unbind.
     */
    @Bind(R.id.tvHubu)
    TextView tvHubu;
    @Bind(R.id.progressButton)
    ProgressButton progressButton;
    @Bind(R.id.tvXiangsi)
    TextView tvXiangsi;
    @Bind(R.id.tvSummaryEnd)
    TextView tvSummaryEnd;
    @Bind(R.id.leftDelta)
    DeltaLayout leftDelta;
    @Bind(R.id.rightDelta)
    DeltaLayout rightDelta;
    @Bind(R.id.tvLeftActive)
    TextView tvLeftActive;
    @Bind(R.id.tvLeftActive2)
    TextView tvLeftActive2;
    @Bind(R.id.tvRightActive)
    TextView tvRightActive;
    @Bind(R.id.left_avatar)
    RoundedImageView leftAvatar;
    @Bind(R.id.right_avatar)
    RoundedImageView rightAvatar;
    @Bind(R.id.tvLeftActiveValue)
    TextView tvLeftActiveValue;
    @Bind(R.id.tvRightActiveVlue)
    TextView tvRightActiveVlue;
    @Bind(R.id.tvNicknameLeft)
    TextView tvNicknameLeft;
    @Bind(R.id.tvNicknameRight)
    TextView tvNicknameRight;
    @Bind(R.id.tvMyActive)
    TextView tvMyActive;
    @Bind(R.id.tvTaActive)
    TextView tvTaActive;
    @Bind(R.id.tvOurActive)
    TextView tvOurActive;
    @Bind(R.id.ivLeftElements)
    ImageView ivLeftElements;
    @Bind(R.id.ivRightELements)
    ImageView ivRightELements;
    @Bind(R.id.leftArrow)
    ImageView leftArrow;
    @Bind(R.id.rightArrow)
    ImageView rightArrow;
    @Bind(R.id.tvRelation)
    TextView tvRelation;
    @Bind(R.id.tvPayDesc)
    TextView tvPayDesc;
    @Bind(R.id.tvLeftEmotion)
    TextView tvLeftEmotion;
    @Bind(R.id.tvRightEmotion)
    TextView tvRightEmotion;
    @Bind(R.id.ivLeftEmotion)
    ImageView ivLeftEmotion;
    @Bind(R.id.ivRightEmotion)
    ImageView ivRightEmotion;
    @Bind(R.id.tvMyEmotion)
    TextView tvMyEmotion;
    @Bind(R.id.tvTaEmotion)
    TextView tvTaEmotion;
    @Bind(R.id.tvOurEmotion)
    TextView tvOurEmotion;
    @Bind(R.id.tvFirstFeature)
    TextView tvFirstFeature;
    @Bind(R.id.tvSecondFeature)
    TextView tvSecondFeature;
    @Bind(R.id.tvSimilarityDesc)
    TextView tvSimilarityDesc;
    @Bind(R.id.rlEmotion)
    RelativeLayout rlEmotion;

    /**
     * Set by bindData. Both people click handlers dereference it, so a tap before bindData throws
     * a NullPointerException.
     */
    MatchHistoryItemEntity matchItem;

    /**
     * Ids of the people shown on the left and right after the isNeedChangeName swap. They are not
     * necessarily the match's first and second people.
     */
    String leftUserId;
    String rightUserId;
    Context context;
    /**
     * Handed to PopViewUtil on avatar or nickname taps. It stays null unless setListener was
     * called.
     */
    ProgressCallback listener;
    /**
     * When non-empty, this uid replaces leftUserId in onFirstPeopleClicked. The right side has no
     * such override.
     */
    String uidOverride;

    public RelationMatchTogetherModeLayout(Context context) {
        super(context);
        initView(context);

    }

    private void initView(Context context) {
        this.context = context;
        // Because a root is given and attach is true, inflate adds the layout's children to this
        // view and returns this view itself. The bind below therefore binds this instance's own
        // fields.
        View view = LayoutInflater.from(context).inflate(R.layout.view_relation_match_together_mode, this);
        ButterKnife.bind(view);

    }

    /**
     * The left nickname and left avatar open the same menu for leftUserId, anchored on leftAvatar.
     * The right pair does the same for rightUserId on rightAvatar. Tapping a nickname still
     * anchors the popup on the avatar.
     */
    @OnClick({R.id.tvNicknameLeft, R.id.tvNicknameRight, R.id.left_avatar, R.id.right_avatar})
    public void onAvatarLayoutListener(View view) {
        switch (view.getId()) {
            case R.id.tvNicknameLeft:
            case R.id.left_avatar:
                PopViewUtil.showPopMenu(view.getContext(), leftUserId, R.layout.reminder_cause_pop, leftAvatar, listener);
                break;
            case R.id.tvNicknameRight:
            case R.id.right_avatar:
                PopViewUtil.showPopMenu(view.getContext(), rightUserId, R.layout.reminder_cause_pop, rightAvatar, listener);
                break;
            default:
                break;
        }

    }

    @OnClick(R.id.rlleft)
    public void onFirstPeopleClicked() {
        // send starts as true only when the first person's origin code is 2.
        boolean send = matchItem.getFirst_people_origin() == 2 ? true : false;
        String uid = "";
        // TextUtils.isEmpty treats a null override and an empty one alike, so both fall back to
        // leftUserId.
        if (TextUtils.isEmpty(uidOverride)) {
            uid = leftUserId;
        } else {
            uid = uidOverride;
        }
        // When the chosen uid is the signed-in user's own uid, send is forced to false whatever
        // the origin. For any other uid the origin-based value stands.
        send = !TextUtils.equals(uid, UserSession.getInstance().getSelf().getUid()) ? send : false;
        DecodeActivity.startWithRelation(context, uid, send, matchItem.getId());
    }

    @OnClick(R.id.rlRight)
    public void onSecondPeopleClicked() {
        // Here send depends only on the first person's origin, and rightUserId is passed on
        // without the own-uid comparison made for the left side.
        boolean send = matchItem.getFirst_people_origin() == 2 ? true : false;
        DecodeActivity.startWithRelation(context, rightUserId, send, matchItem.getId());
    }

    public void setListener(ProgressCallback listener) {
        this.listener = listener;
    }

    public RelationMatchTogetherModeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    /**
     * Stores the uid that onFirstPeopleClicked opens instead of leftUserId. Passing null or an
     * empty string restores the default.
     */
    public void setUidOverride(int position, String uidOverride) {
        this.uidOverride = uidOverride;
    }

    public RelationMatchTogetherModeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void bindData(MatchHistoryItemEntity match, int state) {
        this.matchItem = match;
        // With isNeedChangeName true, the second person's id goes on the left and the first
        // person's on the right, so the click handlers open whoever is displayed on each side. The
        // life-number deltas below are not swapped: the left one always shows the first person.
        leftUserId = match.isNeedChangeName() ? match.getSecond_people_id() : match.getFirst_people_id();
        rightUserId = match.isNeedChangeName() ? match.getFirst_people_id() : match.getSecond_people_id();

        //上方代数
        leftDelta.bindLifeNumber(match.getRecord_info().getOne_life_number(), match.getFirst_people_name(), false);
        rightDelta.bindLifeNumber(match.getRecord_info().getAnother_life_number(), match.getSecond_people_name(), false);

        //互补度 + 相似度
        tvHubu.setText("互补度" + (100 - match.getRecord_info().getLife_number_similarity()) + "%");
        tvXiangsi.setText("相似度" + match.getRecord_info().getLife_number_similarity() + "%");

        //progressBar进度与互补度匹配
        progressButton.setProgress(100 - match.getRecord_info().getLife_number_similarity());
        progressButton.setState(1);

        //相生相克总结
        tvSummaryEnd.setText(match.getRecord_info().getLife_number_similarity_description());

        // Worked example for getSimilarityLabel: a similarity of 30 is above 20 and below 50, so
        // it gets the second label.
        CharSequence similarityDesc = getSimilarityLabel(match.getRecord_info().getLife_number_similarity());
        tvSimilarityDesc.setText(similarityDesc);

        /*
          ----相处模式的描述----
         */
        //双方的昵称或者备注，replace模板中的name1 name2
        String peopleOneName = TextUtils.isEmpty(match.getFirst_people_note()) ? match.getFirst_people_name() : match.getFirst_people_note();
        String peopleTwoName = TextUtils.isEmpty(match.getSecond_people_note()) ? match.getSecond_people_name() : match.getSecond_people_note();
        String oneAlias = match.isNeedChangeName() ? peopleTwoName : peopleOneName;
        String anotherAlias = match.isNeedChangeName() ? peopleOneName : peopleTwoName;

        MatchResultEntity info = match.getRecord_info();

        // Names are HTML-escaped before being wrapped in a coloured font tag, so markup characters
        // in a name show as plain text after Html.fromHtml parses the filled template.
        // String.valueOf turns a null alias into the text null instead of failing.
        String nameLeft = "<font color=\"#f8e71c\">" + TextUtils.htmlEncode(String.valueOf(oneAlias)) + "</font>";
        String nameRight = "<font color=\"#f8e71c\">" + TextUtils.htmlEncode(String.valueOf(anotherAlias)) + "</font>";
        String nameMutual = "你们";
        String html;

        //主动描述
        if (info.getActive_description().length > 0) {

            html = info.getActive_description()[0];
            html = fillTemplate(nameLeft, nameRight, nameMutual, html);
            tvMyActive.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(tvMyActive, VISIBLE);
            tvMyActive.setText(Html.fromHtml(html));
        }

        if (info.getActive_description().length > 1) {
            html = info.getActive_description()[1];
            html = fillTemplate(nameLeft, nameRight, nameMutual, html);
            tvTaActive.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(tvTaActive, VISIBLE);
            tvTaActive.setText(Html.fromHtml(html));
        }

        if (info.getActive_description().length > 2) {
            html = info.getActive_description()[2];
            html = fillTemplate(nameLeft, nameRight, nameMutual, html);
            tvOurActive.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(tvOurActive, VISIBLE);
            tvOurActive.setText(Html.fromHtml(html));
        }

        //付款描述
        html = info.getPaying_way_description();
        html = fillTemplate(nameLeft, nameRight, nameMutual, html);

        tvPayDesc.setText(Html.fromHtml(html));

        //性情描述
        if (info.getTemper_description().length == 1) {
            html = info.getTemper_description()[0];
            html = fillTemplate(nameLeft, nameRight, nameMutual, html);
            tvOurEmotion.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(tvOurEmotion, VISIBLE);
            tvOurEmotion.setText(Html.fromHtml(html));
            rlEmotion.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(rlEmotion, GONE);
        } else {
            rlEmotion.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(rlEmotion, VISIBLE);

            // Both start empty so that, with zero entries, the two sides are set to empty text
            // instead of keeping earlier content.
            String aHtml = "";
            String bHtml = "";

            if (info.getTemper_description().length > 1) {
                aHtml = info.getTemper_description()[0];
                aHtml = fillTemplate(nameLeft, nameRight, nameMutual, aHtml);
                bHtml = info.getTemper_description()[1];
                bHtml = fillTemplate(nameLeft, nameRight, nameMutual, bHtml);
                tvTaEmotion.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(tvTaEmotion, VISIBLE);
                tvMyEmotion.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(tvMyEmotion, VISIBLE);
            }

            // state decides which view gets each entry. For state 1 the first entry goes to
            // tvTaEmotion. For state 2, and for any unlisted state, it goes to tvMyEmotion. For
            // state 3, isSend chooses between these two arrangements, with true matching state 1.
            if (state == 2) {
                tvTaEmotion.setText(Html.fromHtml(bHtml));
                tvMyEmotion.setText(Html.fromHtml(aHtml));
            } else if (state == 1) {
                tvTaEmotion.setText(Html.fromHtml(aHtml));
                tvMyEmotion.setText(Html.fromHtml(bHtml));
            } else if (state == 3) {
                if (match.isSend()) {
                    tvTaEmotion.setText(Html.fromHtml(aHtml));
                    tvMyEmotion.setText(Html.fromHtml(bHtml));
                } else {
                    tvTaEmotion.setText(Html.fromHtml(bHtml));
                    tvMyEmotion.setText(Html.fromHtml(aHtml));
                }
            } else {
                tvTaEmotion.setText(Html.fromHtml(bHtml));
                tvMyEmotion.setText(Html.fromHtml(aHtml));
            }

            if (info.getTemper_description().length > 2) {
                html = info.getTemper_description()[2];
                html = fillTemplate(nameLeft, nameRight, nameMutual, html);
                tvOurEmotion.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(tvOurEmotion, VISIBLE);
                tvOurEmotion.setText(Html.fromHtml(html));
            }
        }


        //双方头像，没有则使用命主码对应的默认头像
        String headUrl1 = TextUtils.isEmpty(match.getFirst_people_avatar_url()) ? XYConfigUtil.getInstance().getMasterCodeAvatar(match.getRecord_info().getOne_master_code(), match.getFirst_people_sex()) : match.getFirst_people_avatar_url();
        String headUrl2 = TextUtils.isEmpty(match.getSecond_people_avatar_url()) ? XYConfigUtil.getInstance().getMasterCodeAvatar(match.getRecord_info().getAnother_master_code(), match.getSecond_people_sex()) : match.getSecond_people_avatar_url();
        info.getOne_active();

        // Nicknames follow the same rule as the emotions: state 1, or state 3 with isSend, puts
        // anotherAlias on the left, and every other state puts oneAlias on the left. The avatars
        // and the active value are identical in every branch, with headUrl1 on the left and
        // headUrl2 on the right.
        if (state == 3) {

            if (match.isSend()) {
                tvNicknameLeft.setText(anotherAlias);
                tvNicknameRight.setText(oneAlias);
            } else {
                tvNicknameLeft.setText(oneAlias);
                tvNicknameRight.setText(anotherAlias);
            }
            tvLeftActiveValue.setText("主动值" + " " + info.getOne_active());

            ImageLoadUtil.displayCircleImage(getContext(), headUrl1, leftAvatar);
            ImageLoadUtil.displayCircleImage(getContext(), headUrl2, rightAvatar);
        } else if (state == 1) {
            tvNicknameLeft.setText(anotherAlias);
            tvNicknameRight.setText(oneAlias);
            tvLeftActiveValue.setText("主动值" + " " + info.getOne_active());

            ImageLoadUtil.displayCircleImage(getContext(), headUrl1, leftAvatar);
            ImageLoadUtil.displayCircleImage(getContext(), headUrl2, rightAvatar);
        } else {
            tvNicknameLeft.setText(oneAlias);
            tvNicknameRight.setText(anotherAlias);
            tvLeftActiveValue.setText("主动值" + " " + info.getOne_active());

            ImageLoadUtil.displayCircleImage(getContext(), headUrl1, leftAvatar);
            ImageLoadUtil.displayCircleImage(getContext(), headUrl2, rightAvatar);
        }

        //设置五行icon
        ivLeftElements.setImageResource(getElementIconRes(info.getOne_five_elements()));
        ivRightELements.setImageResource(getElementIconRes(info.getAnother_five_elements()));

        //设置五行箭头
        leftArrow.setImageResource(info.getGer() == 2 || info.getGer() == 1 ? R.mipmap.arrow_right_green : R.mipmap.arrow_right_gray);
        rightArrow.setImageResource(info.getGer() == -1 || info.getGer() == -2 ? R.mipmap.arrow_right_gray : R.mipmap.arrow_right_green);

        //两个人的关系文字
        tvRelation.setText(getRelationLabel(info.getGer()));

        tvLeftEmotion.setText(info.getOne_emotion());
        tvRightEmotion.setText(info.getAnother_emotion());
        tvLeftEmotion.setText(info.getOne_emotion());
        tvRightEmotion.setText(info.getAnother_emotion());

        //双方情绪图片
        ivLeftEmotion.setImageResource(getEmotionIconRes(info.getOne_emotion_pic()));
        ivRightEmotion.setImageResource(getEmotionIconRes(info.getAnother_emotion_pic()));

        //计算左右宽度比例
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        // The left bar's width is its share of the two active percents times maxWidth, where
        // maxWidth is the screen width minus ScreenUtil.dip2px of 120. Example: a 1080-pixel
        // screen, 360 pixels reserved, and percents 60 and 40 give 0.6 × 720 = 432. If both
        // percents are 0, the division yields NaN and the int cast makes the width 0.
        int maxWidth = screenWidth - ScreenUtil.dip2px(getContext(), 120.0F);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (((double) info.getOne_active_percent()) / ((double) (info.getOne_active_percent() + info.getAnother_active_percent())) * maxWidth), LayoutParams.MATCH_PARENT);
        tvLeftActive.setLayoutParams(params);
        tvLeftActive2.setText(info.getOne_active_percent() + "%");
        tvRightActive.setText(info.getAnother_active_percent() + "%");

        // The feature labels use the unswapped names, first person and then second, even when
        // isNeedChangeName swapped the aliases above.
        tvFirstFeature.setText(peopleOneName);
        tvSecondFeature.setText(peopleTwoName);

    }

    /**
     * 根据模板生成对应的描述
     */
    private String fillTemplate(String leftName, String rightName, String mutualName, String template) {
        // The order of replacements matters: name1 and name2 are replaced before the bare name.
        // Otherwise a template containing name1 would become the mutual word followed by 1. Every
        // occurrence is replaced, and a null template throws a NullPointerException.
        String value = template;
        value = value.replace("name1", leftName);
        value = value.replace("name2", rightName);
        value = value.replace("name", mutualName);
        return value;
    }

    private int getElementIconRes(String str) {
        int res = R.mipmap.icon_element_gold;
        // A switch on a String throws a NullPointerException when str is null. Any other unmatched
        // value falls through to the gold icon set above.
        switch (str) {
            case "金":
                res = R.mipmap.icon_element_gold;
                break;
            case "木":
                res = R.mipmap.icon_element_wood;
                break;
            case "水":
                res = R.mipmap.icon_element_water;
                break;
            case "火":
                res = R.mipmap.icon_element_fire;
                break;
            case "土":
                res = R.mipmap.icon_element_soil;
                break;
            default:
                break;
        }
        return res;
    }

    private String getRelationLabel(int g) {
        // ger values map in pairs: 1 and -1 give 克, 2 and -2 give 生, and every other value,
        // including 0, keeps 平.
        String label = "平";
        switch (g) {
            case -1:
                label = "克";
                break;
            case -2:
                label = "生";
                break;
            case 1:
                label = "克";
                break;
            case 2:
                label = "生";
                break;
            default:
                break;
        }
        return label;
    }

    private int getEmotionIconRes(int emotionPic) {
        //情绪类型（1:普通，2:发怒，3:高兴，4:忧伤）
        int res = R.mipmap.icon_emote_normal;
        // Codes 2, 3 and 4 each pick their own icon. Code 1 and any unknown code keep the normal
        // icon.
        switch (emotionPic) {
            case 2:
                res = R.mipmap.icon_emote_angry;
                break;
            case 3:
                res = R.mipmap.icon_emote_smile;

                break;
            case 4:
                res = R.mipmap.icon_emote_sad;
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * The bands include 20 as their upper edge but exclude 50 and 80. So 20 gets the first label,
     * 49 the second, only exactly 50 the equals label, 79 the fourth, and 80 or more the last.
     */
    private String getSimilarityLabel(int similarity) {
        String label = "";
        if (similarity <= 20) {
            label = "新鲜感 >>> 默契";
        } else if (similarity < 50) {
            label = "新鲜感 > 默契";
        } else if (similarity == 50) {
            label = "新鲜感 = 默契";
        } else if (similarity < 80) {
            label = "新鲜感 < 默契";
        } else {
            label = "新鲜感 <<< 默契";
        }
        return label;
    }
}
