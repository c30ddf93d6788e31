/*
 * Runs the screen where a user writes a wish, picks its type, visibility and fulfil time, and
 * submits it. Every choice is collected in the shared params map: selectType writes type,
 * updateViewStatus writes view_status, the time picker writes fulfill_time, and confirm writes
 * content just before submitWish sends the map. The screen either opens straight on a type passed
 * in the intent, or first shows the type chooser, whose animation reveals the form. Unsent text is
 * kept as a draft in Preference on back and restored on the next launch. After a successful
 * submit, a FinishWishPublishEvent closes every instance still registered on the event bus.
 */
package com.seldania.pi.feature.wishingWall.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.seldania.pi.R;
import com.seldania.pi.api.WishingWallApi;
import com.seldania.pi.core.event.FinishWishPublishEvent;
import com.seldania.pi.core.event.WishPublishedEvent;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.wishingWall.WishingEntity;
import com.seldania.pi.data.model.wishingWall.WishingTagLabelEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.feature.wishingWall.view.WishingPublishTopView;
import com.seldania.pi.feature.wishingWall.view.WishingPublishView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.style.WishStyleHelper;
import com.seldania.pi.feature.style.callback.WishTabSelectListener;
import com.seldania.pi.ui.activity.tarot.AnimatorEndListener;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.KeyboardLinearLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.widget.MultiRadioGroup;
import com.seldania.utils.DateUtil;
import com.seldania.utils.ScreenUtil;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 许愿页面
 */

public class WishingPublicChooseActivity extends BaseActivity {

    /**
     * Each field marked with Bind is filled by ButterKnife.bind in onCreate, so none may be used
     * before that call.
     */
    @Bind(R.id.keyboardLayout) KeyboardLinearLayout mKeyboardLayout;
    @Bind(R.id.headerNav) ReportNavLayout mHeaderNav;
    @Bind(R.id.publishView) WishingPublishView mPublishView;
    @Bind(R.id.publishTopTagView) WishingPublishTopView mPublishTopTagView;
    @Bind(R.id.scrollView) CustomScrollView mScrollView;

    /**
     * The radio buttons map to view_status values in updateViewStatus: open is 2, hidden is 1 and
     * not open is 0.
     */
    @Bind(R.id.rb_open) RadioButton mRbOpen;// 2公开
    @Bind(R.id.rb_hidden) RadioButton mRbHidden;
    @Bind(R.id.rb_not_open) RadioButton mRbNotOpen;// 0完全不公开
    @Bind(R.id.rg_open_choose) MultiRadioGroup mRgOpenChoose;

    @Bind(R.id.tv_wish_bak_time) TextView mTvWishBakTime;
    @Bind(R.id.et_content) EditText mEtContent;
    @Bind(R.id.btn_confirm) TextView mBtnConfirm;

    /**
     * Holds a pixel size resolved at bind time, not a dp count.
     */
    @BindDimen(R.dimen.integer_44dp) int dp44;
    @Bind(R.id.iv_delta_bg)
    ImageView mIvDeltaBg;

    /**
     * Assigned only after build in showTimePicker. The confirm and cancel handlers inside the
     * custom layout read it at click time, by which point it is already set.
     */
    TimePickerView timePicker;
    /**
     * Set to this in onCreate so the inner listeners have a Context for starting activities.
     */
    Context context;

