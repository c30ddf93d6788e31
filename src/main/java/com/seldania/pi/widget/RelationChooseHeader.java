/*
 * Header that pairs two people for matching. The left slot is filled at start from the session
 * user and the right slot from a chosen friend. The match button is enabled only while both slots
 * hold an id, and a horizontal strip shows ranked entries under two tabs, a match ranking and a
 * famous-person ranking. Each slot keeps the person's id as the tag of its nickname TextView and
 * an origin value as the tag of its master-code TextView; the match click reads those tags. Clicks
 * go through onBtnClick either to a StepCallback set by setBtnListener or to activity launches.
 */
package com.seldania.pi.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.famous.callback.OnActionListener;
import com.seldania.pi.callback2.StepCallback;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.feature.famous.ui.activity.FamousSearchActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.activity.RelationGRGuideActivity;
import com.seldania.pi.ui.adapter.MatchFamousTopAdapter;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;

import java.util.List;

public class RelationChooseHeader extends FrameLayout {


    /**
     * The constructor's context, used for string lookups and activity launches.
     */
    Context context;
    @Bind(R.id.iv_left_people) RoundedImageView mIvLeftPeople;
    @Bind(R.id.iv_right_people) RoundedImageView mIvRightPeople;
    @Bind(R.id.first_layout) LinearLayout mFirstLayout;
    @Bind(R.id.right_layout) LinearLayout mRightLayout;
    @Bind(R.id.tv_left_nickname) TextView mTvLeftNickname;
    @Bind(R.id.tv_left_masterCode) TextView mTvLeftMasterCode;
    @Bind(R.id.tv_right_nickname) TextView mTvRightNickname;
    @Bind(R.id.tv_right_masterCode) TextView mTvRightMasterCode;
    @Bind(R.id.btn_match) ImageView mBtnMatch;

    @Bind(R.id.top_rank_recycler) RecyclerView mTopRankRecycler;
    /**
     * Created in initView, so setListener and setData rely on the constructor having run.
     */
    MatchFamousTopAdapter adapter;
    StepCallback btnListener;
    @Bind(R.id.btn_my_match_rank) TextView mbtnMyMatchRank;
    @Bind(R.id.btn_my_famous_rank) TextView mbtnMyFamousRank;
    @Bind(R.id.tv_sub_title) TextView mTvSubTitle;
    /**
     * Records which avatar was tapped last: 1 for the left one, 2 for the right one. Starts at 1.
     */
    private int chooseType = 1;

    public RelationChooseHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating into this view and binding must come before any use of the bound fields below,
        // or they are null.
        inflate(context, R.layout.layout_relation_choose_header, this);
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopRankRecycler.setLayoutManager(manager);

        adapter= new MatchFamousTopAdapter(R.drawable.item_top_crowd);
        mTopRankRecycler.setAdapter(adapter);

        // Seeds the tags with an empty id and -1 so refreshMatchButton and the getTag casts never
        // see null. The right slot keeps these values until a friend is set.
        mTvLeftNickname.setTag("");
        mTvRightNickname.setTag("");
        mTvLeftMasterCode.setTag(-1);
        mTvRightMasterCode.setTag(-1);

