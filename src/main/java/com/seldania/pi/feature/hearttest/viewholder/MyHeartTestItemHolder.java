/*
 * Renders one row of the user's test records and routes taps to result, purchase or retest
 * screens. onCreateViewHolder inflates the row and records the Context that onBindViewHolder and
 * the click handlers later use. onBindViewHolder first hides the optional views and resets the
 * main button, then turns views back on according to the record's sales type. setupResultClick and
 * setupRetestClick each show their view and attach a listener only when their condition holds. A
 * long press hands the row layout and the record to the listener passed to the constructor.
 */
package com.seldania.pi.feature.hearttest.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.heart.TestResultData;
import com.seldania.pi.feature.hearttest.activity.HeartTestingActivity;
import com.seldania.pi.feature.hearttest.activity.TestPrePurchaseActivity;
import com.seldania.pi.feature.hearttest.activity.TestPrePurchaseSec2Activity;
import com.seldania.pi.feature.hearttest.activity.TestResultBrowserActivity;
import com.seldania.pi.feature.hearttest.activity.TestResultChooseActivity;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

public class MyHeartTestItemHolder extends ItemViewHolder<TestResultData, MyHeartTestItemHolder.InnerViewHolder> {
    /**
     * Set by onCreateViewHolder from the inflated view; read when loading images and when starting
     * activities from clicks.
     */
    Context context;
    /**
     * May be null; the long-press handler checks it before calling.
     */
    ItemLongClickListener longClickListener;