    /**
     * 提交许愿的请求参数
     */
    ArrayMap params = new ArrayMap();
    /**
     * Builds and shows a fresh picker on each call, so its earliest selectable time is always two
     * hours after the moment it was opened.
     */
    private void showTimePicker() {
        //时间选择器
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Minute precision matches the picker's columns: the result might read 2030-05-01
                // 14:30. The same string is both sent to the server and shown in the label.
                String timeString = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
                params.put("fulfill_time", timeString);
                mTvWishBakTime.setText(Html.fromHtml("还愿时间：" + timeString + " <font color='#EB415C'>[修改]</font>"));
                mTvWishBakTime.setTextColor(Color.parseColor("#515151"));
            }
        });


        Calendar startDate = Calendar.getInstance();
        Date dDate = new Date();
        // 60 * 60 * 1000 * 2 is 7,200,000 ms, which is two hours. This fits well within int range,
        // so the sum does not overflow.
        dDate.setTime(System.currentTimeMillis() + (60 * 60 * 1000 * 2));
        startDate.setTime(dDate);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(dDate);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is the last month of the year.
        endDate.set(2040, 11, 31, 12, 12);
        timePickerBuilder.setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.bilibili_layout_custom_datepicker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_tarot_confirm);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_tarot_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's current value.
                                // Cancel only dismisses, so fulfill_time and the label stay
                                // unchanged.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(18)
                .setTextColorCenter(Color.parseColor("#666666"))
                .setLineSpacingMultiplier(1.9f)
                .isCyclic(true)
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#ebebeb"));
        timePicker = timePickerBuilder.build();
        timePicker.show();
    }

    /**
     * Applies a wish type everywhere it matters: the badge image, the top view style and the type
     * request parameter, stored as a string. It then asks the server for that type's tag labels.
     */
    private void selectType(int type) {
        mIvDeltaBg.setImageResource(WishStyleHelper.getBadgeRes(type));
        mPublishTopTagView.setTopViewStyle(type);
        params.put("type", String.valueOf(type));
        WishingWallApi.getTagLabel(type,new NObserver<WishingTagLabelEntity> (){

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(WishingTagLabelEntity bean) {
                // The response arrives asynchronously, so both a null body and a view that is
                // already gone are skipped.
                if (bean != null && mPublishTopTagView != null)
                    mPublishTopTagView.setData(bean);
            }
        });
    }

    /**
     * 设置愿望的可见性
     */
    private void updateViewStatus(int radioButtonId) {
        // Any other id, such as -1 when nothing is checked, leaves the previous view_status value
        // as it was.
        if (radioButtonId == R.id.rb_hidden) {
            params.put("view_status", "1");
        } else if (radioButtonId == R.id.rb_open) {
            params.put("view_status", "2");
        } else if (radioButtonId == R.id.rb_not_open) {
            params.put("view_status", "0");
        }
    }

    /**
     * Starts the screen with no type or content, so it opens on the type chooser and restores any
     * saved draft. FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start it.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WishingPublicChooseActivity.class);
        Bundle bundle = new Bundle();
        starter.putExtras(bundle);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * 提交许愿
     */
    private void submitWish(){
        showLoading();
        // The subscription is added to the activity's disposables, so onDestroy can cancel a
        // request that is still in flight.
        WishingWallApi.addWish(params,new NObserver<WishingEntity> (){
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(WishingEntity bean) {
                dismissLoading();
                // The draft is cleared only on a non-null response, so a failed submit keeps the
                // saved text for the next attempt.
                if (bean != null) {
                    // 清空SP页面内容
                    Preference.getInstance().putString(Preference.Item.PREF_WISH_CONTENT, "");

                    // 通知发布成功
                    EventBusHelper.post(new WishPublishedEvent());

                    // 跳转愿望详情
                    WishingDetailActivity.start(context, bean.getId(), 1);
                    // 延迟关闭
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This instance is registered too, so onReceiveMessage also calls
                            // finish here. The explicit finish below therefore repeats it.
                            EventBusHelper.post(new FinishWishPublishEvent());
                            finish();
                        }
                    }, 300);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoading();
            }
        });
    }

    /**
     * 离开时的页面内容保存
     */
    private void saveContentAndExit() {
        // 保存页面填写内容
        String content = mEtContent.getText().toString().trim();
        // toString never returns null, so content is always the trimmed text, possibly empty. An
        // empty draft overwrites any earlier one.
        if (content == null) {
            content = "";
        }
        Preference.getInstance().putString(Preference.Item.PREF_WISH_CONTENT, content);
        finish();
    }

    /**
     * 初始化输入框的内容，优先取Intent传入的内容，否则从SP中取
     */
    private void initContentViews(){
        String intentContent = getIntent().getStringExtra("key_content");
        String content = null;
        // Text passed in the intent by startWithContent wins over the saved draft, so changing the
        // type carries the current text over.
        if(TextUtils.isEmpty(intentContent)){
            content = Preference.getInstance().getString(Preference.Item.PREF_WISH_CONTENT);
        }else{
            content = intentContent;
        }
        // The confirm button starts out however the layout defines it and is only enabled here
        // when there is text. After that, the text watcher keeps it in sync.
        if(!TextUtils.isEmpty(content)){
            mEtContent.setText(content);
            mEtContent.setSelection(content.length());
            mBtnConfirm.setSelected(true);
            mBtnConfirm.setEnabled(true);
        }
        // 切换愿望类型
        mPublishTopTagView.showChangeButton();
        mPublishTopTagView.setListener(new WishingPublishTopView.ChangeTypeListener() {
            @Override
            public void onChangeType() {
                String content = mEtContent.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    // Opens a new instance on the type chooser carrying the unsaved text. This
                    // instance stays open until a finish event or a back press.
                    WishingPublicChooseActivity.startWithContent(context, content);
                } else {
                    WishingPublicChooseActivity.start(context);
                }

            }

        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Untrimmed length is used, so text made only of spaces still enables confirm.
                int len = s.length();
                if (mBtnConfirm != null) {
                    mBtnConfirm.setSelected(len > 0);
                    mBtnConfirm.setEnabled(len > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Checked before the group listener is attached, so this default does not call
        // updateViewStatus. Confirm reads the checked id again anyway.
        mRbOpen.setChecked(true);
        mRgOpenChoose.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                updateViewStatus(checkedId);
            }
        });
    }

    private void initHeader(){
        mHeaderNav.setTitle("许愿");
        mHeaderNav.hideFriendAndPiButtons();
        mHeaderNav.setNavBackground(Color.parseColor("#05021C"));
        // Starts fully transparent, and initScrollListener raises the alpha as the content
        // scrolls.
        mHeaderNav.setNavBackgroundAlpha(0);
        mHeaderNav.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onBackClick() {

                // The header back arrow behaves like the hardware back key: it saves the draft and
                // then finishes.
                saveContentAndExit();
            }

            @Override
            public void onPiListClicked() {
            }
        });
    }

    private void initPublishView(){
        // The chooser's animation flies towards the top view's target point, so the top view must
        // be laid out by this stage.
        mPublishView.setTargetPoint(mPublishTopTagView.getTargetPoint());
        mPublishView.setAnimEndView(mPublishTopTagView.getTargetView());
        mPublishView.setAnimationListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When the animation ends, the chooser is swapped out for the form, matching the
                // direct path that onCreate takes when a type is supplied.
                mScrollView.setVisibility(View.VISIBLE);
                mPublishView.setVisibility(View.GONE);
            }
        });
        mPublishView.setOnTypeClickListener(new WishTabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                // The tab position is used directly as the wish type value.
                selectType(position);
            }
        });
    }

    private void initScrollListener(){
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // The scroll offset is converted to dp and then multiplied by 10, capped at 255.
                // For example, 20 dp gives alpha 200 and 30 dp gives 300, which is capped to 255.
                int dis = ScreenUtil.px2dip(activity, y);
                int alpha = dis * 10;
                if (alpha > 255) {
                    alpha = 255;
                }
                // Scroll callbacks can still arrive after the header field is cleared, so it is
                // checked for null.
                if (mHeaderNav != null)
                    mHeaderNav.setNavBackgroundAlpha(alpha);
            }
        });
    }

    @OnClick({R.id.ll_wish_bak_time,R.id.ll_open,R.id.ll_hidden,R.id.ll_not_open, R.id.btn_confirm})
    public void onBtnClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_confirm:
                // Content is sent untrimmed, unlike the draft saved on exit.
                params.put("content", mEtContent.getText().toString());
                // view_status is re-read from the group at submit time, so it stays correct even
                // though the default check was never reported to updateViewStatus.
                updateViewStatus(mRgOpenChoose.getCheckedRadioButtonId());
                submitWish();
                break;
            case R.id.ll_wish_bak_time:
                showTimePicker();
                break;
            case R.id.ll_open:
                // Tapping a whole row checks its radio button, and the group listener then updates
                // view_status.
                mRbOpen.setChecked(true);
                break;
            case R.id.ll_hidden:
                mRbHidden.setChecked(true);
                break;
            case R.id.ll_not_open:
                mRbNotOpen.setChecked(true);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any view field is used. The setup below depends on the bound views.
        ButterKnife.bind(this);
        EventBusHelper.register(this);

        // The status bar view belongs to the header layout, so this comes after binding.
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        applyImmersion(false);
        context = this;
        initHeader();
        initScrollListener();
        // Defaults to -1 when no type is given, which means the type chooser is shown. Any value
        // of 0 or more opens the form directly with that type.
        int type = getIntent().getIntExtra("key_type", -1);
        if (type >= 0) {
            selectType(type);
            mScrollView.setVisibility(View.VISIBLE);
            mPublishView.setVisibility(View.GONE);
        }else {
            // Only the chooser path installs the animation and tab listeners, so with a preset
            // type the chooser stays hidden and inactive.
            initPublishView();
        }
        initContentViews();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_wishing_public_choose;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops later finish events from reaching a destroyed instance, and the
        // pending requests are cancelled before the base teardown.
        EventBusHelper.unregister(this);
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed to saveContentAndExit, which finishes the screen, so the default back
            // handling in super is not called.
            saveContentAndExit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread because finish touches the activity. Every registered instance
     * receives it, including those stacked by a type change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(FinishWishPublishEvent event) {
        finish();
    }

    /**
     * 指定愿望类型启动
     */
    public static void startWithType(Context context, int type) {
        Intent starter = new Intent(context, WishingPublicChooseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", type);
        starter.putExtras(bundle);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * 携带已填写的内容启动
     */
    public static void startWithContent(Context context,String content){
        Intent starter = new Intent(context, WishingPublicChooseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_content", content);
        starter.putExtras(bundle);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }
}
