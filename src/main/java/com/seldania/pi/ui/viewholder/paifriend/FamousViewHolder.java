/*
 * Shows one friend in a list row. The constructor binds the six view fields through ButterKnife,
 * and bindFriend fills them from a FriendEntity on every bind. The tag argument only decides which
 * of the entity's two selection flags drives the check indicator. All other fields are filled the
 * same way for every tag.
 */
package com.seldania.pi.ui.viewholder.paifriend;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.DateUtil;

public class FamousViewHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_master_code)
    TextView mTvMasterCode;
    @Bind(R.id.tv_hotvalue)
    TextView mTvHotValue;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.iv_item_seleted)
    ImageView mIvItemSelected;

    public FamousViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindFriend(int tag, FriendEntity friendEntity) {

        // Only the values 107 and 108 touch the indicator; for any other tag, its visibility stays
        // as the layout or an earlier bind left it.
        if(tag == 107){
            mIvItemSelected.setVisibility(friendEntity.isLuckyColorStatusSelected() ?  View.VISIBLE : View.GONE);
        }
        if(tag == 108){
            mIvItemSelected.setVisibility(friendEntity.isRunningNoteStatusSelected() ?  View.VISIBLE : View.GONE);
        }
        //昵称
        if (TextUtils.isEmpty(friendEntity.getNote())) {
            mTvName.setText(friendEntity.getName());
        } else {
            mTvName.setText(friendEntity.getNote());
        }

        //性别
        int drawableImg = friendEntity.getSex() == 2 ?
                R.mipmap.yun_aixin_icon_girl :
                R.mipmap.yun_aixin_icon_boy;
        Drawable drawable = App.getInstance().getResources().getDrawable(drawableImg);
        // setCompoundDrawables draws the drawable within its own bounds, so without setting them
        // to its minimum size the icon would have zero size and would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvName.setCompoundDrawables(null, null, drawable, null);

        //命理编号
        mTvMasterCode.setText(String.format(App.getInstance().getString(R.string.format_master_code), String.valueOf(friendEntity.getMaster_code())));
        //生日
        mTvBirthday.setText(DateUtil.formatDate(friendEntity.getBirthday(), "yyyyMMdd", "yyyy-MM-dd"));
        //匹配指数
        mTvHotValue.setText(friendEntity.getMatch_value()+"");
        //头像
        if (!TextUtils.isEmpty(friendEntity.getAvatar())) {
            ImageLoadUtil.displayCircleImage(App.getInstance(), ApiUrls.UrlUtil.ensureHttpPrefix(friendEntity.getAvatar()), mIvAvatar);
        } else {
            // When there is no avatar URL, a fallback image is chosen from the master code and the
            // sex.
            String avatar = XYConfigUtil.getInstance().getMasterCodeAvatar(friendEntity.getMaster_code(), friendEntity.getSex());
            ImageLoadUtil.displayCircleImage(App.getInstance(), avatar, mIvAvatar);
        }
    }
}