    public MyHeartTestItemHolder(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onBindViewHolder(final InnerViewHolder holder, int position, final TestResultData data) {
        ImageLoadUtil.displayCircleImage(context, data.getIcon(), holder.mIvImage);
        holder.mTvTitle.setText(data.getName());
        holder.mTvDes.setText(data.getShort_des());

        // Holders are recycled and the branches below only make views visible, so everything a
        // previous record showed must start hidden here.
        holder.mTvTestTime.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mTvTestTime, View.GONE);
        holder.mTvBuyTime.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mTvBuyTime, View.GONE);
        holder.mTvTestMoreNum.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mTvTestMoreNum, View.GONE);
        holder.mBtnStartTest.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mBtnStartTest, View.GONE);
        holder.mBtnCheckResult.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mBtnCheckResult, View.GONE);
        holder.mTvTestMoreNum.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mTvTestMoreNum, View.GONE);
        // Restores the default background and the label "View result", which the TYPE_THREE branch
        // may have replaced for a previous record.
        holder.mBtnCheckResult.setBackgroundResource(R.drawable.bt_yellow_r25);
        holder.mBtnCheckResult.setText("查看结果");

        holder.mIvLock.setVisibility(View.GONE);

        // TYPE_ONE shows the test date and a result button; setupResultClick keeps that button
        // hidden unless a result URL exists.
        if (data.getSales_type() == TarotUtils.TYPE_ONE) {
            holder.mTvTestTime.setText(data.getDate_des());
            holder.mTvTestTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvTestTime, View.VISIBLE);
            setupResultClick(holder.mBtnCheckResult, data);
        } else if (data.getSales_type() == TarotUtils.TYPE_TWO) {
            // TYPE_TWO adds a lock icon when result_flag is 0. The result button always appears
            // for this type because setupResultClick accepts TYPE_TWO even without a URL.
            holder.mIvLock.setVisibility(data.getResult_flag() == 0 ? View.VISIBLE : View.GONE);
            holder.mTvTestTime.setText(data.getDate_des());
            holder.mTvTestTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvTestTime, View.VISIBLE);
            setupResultClick(holder.mBtnCheckResult, data);
        } else if (data.getSales_type() == TarotUtils.TYPE_THREE) {
            // The remaining count is shown only when positive; for example, a last_count of 3
            // reads "Tests left: 3 times".
            if (data.getLast_count() > 0) {
                holder.mTvTestMoreNum.setText("还可测试：" + data.getLast_count() + "次");
                holder.mTvTestMoreNum.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mTvTestMoreNum, View.VISIBLE);
            }
            // With a result URL, the check button opens results and the start button offers a
            // retest. Without one, the check button itself becomes the retest entry, restyled and
            // relabelled "Start test". If last_count is 0 and there is no URL, both buttons stay
            // hidden.
            if (!TextUtils.isEmpty(data.getResult_url())) {
                setupResultClick(holder.mBtnCheckResult, data);
                setupRetestClick(holder.mBtnStartTest, data);
            } else {
                setupRetestClick(holder.mBtnCheckResult, data);
                holder.mBtnCheckResult.setBackgroundResource(R.drawable.bt_yellow_r25_nokey);
                holder.mBtnCheckResult.setText("开始测试");
            }

            // With a date, the test-time view shows it and the buy description goes to the
            // separate buy-time view. Without a date, the buy description takes the test-time slot
            // instead.
            if (!TextUtils.isEmpty(data.getDate_des())) {
                holder.mTvTestTime.setText(data.getDate_des());
                holder.mTvTestTime.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mTvTestTime, View.VISIBLE);
                setTextIfNotEmpty(data.getBuy_des(), holder.mTvBuyTime);
            } else {
                setTextIfNotEmpty(data.getBuy_des(), holder.mTvTestTime);
            }
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(holder.mItemLayout, data);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * When text is empty, the view keeps its hidden state and its old text, relying on
     * onBindViewHolder having hidden it beforehand.
     */
    private void setTextIfNotEmpty(String text, TextView textView) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
        }
    }

    @Override
    public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_heart_test, parent, false);
        context = view.getContext();
        return new InnerViewHolder(view);
    }

    /**
     * The view is shown and wired only when there is a result URL or the record is TYPE_TWO;
     * otherwise it stays hidden from the reset in onBindViewHolder.
     */
    private void setupResultClick(View view, final TestResultData testResult) {
        if (!TextUtils.isEmpty(testResult.getResult_url()) || (testResult.getSales_type() == TarotUtils.TYPE_TWO)) {
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The click is reported to VdsAgent before the double-tap guard, so ignored
                    // rapid taps are still reported.
                    VdsAgent.onClick(this, v);
                    //快速点击
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    //次卖
                    if (testResult.getSales_type() == TarotUtils.TYPE_THREE) {
                        //重大选择
                        if (testResult.getGoods_id().equalsIgnoreCase("Major-choice-new")) {
                            // For TYPE_THREE records whose goods id is "Major-choice-new"
                            // (case-insensitive), the browser opens the result URL, falling back
                            // to the HTML explanation when the URL is empty. This path uses the
                            // application instance as the Context.
                            String url = testResult.getResult_url();
                            if(TextUtils.isEmpty(url)){
                                url = testResult.getResult_of_html_explain();
                            }
                            TestResultBrowserActivity.start(App.getInstance(),url, testResult.getName(), testResult.getName());
                        } else {
                            // Other TYPE_THREE goods go to the result chooser with the whole
                            // record.
                            TestResultChooseActivity.start(context, testResult);
                        }
                    } else if (testResult.getSales_type() == TarotUtils.TYPE_TWO) {
                        //购买过 直看查看结果
                        if (testResult.getResult_flag() == 1) {
                            //sclonly
                            if (testResult.getGoods_id().equalsIgnoreCase("SCL90")) {
                                // TYPE_TWO with result_flag 1: for SCL90, the image from test_info
                                // is first copied onto the record so that the chooser receives it;
                                // other goods open the result URL in the browser.
                                testResult.setImg(testResult.getTest_info().getImg());
                                TestResultChooseActivity.start(context, testResult);
                            } else {
                                TestResultBrowserActivity.start(context, testResult.getResult_url(), testResult.getName(), testResult.getName());
                            }
                        } else {
                            //sclonly
                            if (testResult.getGoods_id().equalsIgnoreCase("SCL90")) {
                                // Any result_flag other than 1 leads to a pre-purchase screen, the
                                // SCL90 variant or the general one, both started with 101.
                                TestPrePurchaseSec2Activity.start(context, testResult, 101);
                            } else {
                                TestPrePurchaseActivity.start(context, testResult, 101);
                            }
                        }
                    } else {
                        // Remaining sales types, such as TYPE_ONE, open the result URL directly.
                        TestResultBrowserActivity.start(context, testResult.getResult_url(), testResult.getName(), testResult.getName());
                    }
                }
            });
        }
    }

    private void setupRetestClick(View view, final TestResultData testResult) {
        // The retest action is attached only while last_count is positive; at 0 or below, the view
        // keeps its hidden state.
        if (testResult.getLast_count() > 0) {
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    //快速点击
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // Starts testing again for the same goods and record id, using the application
                    // instance as the Context.
                    HeartTestingActivity.startWithRecord(App.getInstance(), testResult.getGoods_id(), testResult.getRecord_id());
                }
            });
        }
    }


    /**
     * Receives the row's mItemLayout group, not the long-pressed itemView, together with the
     * record.
     */
    public interface ItemLongClickListener {
        void onItemLongClick(ViewGroup itemLayout, TestResultData testResult);
    }


    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        RoundedImageView mIvImage;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_des)
        TextView mTvDes;

        @Bind(R.id.tv_test_time)
        TextView mTvTestTime;
        @Bind(R.id.btn_check_result)
        TextView mBtnCheckResult;
        @Bind(R.id.tv_test_more_num)
        TextView mTvTestMoreNum;
        @Bind(R.id.btn_start_test)
        TextView mBtnStartTest;
        @Bind(R.id.tv_buy_time)
        TextView mTvBuyTime;

        @Bind(R.id.iv_lock)
        ImageView mIvLock;
        @Bind(R.id.item_layout)
        ViewGroup mItemLayout;

        public InnerViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every @Bind field before onCreateViewHolder returns
            // the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
