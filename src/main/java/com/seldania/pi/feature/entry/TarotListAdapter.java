/*
 * Shows a list of tarot entries in a RecyclerView and routes taps on them to the matching tarot
 * screens. addAll loads the rows, and setCategory picks a colour theme that onBindViewHolder reads
 * on every bind. Each row is styled by whether its category id starts with "tlny", by the
 * adapter's category, and by the item's code. The context captured in onCreateViewHolder is then
 * reused for pixel conversion and for starting activities. Every click first checks the login
 * state, then either turns the row into a TarotYearFortune or TarotQuestionDivination, records an
 * analytics event and opens the next screen.
 */
package com.seldania.pi.feature.entry;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.TarotLabelDetail;
import com.seldania.pi.data.model.tarot.TarotQuestionDivination;
import com.seldania.pi.data.model.tarot.TarotYearFortune;
import com.seldania.pi.feature.tarotmulti.TarotMultiActivity;
import com.seldania.pi.feature.tarotyear.ui.activity.TYInputNameActivity;
import com.seldania.pi.feature.tarotyear.ui.activity.TarotYearActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.activity.tarot.TarotReadingActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TarotListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order; adapter positions index straight into this list, and addAll replaces
     * its whole content.
     */
    List<TarotLabelDetail> items = new ArrayList<>();
    /**
     * Null until the first onCreateViewHolder call sets it from the parent; binding and click
     * handling depend on it.
     */
    Context context;
    /**
     * Theme key tested against "tdly", "tdlc" and "article_detail"; the empty default falls into
     * the default branches. A null value would make the String switches throw a
     * NullPointerException.
     */
    String category = "";

    /**
     * Clears first, so this replaces the list rather than appending; notifyDataSetChanged then
     * rebinds every visible row. A null argument throws from ArrayList.addAll after the old rows
     * are already cleared.
     */
    public void addAll(List<TarotLabelDetail> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 inflates the tlny layout and type 0 the standard one. The choice tests the item's
        // code, while the styling branch in onBindViewHolder tests the category id.
        if (items.get(position).getCode().startsWith("tlny")) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {

        // The cast holds because onCreateViewHolder only ever returns InnerViewHolder.
        InnerViewHolder holder = (InnerViewHolder) viewholder;
        // Every branch sets both margins because holders are recycled between positions. For three
        // rows, positions 0 and 1 get a 12dp top margin and no bottom margin, and position 2 gets
        // 12dp on both sides. A one-row list takes the position 0 branch, so it gets no bottom
        // margin.
        if (position == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.topMargin = ScreenUtil.dip2px(context, 12);
            layoutParams.bottomMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
        } else if (position == items.size() - 1) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtil.dip2px(context, 12);
            layoutParams.topMargin = ScreenUtil.dip2px(context, 12);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.topMargin = ScreenUtil.dip2px(context, 12);
            layoutParams.bottomMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        final TarotLabelDetail item = items.get(position);

        // The tag view is optional in the bindings, so the null check guards against a layout that
        // lacks it.
        if (holder.mTvTag != null) {
            // When isHuawei is set, the label text "运势" is replaced by "六芒星"; a null card label
            // would throw here.
            if (SessionManager.getInstance().isHuawei()) {
                String tag = item.getCard_label().replace("运势", "六芒星");
                holder.mTvTag.setText(tag);
            } else {
                holder.mTvTag.setText(item.getCard_label());
            }
        }
        // Html.fromHtml renders the purchase count in a white font tag; for example, a count of 25
        // shows 25 in white between the two fixed phrases. The tdlc branches below overwrite this
        // with a bold version.
        if (holder.mTvNum != null) {
            holder.mTvNum.setText(
                    Html.fromHtml("已有<font color='#FFFFFF'>" + item.getPurchase_number() + "</font>人测过"));
        }
        // This block only styles the year-fortune row; its click listener is set in the matching
        // branch further down.
        if (item.getCategory_id().startsWith("tlny")) {

            // Picks colours and images for the whole row from the adapter-wide category. Only tdlc
            // sets the tag's text colour and bold paint.
            switch (category) {

                case "tdly":
                case "article_detail":
                    holder.mAdapterContainer.setBackgroundColor(Color.parseColor("#6D86FF"));
                    holder.mIvLeftImage.setImageResource(R.drawable.ic_tarot_list_iv_left_image_tdly);
                    holder.mBtnOk.setImageResource(R.drawable.ic_tarot_list_btn_ok_tdly);
                    holder.mTvTag.setBackgroundResource(R.drawable.bg_tarot_list_tv_tag_tdly);
                    // setCompoundDrawables draws a drawable only once its bounds are set, so each
                    // icon is sized to its intrinsic minimum before it is attached.
                    Drawable topTagDrawable = App.getInstance().getResources().getDrawable(R.drawable.ic_tarot_list_top_tag_tdly);
                    topTagDrawable.setBounds(0, 0, topTagDrawable.getMinimumWidth(), topTagDrawable.getMinimumHeight());
                    holder.mTvNum.setCompoundDrawables(topTagDrawable, null, null, null);
                    break;
                // Orange theme. It reuses the tdly top-tag icon and rewrites the count text with a
                // strong tag instead of the white font.
                case "tdlc":
                    holder.mAdapterContainer.setBackgroundColor(Color.parseColor("#F97E25"));
                    holder.mIvLeftImage.setImageResource(R.drawable.ic_tarot_list_iv_left_image_tdlc);
                    holder.mBtnOk.setImageResource(R.drawable.ic_tarot_list_btn_ok_tdlc);
                    holder.mTvTag.setBackgroundResource(R.drawable.bg_tarot_list_tv_tag_tdlc);
                    holder.mTvTag.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.mTvTag.getPaint().setFakeBoldText(true);
                    Drawable drawableTertiary = App.getInstance().getResources().getDrawable(R.drawable.ic_tarot_list_top_tag_tdly);
                    drawableTertiary.setBounds(0, 0, drawableTertiary.getMinimumWidth(), drawableTertiary.getMinimumHeight());
                    holder.mTvNum.setCompoundDrawables(drawableTertiary, null, null, null);
                    holder.mTvNum.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.mTvNum.setText(Html.fromHtml(
                            "已有<strong>" + item.getPurchase_number() + "</strong>人测过"));
                    break;
                default:
                    holder.mAdapterContainer.setBackgroundResource(R.drawable.bg_tarot_list_adapter_container_default);
                    holder.mIvLeftImage.setImageResource(R.drawable.ic_tarot_list_iv_left_image_default);
                    holder.mBtnOk.setImageResource(R.drawable.ic_tarot_list_btn_ok_default);
                    holder.mTvTag.setBackgroundResource(R.drawable.bg_tarot_list_tv_tag_default);
                    Drawable drawableNor = App.getInstance().getResources().getDrawable(R.drawable.ic_tarot_list_top_tag_default);
                    drawableNor.setBounds(0, 0, drawableNor.getMinimumWidth(), drawableNor.getMinimumHeight());
                    holder.mTvNum.setCompoundDrawables(drawableNor, null, null, null);
                    break;
            }
            // Hidden first so a recycled holder does not keep a visible tag; only tlny004 shows it
            // again below.
            if (holder.mIvNewTag != null) {
                holder.mIvNewTag.setVisibility(View.GONE);
            }
            // Padding is reset on each bind, and only tlny002 adds dp10 above and below.
            holder.mAdapterContainer.setPadding(0, 0, 0, 0);
            // Chooses the top-right image by exact code. tlny001 uses the same image whether
            // isHuawei is set or not, and a tlny code not listed here keeps whatever image the
            // holder already had.
            if (item.getCode().equals("tlny001")) {
                if (SessionManager.getInstance().isHuawei()) {
                    holder.mIvTopRightImage.setImageResource(R.drawable.ic_tarot_list_top_right_tlny001);
                } else {
                    holder.mIvTopRightImage.setImageResource(R.drawable.ic_tarot_list_top_right_tlny001);
                }
                // setImageTintList needs API 21, so on older devices the image is shown untinted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.mIvTopRightImage.setImageTintList(
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tarot_top_right_tint)));
                }
            } else if (item.getCode().equals("tlny003")) {
                if (SessionManager.getInstance().isHuawei()) {
                    holder.mIvTopRightImage.setImageResource(R.drawable.ic_tarot_list_top_right_tlny003_hw);
                } else {
                    holder.mIvTopRightImage.setImageResource(R.drawable.ic_tarot_list_top_right_tlny003);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.mIvTopRightImage.setImageTintList(
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tarot_top_right_tint)));
                }
            } else if (item.getCode().equals("tlny004")) {
                if (SessionManager.getInstance().isHuawei()) {
                    holder.mIvTopRightImage.setImageResource(R.drawable.ic_tarot_list_top_right_tlny004_hw);
                } else {
                    holder.mIvTopRightImage.setImageResource(R.drawable.ic_tarot_list_top_right_tlny004);
                }
                if (holder.mIvNewTag != null) {
                    holder.mIvNewTag.setVisibility(View.VISIBLE);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.mIvTopRightImage.setImageTintList(
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tarot_top_right_tint)));
                }
            } else if (item.getCode().equals("tlny002")) {
                // tlny002 picks its image by category instead of by isHuawei alone, and sets no
                // tint.
                holder.mAdapterContainer.setPadding(0, holder.dp10, 0, holder.dp10);
                if (category.equals("tdly")) {
                    holder.mIvTopRightImage.setImageResource(R.drawable.ic_tarot_list_top_right_tdly);

                } else if (category.equals("tdlc")) {
                    holder.mIvTopRightImage.setImageResource(R.drawable.ic_tarot_list_top_right_tdlc);

                } else {
                    if (SessionManager.getInstance().isHuawei()) {
                        holder.mIvTopRightImage.setImageResource(R.drawable.ic_tarot_list_top_right_other_hw);
                    } else {
                        holder.mIvTopRightImage.setImageResource(R.drawable.ic_tarot_list_top_right_other);
                    }
                }
            }
        }
        // Same prefix test as the styling branch, so the styling and the click target stay paired
        // for every row.
        if (item.getCategory_id().startsWith("tlny")) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The click is passed to VdsAgent before any app logic runs, including when
                    // the login check returns early.
                    VdsAgent.onClick(this, v);
                    // A user who is not logged in only gets the login screen; no event is tracked
                    // and no report opens.
                    if (!UserSession.getInstance().isLoggedIn()) {
                        LoginActivity.start(context);
                        return;
                    }
                    // A fresh TarotYearFortune is built on each click from the item captured at
                    // bind time. Its report name is sent with the "tarot_year_list_qu_click" event
                    // before the year screen opens.
                    TarotYearFortune tarotYearFortune = toYearFortune(item);
                    ArrayMap<String, String> map = new ArrayMap();
                    map.put("report_name", tarotYearFortune.getReport_name());
                    AnalyticsHelper.trackEventWithParams("tarot_year_list_qu_click", map);
                    TarotYearActivity.launch(context, tarotYearFortune, 1);
                }
            });
        } else {
            // Non-tlny rows theme the container layout and the title colour instead of the adapter
            // container. mContainerLayout, mTvTitle and mTvNum are used here without null checks.
            switch (category) {
                case "tdly":
                    holder.mContainerLayout.setBackgroundResource(R.drawable.bg_tarot_list_container_layout_tdly);
                    holder.mTvTitle.setTextColor(Color.parseColor("#FFEB00"));
                    holder.mTvTag.setBackgroundResource(R.drawable.bg_tarot_list_tv_tag_tdly);
                    Drawable topTag = App.getInstance().getResources().getDrawable(R.drawable.ic_tarot_list_top_tag_tdly);
                    topTag.setBounds(0, 0, topTag.getMinimumWidth(), topTag.getMinimumHeight());
                    holder.mTvNum.setCompoundDrawables(topTag, null, null, null);
                    break;
                case "tdlc":
                    holder.mContainerLayout.setBackgroundResource(R.drawable.bg_tarot_list_container_layout_tdlc);
                    holder.mTvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.mTvTag.setBackgroundResource(R.drawable.bg_tarot_list_tv_tag_tdlc);
                    holder.mTvTag.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.mTvTag.getPaint().setFakeBoldText(true);
                    Drawable drawableTertiary = App.getInstance().getResources().getDrawable(R.drawable.ic_tarot_list_top_tag_tdly);
                    drawableTertiary.setBounds(0, 0, drawableTertiary.getMinimumWidth(), drawableTertiary.getMinimumHeight());
                    holder.mTvNum.setCompoundDrawables(drawableTertiary, null, null, null);
                    holder.mTvNum.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.mTvNum.setText(Html.fromHtml(
                            "已有<strong>" + item.getPurchase_number() + "</strong>人测过"));
                    break;
                default:
                    holder.mContainerLayout.setBackgroundResource(R.drawable.bg_tarot_list_container_layout_default);
                    holder.mTvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.mTvTag.setBackgroundResource(R.drawable.bg_tarot_list_tv_tag_default);
                    Drawable topTagNor = App.getInstance().getResources().getDrawable(R.drawable.ic_tarot_list_top_tag_default);
                    topTagNor.setBounds(0, 0, topTagNor.getMinimumWidth(), topTagNor.getMinimumHeight());
                    holder.mTvNum.setCompoundDrawables(topTagNor, null, null, null);
                    break;
            }
            // Title and image are optional bindings, so each is filled only when present.
            if (holder.mTvTitle != null)
                holder.mTvTitle.setText(item.getName());

            if (holder.mIvImage != null) {
                ImageLoadUtil.displaySimpleImage(context, item.getSmall_logo_path(), holder.mIvImage);
            }
            // Only the three listed codes show the new-tag badge; the default branch hides it
            // again so that recycled holders reset.
            switch (item.getCode()) {
                case "tarot107":
                case "tlms002":
                case "tlms003":
                    if (holder.mIvTarotNewTag != null) {
                        holder.mIvTarotNewTag.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    if (holder.mIvTarotNewTag != null) {
                        holder.mIvTarotNewTag.setVisibility(View.GONE);
                    }
                    break;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!UserSession.getInstance().isLoggedIn()) {
                        LoginActivity.start(context);
                        return;
                    }
                    // "tlms" goes straight to the multi-card screen. "tarot" records an event and
                    // then routes by code. Any other category id does nothing after the login
                    // check.
                    if ("tlms".equals(item.getCategory_id())) {
                        TarotMultiActivity.start(context, toYearFortune(item), "to_shuffle");
                    } else if (item.getCategory_id().equals("tarot")) {
                        TarotQuestionDivination tarotQuestionDivination = toQuestionDivination(item);
                        ArrayMap<String, String> map = new ArrayMap();
                        map.put("report_name", tarotQuestionDivination.getReport_name());
                        AnalyticsHelper.trackEventWithParams("tarot_list_question_click", map);
                        // Routing by exact code. tarot006-1 to -3 and tarot115-1 open name input
                        // with both converted objects, tarot001-1 to -3 open the multi-card
                        // screen, the listed plain codes open name input with the divination only,
                        // and every other code opens the reading screen. tarot115 and tarot115-1
                        // take different routes.
                        switch (item.getCode()) {
                            case "tarot006-1":
                            case "tarot006-2":
                            case "tarot006-3":
                            case "tarot115-1":
                                TYInputNameActivity.launchWithYearFortune(context, tarotQuestionDivination, toYearFortune(item));
                                break;
                            case "tarot001-1":
                            case "tarot001-2":
                            case "tarot001-3":
                                TarotMultiActivity.start(context, toYearFortune(item), "to_shuffle");
                                break;
                            case "tarot103":
                            case "tarot104":
                            case "tarot105":
                            case "tarot106":
                            case "tarot107":
                            case "tarot112":
                            case "tarot115":
                            case "tarot116":
                            case "tarot117":
                                TYInputNameActivity.launch(context, tarotQuestionDivination);
                                break;
                            default:
                                TarotReadingActivity.launch(context, tarotQuestionDivination, 1);
                                break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is refreshed on each creation. Passing parent with attachToRoot false lets
        // the root get its layout params from the RecyclerView, which the
        // RecyclerView.LayoutParams casts in onBindViewHolder rely on.
        context = parent.getContext();
        if (viewType == 1) {
            return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tarot_list_tlny, parent, false));
        } else {
            return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tarot_list, parent, false));
        }
    }

    /**
     * No notify call is made, so a new category only shows on later binds; setting it before
     * addAll makes the first bind use it.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * One holder class serves both layouts. Views are marked Nullable because each layout holds
     * only some of these ids.
     */
    public class InnerViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.iv_image)
        RoundedImageView mIvImage;
        @Nullable
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Nullable
        @Bind(R.id.tv_tag)
        TextView mTvTag;
        @Nullable
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Nullable
        @Bind(R.id.tv_label_center)
        TextView mTvLabelCenter;
        @Nullable
        @Bind(R.id.container_layout)
        ConstraintLayout mContainerLayout;
        @Nullable
        @Bind(R.id.iv_top_right_image)
        ImageView mIvTopRightImage;
        @Nullable
        @Bind(R.id.iv_tarot_new_tag)
        ImageView mIvTarotNewTag;
        @Nullable
        @Bind(R.id.adapter_container)
        FrameLayout mAdapterContainer;
        @Nullable
        @Bind(R.id.iv_left_image)
        ImageView mIvLeftImage;
        @Nullable
        @Bind(R.id.btn_ok)
        ImageView mBtnOk;
        @Nullable
        @Bind(R.id.iv_allow)
        ImageView mIvAllow;
        @Nullable
        @Bind(R.id.iv_new_tag)
        ImageView mIvNewTag;
        /**
         * Pixel size of the dp_10 dimension; used as the top and bottom padding of tlny002 rows.
         */
        @BindDimen(R.dimen.dp_10)
        int dp10;

        public InnerViewHolder(View view) {
            super(view);
            // Binding runs in the constructor, so every field is set or null before
            // onBindViewHolder reads it.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 将item转化为TarotYearFortune
     */
    private TarotYearFortune toYearFortune(TarotLabelDetail item) {
        // Maps the code to the id, the category id to the report type and the full category id to
        // the full category path; the remaining fields copy over one to one.
        TarotYearFortune tyf = new TarotYearFortune();
        tyf.setId(item.getCode());
        tyf.setReport_name(item.getName());
        tyf.setReport_small_img_url(item.getSmall_logo_path());
        tyf.setReport_img_url(item.getBig_logo_path());
        tyf.setReport_copywriting(item.getDescription());
        tyf.setReport_type(item.getCategory_id());
        tyf.setFull_category_path(item.getFull_category_id());
        tyf.setSort(item.getSort());
        return tyf;
    }

    /**
     * 将item转化为TarotQuestionDivination
     */
    private TarotQuestionDivination toQuestionDivination(TarotLabelDetail item) {
        // Same field mapping as toYearFortune, so a change to one converter likely belongs in the
        // other too.
        TarotQuestionDivination divination = new TarotQuestionDivination();
        divination.setId(item.getCode());
        divination.setReport_name(item.getName());
        divination.setReport_small_img_url(item.getSmall_logo_path());
        divination.setReport_img_url(item.getBig_logo_path());
        divination.setReport_copywriting(item.getDescription());
        divination.setReport_type(item.getCategory_id());
        divination.setFull_category_path(item.getFull_category_id());
        divination.setSort(item.getSort());
        return divination;
    }


}