        // Fills the left slot from the signed-in user right away, so the match button turns on as
        // soon as a right person is added.
        SelfEntity self = UserSession.getInstance().getSelf();
        setLeftFromSelf(self);
    }

    /**
     * The two tab buttons are selected one at a time; showFamousRank does the reverse.
     */
    public void showMatchRank(){
        mTvSubTitle.setText("最合拍的π友");
        mbtnMyMatchRank.setSelected(true);
        mbtnMyFamousRank.setSelected(false);
    }

    public void setRightFriend(FriendEntity entity){
        mTvRightNickname.setTag(entity.getId());
        mTvRightMasterCode.setTag(entity.getOrigin());
        mTvRightNickname.setText(entity.getName());
        // Formats the master_code string resource with the code converted to text.
        mTvRightMasterCode.setText(String.format(context.getString(R.string.master_code),String.valueOf(entity.getMaster_code())));
        // Without an avatar URL, a default avatar is chosen from the master code and sex.
        String url = TextUtils.isEmpty(entity.getAvatar())?XYConfigUtil.getInstance().getMasterCodeAvatar(entity.getMaster_code(),entity.getSex()):entity.getAvatar();
        ImageLoadUtil.displayFamousAvatar(context,url, mIvRightPeople);

        // The right slot becomes visible only once a friend fills it.
        mRightLayout.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mRightLayout, VISIBLE);
        refreshMatchButton();
    }


    public int getChooseType() {
        return chooseType;
    }

    public View getLeftAvatarView(){
        return mIvLeftPeople;
    }

    /**
     * The eight listed ids are wired here through the binder, and the tapped view's id picks the
     * branch.
     */
    @OnClick({R.id.btn_back, R.id.btn_match, R.id.btn_next, R.id.tv_gr_guide, R.id.iv_left_people,
            R.id.iv_right_people, R.id.btn_my_match_rank, R.id.btn_my_famous_rank})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                FamousSearchActivity.startFromNav(context, -1);
                break;
            case R.id.tv_gr_guide:
                RelationGRGuideActivity.start(context);
                break;
            case R.id.iv_left_people:
                // Records the side before opening the friend picker, so getChooseType can later
                // report which avatar opened it.
                chooseType = 1;
                MyPaiFriendActivity.start(context, 103);
                break;
            case R.id.iv_right_people:
                chooseType = 2;
                MyPaiFriendActivity.start(context, 103);
                break;
            case R.id.btn_match:
                if(btnListener!=null){
                    // The casts assume the tag types stored by the setters: a String id and an int
                    // origin.
                    String leftId = (String) mTvLeftNickname.getTag();
                    String rightId = (String) mTvRightNickname.getTag();
                    // The type comes only from the right slot. Its initial -1 never goes out,
                    // because the match button stays disabled until the right slot has an id.
                    int type = (int) mTvRightMasterCode.getTag();
                    btnListener.onFinish(leftId, rightId, type);
                }
                break;
            case R.id.btn_next:
                if(btnListener!=null){
                    btnListener.onStart();
                }
                break;
            case R.id.btn_my_match_rank:
                if(btnListener!=null){
                    btnListener.onStep(1000);
                }
                break;
            case R.id.btn_my_famous_rank:
                if(btnListener!=null){
                    btnListener.onStep(1001);
                }
                break;
        }

    }

    public void setBtnListener(StepCallback listener) {
        this.btnListener = listener;
    }

    /**
     * Appends one extra item with view type 1 to the caller's own list, then adds everything to
     * the adapter; for example, ten ranked entries become eleven adapter items. A null or empty
     * list leaves the adapter unchanged.
     */
    public void setData(List<FamousBaseInfo> data){
        if(data!=null && data.size()>0 && adapter!=null){
            FamousBaseInfo infoEmpty = new FamousBaseInfo();
            infoEmpty.setViewType(1);
            data.add(infoEmpty);
            adapter.addAll(data);
        }
    }

    public void setListener(OnActionListener listener) {
        adapter.setListener(listener);
    }

    public void updateFriendInfo(FriendEntity entity) {
        // Both ifs run, so an entity whose id matches both slots updates both, and one that
        // matches neither changes nothing.
        if(mTvLeftNickname.getTag().equals(entity.getId())){
            mTvLeftNickname.setText(entity.getName());
            mTvLeftMasterCode.setTag(entity.getOrigin());
            mTvLeftMasterCode.setText(String.format(context.getString(R.string.master_code),String.valueOf(entity.getMaster_code())));
            String url = TextUtils.isEmpty(entity.getAvatar())?XYConfigUtil.getInstance().getMasterCodeAvatar(entity.getMaster_code(),entity.getSex()):entity.getAvatar();
            ImageLoadUtil.displayFamousAvatar(context, url, mIvLeftPeople);
            refreshMatchButton();
        }
        if(mTvRightNickname.getTag().equals(entity.getId())){
            mTvRightNickname.setTag(entity.getId());
            mTvRightMasterCode.setTag(entity.getOrigin());
            mTvRightNickname.setText(entity.getName());
            mTvRightMasterCode.setText(String.format(context.getString(R.string.master_code),String.valueOf(entity.getMaster_code())));
            String url = TextUtils.isEmpty(entity.getAvatar())?XYConfigUtil.getInstance().getMasterCodeAvatar(entity.getMaster_code(),entity.getSex()):entity.getAvatar();
            ImageLoadUtil.displayFamousAvatar(context,url, mIvRightPeople);
            mRightLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mRightLayout, VISIBLE);
            refreshMatchButton();
        }
    }

    /**
     * The button is enabled and selected only while both ids are non-empty. For example, left =
     * self uid and right = "" leaves it disabled.
     */
    private void refreshMatchButton() {
        String leftId = (String) mTvLeftNickname.getTag();
        String rightId = (String) mTvRightNickname.getTag();
        if(!TextUtils.isEmpty(leftId) && !TextUtils.isEmpty(rightId)){
            mBtnMatch.setEnabled(true);
            mBtnMatch.setSelected(true);
        }else{
            mBtnMatch.setEnabled(false);
            mBtnMatch.setSelected(false);
        }
    }

    public void showFamousRank() {
        mTvSubTitle.setText("与你生日密码最相似的名人");
        mbtnMyMatchRank.setSelected(false);
        mbtnMyFamousRank.setSelected(true);
    }

    /**
     * The self slot gets origin tag 1, while a friend's tag comes from getOrigin.
     */
    private void setLeftFromSelf(SelfEntity self) {
        mTvLeftNickname.setTag(self.getUid());
        mTvLeftMasterCode.setTag(1);
        mTvLeftNickname.setText(self.getNickname());
        mTvLeftMasterCode.setText(String.format(context.getString(R.string.master_code),String.valueOf(self.getMaster_code())));
        String url = TextUtils.isEmpty(self.getAvatar())?XYConfigUtil.getInstance().getMasterCodeAvatar(self.getMaster_code(),self.getSex()):self.getAvatar();
        ImageLoadUtil.displayFamousAvatar(context,url, mIvLeftPeople);
        refreshMatchButton();
    }

    /**
     * Replaces the self in the left slot and reruns refreshMatchButton, since the new left id
     * decides whether matching is allowed.
     */
    public void setLeftFromFriend(FriendEntity entity) {
        mTvLeftNickname.setTag(entity.getId());
        mTvLeftMasterCode.setTag(entity.getOrigin());
        mTvLeftNickname.setText(entity.getName());
        mTvLeftMasterCode.setText(String.format(context.getString(R.string.master_code),String.valueOf(entity.getMaster_code())));
        String url = TextUtils.isEmpty(entity.getAvatar())?XYConfigUtil.getInstance().getMasterCodeAvatar(entity.getMaster_code(),entity.getSex()):entity.getAvatar();
        ImageLoadUtil.displayFamousAvatar(context,url, mIvLeftPeople);
        refreshMatchButton();
    }
}
