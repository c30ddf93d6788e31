/*
 * Supplies a single vlayout row on the home screen with three panels: an energy value, a lucky
 * color grid with life numbers, and a daily tarot card. The owner pushes data in through
 * setEnergyState and setFortuneData, which store fields and call notifyDataSetChanged.
 * onBindViewHolder then redraws all three panels from those fields. onCreateViewHolder saves the
 * Context that the click handlers and image loading use later. Taps on each panel are debounced,
 * send logged-out users to ListCallback.onLoginRequired, and otherwise open a screen or call
 * onEmpty.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.seldania.pi.R;
import com.seldania.pi.callback2.ListCallback;
import com.seldania.pi.manager.InReviewChecker;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.HomeDataEntity;
import com.seldania.pi.data.model.LuckyColorInfo;
import com.seldania.pi.feature.luckycolor.LuckyColorActivity;
import com.seldania.pi.ui.activity.EnergyActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

import java.util.List;

public class HomeEnergyColorTarotAdapter extends DelegateAdapter.Adapter<HomeEnergyColorTarotAdapter.ViewHolder> {
    //是否显示能量值
    boolean showEnergy;
    //能量内容
    String energyText = "";
    //每日运势数据
    HomeDataEntity.TarotFortune tarotFortune;
    //幸运色
    LuckyColorInfo luckyColorInfo;

    /**
     * Returned unchanged from onCreateLayoutHelper so DelegateAdapter can lay out this row.
     */
    LayoutHelper layoutHelper;
    /**
     * Must be non-null, because every panel's click handler calls it directly: onLoginRequired
     * when no user is logged in, and onEmpty for a logged-in tap on the tarot panel.
     */
    ListCallback actionListener;

    /**
     * Assigned only in onCreateViewHolder, so it is null until the first holder is created.
     */
    Context context;


    public HomeEnergyColorTarotAdapter(LayoutHelper layoutHelper, ListCallback actionListener) {
        this.layoutHelper = layoutHelper;
        this.actionListener = actionListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The view was inflated without a parent and so has no layout params. Each bind gives it
        // full-width, content-height VirtualLayoutManager.LayoutParams.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // When the singleton check is true, the tarot panel becomes INVISIBLE rather than GONE, so
        // it keeps its space. Both branches are needed because a recycled holder may carry the
        // other state.
        if (InReviewChecker.getInstance().checkInReview()) {
            holder.mFlTarotDairyLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.mFlTarotDairyLayout.setVisibility(View.VISIBLE);
        }
        bindEnergy(holder);
        bindLuckyColor(holder);
        bindTarot(holder);
    }


    /**
     * Shows either the energy text or the check prompt, never both, based on the pair stored by
     * setEnergyState. energyText starts empty, so the number view stays blank until a value
     * arrives.
     */
    private void bindEnergy(ViewHolder holder) {

        if (showEnergy) {
            holder.mTvEnergyNumber.setText(energyText);
            holder.mTvEnergyNumber.setVisibility(View.VISIBLE);
            holder.mTvEnergyCheck.setVisibility(View.GONE);
        } else {
            holder.mTvEnergyNumber.setVisibility(View.GONE);
            holder.mTvEnergyCheck.setVisibility(View.VISIBLE);
        }

        //能量码
        holder.mBtnEnergyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rapid repeat taps are dropped so the screen is not opened twice; every click
                // handler in this adapter starts with this guard.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                // Logged-out users are sent to onLoginRequired on the callback instead of the energy
                // page.
                if (!UserSession.getInstance().isLoggedIn()) {
                    actionListener.onLoginRequired();
                    return;
                }

                EnergyActivity.start(context);
            }
        });


    }

    /**
     * All eight swatch views start INVISIBLE on each bind so a recycled holder never shows colors
     * from earlier data. Only slots that have data are made visible below. With null
     * luckyColorInfo the method returns before the click listener is set.
     */
    private void bindLuckyColor(ViewHolder holder) {
        holder.mIvColorFirst.setVisibility(View.INVISIBLE);
        holder.mIvColorSecond.setVisibility(View.INVISIBLE);
        holder.mIvColorThird.setVisibility(View.INVISIBLE);
        holder.mIvColorFourth.setVisibility(View.INVISIBLE);

        holder.mIvColorFifth.setVisibility(View.INVISIBLE);
        holder.mIvColorSixth.setVisibility(View.INVISIBLE);
        holder.mIvColorSeventh.setVisibility(View.INVISIBLE);
        holder.mIvColorEighth.setVisibility(View.INVISIBLE);

        LuckyColorInfo data = luckyColorInfo;
        if (data == null) {
            return;
        }

        // The life number texts are written only when that object exists; otherwise they keep
        // their previous text.
        if (data.getLife_number() != null) {
            holder.tvO.setText(String.valueOf(data.getLife_number().o));
            holder.tvM.setText(String.valueOf(data.getLife_number().m));
            holder.tvN.setText(String.valueOf(data.getLife_number().n));
            holder.tvI.setText(String.valueOf(data.getLife_number().i));
            holder.tvJ.setText(String.valueOf(data.getLife_number().j));
            holder.tvK.setText(String.valueOf(data.getLife_number().k));
            holder.tvL.setText(String.valueOf(data.getLife_number().l));
        }

        if (data.getLucky_color_result() != null) {
            String colorText;
            List<String> outColorList = data.getLucky_color_result().getOuterwear();
            // For example, outerwear [a, b] puts the outer icon in the first slot and swatches for
            // a and b in the second and third, leaving the fourth invisible. Entries past the
            // third are ignored.
            if (outColorList != null && outColorList.size() > 0) {
                holder.mIvColorFirst.setImageResource(R.drawable.ic_card_color_out);
                holder.mIvColorFirst.setVisibility(View.VISIBLE);

                if (outColorList.size() >= 1) {
                    colorText = outColorList.get(0);
                    holder.mIvColorSecond.setImageResource(getColorResource(colorText));
                    holder.mIvColorSecond.setVisibility(View.VISIBLE);
                }

                if (outColorList.size() >= 2) {
                    colorText = outColorList.get(1);
                    holder.mIvColorThird.setImageResource(getColorResource(colorText));
                    holder.mIvColorThird.setVisibility(View.VISIBLE);
                }

                if (outColorList.size() >= 3) {
                    colorText = outColorList.get(2);
                    holder.mIvColorFourth.setImageResource(getColorResource(colorText));
                    holder.mIvColorFourth.setVisibility(View.VISIBLE);
                }
            }

            // The underwear list uses the same layout: the fifth slot holds the icon and the sixth
            // to eighth hold up to three swatches.
            List<String> underColorList = data.getLucky_color_result().getUnderwear();
            if (underColorList != null && underColorList.size() > 0) {
                holder.mIvColorFifth.setImageResource(R.drawable.ic_card_color_under);
                holder.mIvColorFifth.setVisibility(View.VISIBLE);

                if (underColorList.size() >= 1) {
                    colorText = underColorList.get(0);
                    holder.mIvColorSixth.setImageResource(getColorResource(colorText));
                    holder.mIvColorSixth.setVisibility(View.VISIBLE);
                }

                if (underColorList.size() >= 2) {
                    colorText = underColorList.get(1);
                    holder.mIvColorSeventh.setImageResource(getColorResource(colorText));
                    holder.mIvColorSeventh.setVisibility(View.VISIBLE);
                }

                if (underColorList.size() >= 3) {
                    colorText = underColorList.get(2);
                    holder.mIvColorEighth.setImageResource(getColorResource(colorText));
                    holder.mIvColorEighth.setVisibility(View.VISIBLE);
                }
            }
        }


        //幸运色
        holder.mBtnLuckyColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                if (!UserSession.getInstance().isLoggedIn()) {
                    actionListener.onLoginRequired();
                    return;
                }

                // The field is read at tap time, so the launch uses whatever info setFortuneData
                // stored last, and does nothing if that info is null.
                if (luckyColorInfo == null) {
                    return;
                }
                LuckyColorActivity.launch(context, luckyColorInfo.getId(), false);

            }
        });
    }

    /**
     * A null tarotFortune returns early, leaving the tarot views and click listener as they were.
     * A decoded fortune shows its label, card name and image; otherwise a default image and a
     * fixed title are shown.
     */
    private void bindTarot(ViewHolder holder) {

        if (tarotFortune == null) {
            return;
        }
        //塔罗牌
        if (tarotFortune.isDecode()) {
            holder.mTvTarotCardName.setVisibility(View.VISIBLE);
            holder.mTvTarotCheck.setVisibility(View.GONE);
            // When the SessionManager check is true, each match of the first string in the label
            // is replaced with the second. The result is written back into the shared fortune
            // object, and later binds change nothing more.
            if (SessionManager.getInstance().isHuawei()) {
                tarotFortune.label = tarotFortune.label.replaceAll("财运", "财富");
            }
            holder.mTvTarotTitle.setText(tarotFortune.label);
            holder.mTvTarotCardName.setText(tarotFortune.card_name);

            if (!TextUtils.isEmpty(tarotFortune.card_url)) {
                // An upright card gets rotation 0 and any other card gets 180, so that card is
                // drawn upside down. With an empty card_url, neither the rotation nor the image is
                // touched.
                holder.mTvTarotImage.setRotation(tarotFortune.isUp() ? 0 : 180);
                ImageLoadUtil.displayTarotCardImage(context, tarotFortune.card_url, holder.mTvTarotImage);
            }
        } else {
            /*加载默认图片*/
            holder.mTvTarotCardName.setVisibility(View.GONE);
            holder.mTvTarotCheck.setVisibility(View.VISIBLE);
            holder.mTvTarotTitle.setText(SessionManager.getInstance().isHuawei() ? "今日天使卡" : "今日塔罗运势");
            // Resets the rotation and clears the background so the default image appears upright
            // on a recycled view.
            holder.mTvTarotImage.setRotation(0);
            holder.mTvTarotImage.setImageResource(R.drawable.pic_today_fortune_card_default);
            holder.mTvTarotImage.setBackground(null);

        }

        //塔罗牌布局
        holder.mFlTarotDairyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                if (!UserSession.getInstance().isLoggedIn()) {
                    actionListener.onLoginRequired();
                    return;
                }
                // A logged-in tap on the tarot panel goes to the callback's onEmpty; what happens
                // next is up to the owner.
                actionListener.onEmpty();
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is always exactly one item, because the three panels share one row, even before
        // any data arrives.
        return 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saves the parent's Context for later clicks and image loads. Inflating with a null root
        // is why onBindViewHolder sets the layout params.
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_energy_color_tarot, null));
    }

    /**
     * 根据对照表获取颜色图片资源
     */
    private int getColorResource(String color) {
        // Maps a known color name to its swatch drawable by exact match; any other name keeps the
        // default drawable. The name must be non-null, because a switch on a String calls hashCode
        // on it.
        int colorRes = R.drawable.ic_card_color_default;
        switch (color) {
            case "绿色":
                colorRes = R.drawable.ic_card_color_green;
                break;
            case "褐色":
                colorRes = R.drawable.ic_card_color_brown;
                break;
            case "红色":
                colorRes = R.drawable.ic_card_color_red;
                break;
            case "紫色":
                colorRes = R.drawable.ic_card_color_purple;
                break;
            case "金黄色":
                colorRes = R.drawable.ic_card_color_gold_yellow;
                break;
            case "土黄色":
                colorRes = R.drawable.ic_card_color_yellow_yellow;
                break;
            case "蓝色":
                colorRes = R.drawable.ic_card_color_blue;
                break;
            case "黑色":
                colorRes = R.drawable.ic_card_color_black;
                break;
            case "白色":
                colorRes = R.drawable.ic_card_color_white;
                break;
            case "金色":
                colorRes = R.drawable.ic_card_color_gold;
                break;
            case "青色":
                colorRes = R.drawable.ic_card_color_black_blue;
                break;

        }
        return colorRes;
    }

    /**
     * 更新能量状态
     */
    public void setEnergyState(boolean isShow, String value) {
        // Both fields are written before notifyDataSetChanged so the next bind sees the new pair
        // together.
        energyText = value;
        showEnergy = isShow;
        notifyDataSetChanged();

    }

    /**
     * 更新运势以及幸运色数据
     */
    public void setFortuneData(HomeDataEntity.TarotFortune tarotFortune, LuckyColorInfo luckyColorInfo) {
        // Either argument may be null. A null fortune leaves the tarot panel as it was, and a null
        // color info hides all swatches and makes the color panel tap do nothing.
        this.tarotFortune = tarotFortune;
        this.luckyColorInfo = luckyColorInfo;
        notifyDataSetChanged();
    }

    /**
     * Field ids here must agree with the ids in the matching ViewBinder; the constructor binds
     * every field at once through ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.btn_energy_layout)
        FrameLayout mBtnEnergyLayout;
        @Bind(R.id.btn_lucky_color_layout)
        FrameLayout mBtnLuckyColorLayout;
        @Bind(R.id.fl_tarot_dairy_layout)
        FrameLayout mFlTarotDairyLayout;
        @Bind(R.id.tv_energy_check)
        TextView mTvEnergyCheck;
        @Bind(R.id.tv_energy_number)
        TextView mTvEnergyNumber;
        @Bind(R.id.tv_tarot_image)
        ImageView mTvTarotImage;
        @Bind(R.id.tv_tarot_title)
        TextView mTvTarotTitle;
        @Bind(R.id.tv_tarot_check)
        TextView mTvTarotCheck;
        @Bind(R.id.tv_tarot_card_name)
        TextView mTvTarotCardName;
        @Bind(R.id.life_number_text_O)
        TextView tvO;
        @Bind(R.id.life_number_text_M)
        TextView tvM;
        @Bind(R.id.life_number_text_N)
        TextView tvN;
        @Bind(R.id.iv_color_first)
        ImageView mIvColorFirst;
        @Bind(R.id.iv_color_second)
        ImageView mIvColorSecond;
        @Bind(R.id.iv_color_third)
        ImageView mIvColorThird;
        @Bind(R.id.iv_color_fourth)
        ImageView mIvColorFourth;
        @Bind(R.id.life_number_text_i)
        TextView tvI;
        @Bind(R.id.life_number_text_j)
        TextView tvJ;
        @Bind(R.id.life_number_text_k)
        TextView tvK;
        @Bind(R.id.life_number_text_l)
        TextView tvL;
        @Bind(R.id.iv_color_fifth)
        ImageView mIvColorFifth;
        @Bind(R.id.iv_color_sixth)
        ImageView mIvColorSixth;
        @Bind(R.id.iv_color_seventh)
        ImageView mIvColorSeventh;
        @Bind(R.id.iv_color_eighth)
        ImageView mIvColorEighth;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
