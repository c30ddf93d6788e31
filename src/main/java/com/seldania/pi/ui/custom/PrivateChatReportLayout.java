/*
 * Shows a relationship-match preview for a mail and opens the full report when asked. A click on
 * the query button checks login and that the mail carries a result. It then builds a
 * MatchHistoryItemEntity once from mailEntity, placing the other person first, and caches it in
 * matchEntity. It serialises the entity to JSON and starts RelationMatchResult2Activity. Later
 * clicks reuse the cached entity and only refresh the first person's name from the remark.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.LifeNumberEntity;
import com.seldania.pi.data.model.MailDetailEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.ui.widget.ProgressButton;
import com.seldania.utils.ClickUtil;

public class PrivateChatReportLayout extends RelativeLayout {

    @Bind(R.id.tv_expend)
    ImageButton mTvExpend;
    @Bind(R.id.btn_progress)
    ProgressButton mBtnProgress;
    @Bind(R.id.iv_left_avatar)
    RoundedImageView mIvLeftAvatar;
    @Bind(R.id.tv_left_master_code)
    TextView mTvLeftMasterCode;
    @Bind(R.id.tv_left_nickname)
    TextView mTvLeftNickname;
    @Bind(R.id.iv_right_avatar)
    RoundedImageView mIvRightAvatar;
    @Bind(R.id.tv_right_master_code)
    TextView mTvRightMasterCode;
    @Bind(R.id.tv_right_nickname)
    TextView mTvRightNickname;
    @Bind(R.id.tv_match_title)
    TextView mTvMatchTitle;
    @Bind(R.id.tv_match_value)
    TextView mTvMatchValue;
    @Bind(R.id.tv_match_desc)
    TextView mTvMatchDesc;
    @Bind(R.id.tv_not_similartity_value)
    TextView mTvNotSimilartityValue;
    @Bind(R.id.tv_similarity_value)
    TextView mTvSimilarityValue;
    @Bind(R.id.tv_label)
    TextView tvLabel;

    /**
     * reportType, reportIndex and reportSource go unchanged into the activity launch in
     * onReportClick.
     */
    int reportType;
    int reportIndex;
    String reportSource;

    /**
     * Built on the first successful report click and reused afterwards. Clearing it while
     * mailEntity stays the same would run the in-place swap again and put the sides back in their
     * first order.
     */
    MatchHistoryItemEntity matchEntity;
    MailDetailEntity mailEntity;
    ReportListener listener;

    Context context;

    /**
     * A non-empty remark overrides the other person's nickname each time the report opens.
     */
    String remarkName = "";
    String firstAvatar = "";
    String firstName = "";

    public void setmTargetRemarkName(String name) {
        remarkName = name;
    }

    public interface ReportListener {
        void onLoginRequired();

        void onExpend();
    }

    public PrivateChatReportLayout(Context context) {
        super(context);
        initView(context);
    }

    public PrivateChatReportLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PrivateChatReportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.private_chat_report_layout, this);
        ButterKnife.bind(root);
    }

    /**
     * The button hides itself only when a listener received the expand event; with no listener,
     * nothing changes.
     */
    @OnClick(R.id.tv_expend)
    public void onExtendClick() {
        if (listener != null) {
            listener.onExpend();
            mTvExpend.setVisibility(GONE);
        }
    }

    @OnClick(R.id.btn_query_report)
    public void onReportClick() {


        // A second tap that arrives too soon is ignored, on top of the binder's debouncing.
        if (ClickUtil.isFastDoubleClick())
            return;

        // A signed-out user triggers onLoginRequired, if a listener is set, and no report opens.
        if (!UserSession.getInstance().isLoggedIn()) {
            if (listener != null) {
                listener.onLoginRequired();
            }
            return;
        }

        // Without a mail or its result there is nothing to show, so the click does nothing.
        if (mailEntity == null || mailEntity.getResult() == null) {
            return;
        }
        if (matchEntity == null) {
            if (mailEntity.getType() == 2) {

                // The current user received this mail, so the sender is the first person and the
                // result needs no reordering.
                if (!mailEntity.isSend()) {
                    firstAvatar = mailEntity.getSend_avatar();
                    firstName = TextUtils.isEmpty(remarkName) ? mailEntity.getSend_nickname() : remarkName;
                } else {
                    firstAvatar = mailEntity.getReceive_avatar();
                    firstName = TextUtils.isEmpty(remarkName) ? mailEntity.getReceive_nickname() : remarkName;
                    // Swap both sides of the result so the other person comes first
                    int temp = mailEntity.getResult().getAnother_master_code();
                    mailEntity.getResult().setAnother_master_code(mailEntity.getResult().getOne_master_code());
                    mailEntity.getResult().setOne_master_code(temp);
                    temp = mailEntity.getResult().getAnother_active();
                    mailEntity.getResult().setAnother_active(mailEntity.getResult().getOne_active());
                    mailEntity.getResult().setOne_active(temp);
                    temp = mailEntity.getResult().getAnother_active_percent();
                    mailEntity.getResult().setAnother_active_percent(mailEntity.getResult().getOne_active_percent());
                    mailEntity.getResult().setOne_active_percent(temp);
                    LifeNumberEntity entity = mailEntity.getResult().getAnother_life_number();
                    mailEntity.getResult().setAnother_life_number(mailEntity.getResult().getOne_life_number());
                    mailEntity.getResult().setOne_life_number(entity);
                    String str = mailEntity.getResult().getAnother_doctrine();
                    mailEntity.getResult().setAnother_doctrine(mailEntity.getResult().getOne_doctrine());
                    mailEntity.getResult().setOne_doctrine(str);
                    str = mailEntity.getResult().getAnother_five_elements();
                    mailEntity.getResult().setAnother_five_elements(mailEntity.getResult().getOne_five_elements());
                    mailEntity.getResult().setOne_five_elements(str);
                    str = mailEntity.getResult().getAnother_emotion();
                    mailEntity.getResult().setAnother_emotion(mailEntity.getResult().getOne_emotion());
                    mailEntity.getResult().setOne_emotion(str);
                    temp = mailEntity.getResult().getAnother_emotion_pic();
                    mailEntity.getResult().setAnother_emotion_pic(mailEntity.getResult().getOne_emotion_pic());
                    mailEntity.getResult().setOne_emotion_pic(temp);

                    // The ger value is negated along with the swap, so 5 becomes -5.
                    mailEntity.getResult().setGer(-mailEntity.getResult().getGer());
                    // The flag is copied onto matchEntity below so the report can tell that the
                    // sides were reordered.
                    mailEntity.setNeedChangeName(true);
                }
            } else {
                // Entities that are not type 2 always take the sender as the first person and skip
                // the swap.
                firstAvatar = mailEntity.getSend_avatar();
                firstName = TextUtils.isEmpty(remarkName) ? mailEntity.getSend_nickname() : remarkName;
            }
            // The second person is always the current session user, and the record carries the
            // possibly reordered result.
            matchEntity = new MatchHistoryItemEntity();
            matchEntity.setRecord_info(mailEntity.getResult());
            matchEntity.setFirst_people_name(firstName);
            matchEntity.setSecond_people_name(UserSession.getInstance().getSelf().getNickname());
            matchEntity.setFirst_people_avatar_url(firstAvatar);
            matchEntity.setSecond_people_avatar_url(UserSession.getInstance().getSelf().getAvatar());
            matchEntity.setId(mailEntity.getRelationship_id());
            matchEntity.setLink_reports(mailEntity.getLink_reports());
            matchEntity.setNeedChangeName(mailEntity.isNeedChangeName());
            matchEntity.setSend(mailEntity.isSend());
        }
        // Applied on every click, so a remark set after matchEntity was cached still reaches the
        // report; an empty remark keeps the earlier firstName.
        firstName = TextUtils.isEmpty(remarkName) ? firstName : remarkName;
        matchEntity.setFirst_people_name(firstName);
        // The entity travels as a JSON string, together with the "mail" entry tag and the fixed
        // false and 1 arguments.
        RelationMatchResult2Activity.startWithEntry(context, JSON.toJSONString(matchEntity), "mail", false, reportIndex, reportSource, reportType, 1);
    }

    /**
     * GONE removes the button from layout as well as hiding it.
     */
    public void setExpendVisible(boolean visible) {
        mTvExpend.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setReportListener(ReportListener reportListener) {
        this.listener = reportListener;
    }
}
