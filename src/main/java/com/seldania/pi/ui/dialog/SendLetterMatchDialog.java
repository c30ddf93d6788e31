/*
 * Shows a centered dialog where the user picks an age range, a sex choice and one tag, then
 * confirms. onCreateView sizes the window from the screen width. onViewCreated then loads the
 * saved age and sex, packs the tags into pages of up to four measured rows, and builds one
 * TagFragment per page for the ViewPager. The seek bar reports its changes through the
 * RangeCallback methods, and tag picks arrive as TextHolder events. OK saves age and sex and hands
 * all three choices to confirmListener.
 */
package com.seldania.pi.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.event.IndexHolder;
import com.seldania.pi.event.TextHolder;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.callback2.RangeCallback;
import com.seldania.pi.callback2.TripleResultCallback;
import com.seldania.pi.data.model.FragmentEntity;
import com.seldania.pi.data.model.WriteLetterTagEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.adapter.FragmentEntityPagerAdapter;
import com.seldania.pi.ui.custom.MailboxAgeSeekBar;
import com.seldania.pi.ui.fragment.TagFragment;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendLetterMatchDialog extends BaseDialogFragment implements RangeCallback {

    @Bind(R.id.vp_fragment)
    ViewPager mViewPager;
    @Bind(R.id.tv_page_show)
    TextView mTvPageShow;
    @Bind(R.id.btn_left)
    ImageView mBtnPrePage;
    @Bind(R.id.btn_right)
    ImageView mBtnNextPage;
    @Bind(R.id.mailbox_age_sex)
    MailboxAgeSeekBar mMailboxAgeSexView;

    Context context;
    FragmentEntityPagerAdapter pagerAdapter;
    TripleResultCallback confirmListener;
    List<FragmentEntity> fragmentEntities;
    ArrayList<WriteLetterTagEntity> tagList;
    /**
     * Each inner list holds every tag of one ViewPager page, spread over its rows, not a single
     * row.
     */
    ArrayList<ArrayList<WriteLetterTagEntity>> pages=new ArrayList<>();

    /**
     * 每行可用宽度、对话框宽度
     */
    int rowWidth, dialogWidth;

    /**
     * 页数
     */
    int pageCount = 0;
    /**
     * Zero-based index of the shown page, kept in step by the page-change listener; the arrow
     * buttons step from it.
     */
    int currentPage = 0;

    /**
     * Defaults only; onViewCreated overwrites age, sex and tag from preferences and arguments
     * before any use.
     */
    int minAge = 0;
    int maxAge = 110;
    int sexChoice = 0;
    String selectedTag = WriteLetterTagEntity.DEFAULT_RANDOM_TAG;
    String ageRangeText = "0~110";

    /**
     * Packs tags greedily into rows by measured text width plus twice T10dp, with T15dp between
     * tags. A tag that does not fit starts a new row, and the fourth new row closes the page.
     * Example with rowWidth 300 and three tags 120 wide: the first leaves 165, the second leaves
     * 30, and the third (120 ≥ 30) opens row two. Tags after the last closed page are not stored
     * here; takeRemainingTags picks them up.
     */
    private void layoutTags() {
        int padding = (int) getResources().getDimension(R.dimen.dimen_kk);
        int margin = (int) getResources().getDimension(R.dimen.T10dp) * 2;
        int remainWidth = dialogWidth - padding * 2;
        rowWidth = remainWidth;
        View view;
        TextView mTagView;
        int charWidth;
        int horizontalSpace = (int) getResources().getDimension(R.dimen.T15dp);
        int cur = 0;
        int rowCount = 4;
        ArrayList<WriteLetterTagEntity> row = new ArrayList<>();
        for (int i = 0; i < tagList.size(); i++) {
            WriteLetterTagEntity entity = tagList.get(i);
            if (TextUtils.equals(selectedTag, entity.getLabel())) {
                entity.setIsSelected(true);
            }
            view = LayoutInflater.from(getActivity()).inflate(R.layout.item_circle_room_tag_dialog, null);
            mTagView = (TextView) view.findViewById(R.id.tv_tag);
            mTagView.setText(entity.getLabel());
            charWidth = (int) mTagView.getPaint().measureText(mTagView.getText().toString()) + margin;//实际占的宽度
            // A tag wider than a whole row still lands on a row of its own, because it is added
            // after the reset.
            if (charWidth >= remainWidth) {
                cur++;
                remainWidth = rowWidth;
                // The tag that triggers the page break becomes the first tag of the next page's
                // list.
                if (cur == rowCount) {
                    pageCount++;
                    pages.add(row);
                    row = new ArrayList<>();
                    cur = 0;
                }
            }

            row.add(entity);
            remainWidth -= charWidth + horizontalSpace;
        }
        // No page was ever closed, so every tag goes onto the single first page. takeRemainingTags
        // then finds nothing left over.
        if (pages.size() <= 0) {
            if (pageCount == 0) {
                pageCount++;
                pages.add(row);
            }
        }
    }

    private void initTagList() {
        tagList = getArguments().getParcelableArrayList("key_list");
        // Puts the default random tag first, so it always shows at the top of page one.
        tagList.add(0, new WriteLetterTagEntity(0,WriteLetterTagEntity.DEFAULT_RANDOM_TAG,false));
    }

    /**
     * Returns the tags that follow the last stored page, counted by summing the page sizes.
     * pageCount only grows when that tail is non-empty. An empty tail still gets appended to pages
     * by the caller, but no fragment is built for it because buildPageFragments loops up to
     * pageCount.
     */
    private ArrayList<WriteLetterTagEntity> takeRemainingTags() {
        int index = 0;
        for (int i = 0; i < pages.size(); i++) {
            index += pages.get(i).size();
        }
        List<WriteLetterTagEntity> subList = tagList.subList(index, tagList.size());
        if (subList.size() > 0) {
            pageCount++;
        }
        return new ArrayList<>(subList);
    }

    /**
     * Needs the final pageCount, so it must run after takeRemainingTags. The previous button is
     * left as the layout defines it.
     */
    private void buildPageFragments() {
        mTvPageShow.setText("1/" + pageCount);
        mBtnNextPage.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
        fragmentEntities = new ArrayList<>();
        int type = mMailboxAgeSexView.getSelectedSexType();
        for (int i = 0; i < pageCount; i++) {
            fragmentEntities.add(new FragmentEntity(TagFragment.newInstance(pages.get(i), type), "tag_fragment"));
        }
    }

    private void setupViewPager() {
        pagerAdapter = new FragmentEntityPagerAdapter(getChildFragmentManager(), fragmentEntities);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
                // Turns the zero-based index into a page number for display. For example, index 2
                // of 3 pages shows "3/3" and hides the next button.
                i++;
                mBtnPrePage.setVisibility(i > 1 ? View.VISIBLE : View.GONE);
                mBtnNextPage.setVisibility(i < pageCount ? View.VISIBLE : View.GONE);
                mTvPageShow.setText(i + "/" + pageCount);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 默认显示当前已选中的tag所在页
     */
    private void selectCurrentTag() {
        for (int i = 0; i < pages.size(); i++) {
            for (WriteLetterTagEntity entity : pages.get(i)) {
                if (entity.getLabel().equals(selectedTag)) {
                    mViewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onRangeChanged(int min, int max) {
        minAge = min;
        maxAge = max;
        // Keeps the text form that is sent on confirm, for example 18 and 30 give "18~30".
        ageRangeText = min + "~" + max;
    }

    protected void setDialogSize(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.6f;
        lp.windowAnimations = R.style.dialog_other;
        window.setAttributes(lp);
        // An empty ColorDrawable replaces the default dialog background, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onIndexChanged(int index) {
        sexChoice = index;
        // Besides storing the choice, posts it on the event bus so that subscribers can follow the
        // sex change.
        EventBusHelper.post(new IndexHolder(index));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateView, which needs it to read the screen width before the view exists.
        this.context = context;
    }

    @OnClick(R.id.btn_ok)
    public void onBtnOkClick() {
        // Without a listener, the click neither saves the preferences nor dismisses the dialog.
        if (confirmListener == null) {
            return;
        }
        Preference.getInstance().putInt(Preference.Item.PREF_SEND_LETTER_MIN_AGE_RANGE, minAge);
        Preference.getInstance().putInt(Preference.Item.PREF_SEND_LETTER_MAX_AGE_RANGE, maxAge);
        Preference.getInstance().putInt(Preference.Item.PREF_SEND_LETTER_SEX_CHOOSE, sexChoice);

        confirmListener.onResult(sexChoice, ageRangeText,selectedTag);
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NO_TITLE, R.style.check_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is 370dp wide, but never wider than the screen minus 40dp. On a 360dp screen,
        // for example, this gives 320dp. layoutTags later depends on this width.
        int width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 40);
        dialogWidth = ScreenUtil.dip2px(context, 370);
        dialogWidth = width >= dialogWidth ? dialogWidth : width;
        setDialogSize(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.dialog_send_letter_choice, null);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onViewCreated so the bus stops delivering TextHolder events
        // to a destroyed dialog.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.btn_right)
    public void onNextPageClick() {
        int page = currentPage + 1;
        // The cap is pageCount, one more than the last page index.
        mViewPager.setCurrentItem(page > pageCount ? pageCount : page);
    }

    @OnClick(R.id.btn_left)
    public void onPrePageClick() {
        int page = currentPage - 1;
        mViewPager.setCurrentItem(page <= 0 ? 0 : page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TextHolder holder) {
        // Only records the pick; the tag reaches confirmListener when OK is pressed.
        selectedTag = holder.text;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every later step here touches the bound views.
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);

        // A missing argument falls back to the default random tag so the label comparisons never
        // see null.
        selectedTag = getArguments().getString("key_selected_tag");
        if (selectedTag == null) {
            selectedTag = WriteLetterTagEntity.DEFAULT_RANDOM_TAG;
        }
        minAge = Preference.getInstance().getInt(Preference.Item.PREF_SEND_LETTER_MIN_AGE_RANGE);
        maxAge = Preference.getInstance().getInt(Preference.Item.PREF_SEND_LETTER_MAX_AGE_RANGE);
        ageRangeText = minAge + "~" + maxAge;
        sexChoice = Preference.getInstance().getInt(Preference.Item.PREF_SEND_LETTER_SEX_CHOOSE);
        mMailboxAgeSexView.setAgeRange(minAge, maxAge);
        mMailboxAgeSexView.setSexType(sexChoice);
        mMailboxAgeSexView.setMailboxSeekbarListener(this);

        // Order matters: the tag list feeds the page layout, the leftover pass completes
        // pageCount, the fragments need that count, and jumping to the selected page needs the
        // adapter in place.
        initTagList();
        layoutTags();
        pages.add(takeRemainingTags());
        buildPageFragments();
        setupViewPager();
        selectCurrentTag();

    }
}
