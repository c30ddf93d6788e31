/*
 * Shows a pop-up chooser for one of five tags, numbered 1 to 5, and reports the user's pick.
 * Callers set the current tag with setData or setTagTypeAndHide, which store tagType and update
 * the header label. They then call showAt, which positions the chooser box and mirrors tagType in
 * the radio buttons. Clicks reach onBtnClick, which checks one option and passes its number to the
 * TagListener, or hides the view when the outer container is tapped. Clicking does not change
 * tagType; only the two setters do.
 */
package com.seldania.pi.feature.luckycolor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.LuckyColorMainEntity;
import com.seldania.pi.widget.MultiRadioGroup;

public class LuckyColorTagChooseView extends FrameLayout {

    @Bind(R.id.tvHomeLabelTag)
    TextView mTvHomeLabelTag;
    @Bind(R.id.layoutChooseTagContainer)
    LinearLayout mLayoutChooseTagContainer;
    @Bind(R.id.layoutChooseTag)
    RelativeLayout mLayoutChooseTag;
    @Bind(R.id.radioGroup)
    MultiRadioGroup mRadioGroup;
    @Bind(R.id.layoutCaiYun)
    LinearLayout mLayoutCaiYun;
    @Bind(R.id.rbCaiYun)
    RadioButton mRbCaiYun;
    @Bind(R.id.tvCaiYun)
    TextView mTvCaiYun;
    @Bind(R.id.layoutGuiRenYun)
    LinearLayout mLayoutGuiRenYun;
    @Bind(R.id.rbGuiRenYun)
    RadioButton mRbGuiRenYun;
    @Bind(R.id.tvGuiRenYun)
    TextView mTvGuiRenYun;
    @Bind(R.id.layoutJingShenNengLiang)
    LinearLayout mLayoutJingShenNengLiang;
    @Bind(R.id.rbJingShenNengLiang)
    RadioButton mRbJingShenNengLiang;
    @Bind(R.id.tvJingShenNengLiang)
    TextView mTvJingShenNengLiang;
    @Bind(R.id.layoutCaiZhi)
    LinearLayout mLayoutCaiZhi;
    @Bind(R.id.rbCaiZhi)
    RadioButton mRbCaiZhi;
    @Bind(R.id.tvCaiZhi)
    TextView mTvCaiZhi;
    @Bind(R.id.layoutDiDiao)
    LinearLayout mLayoutDiDiao;
    @Bind(R.id.rbDiDiao)
    RadioButton mRbDiDiao;
    @Bind(R.id.tvDiDiao)
    TextView mTvDiDiao;
    /**
     * Filled in whole pixels during binding and used only by showAt's offset.
     */
    @BindDimen(R.dimen.dp_44)
    int dp44;


    /**
     * Holds 1 to 5 for a chosen option; 0 or any other value leaves every button unchecked on
     * refresh.
     */
    int tagType;

    /**
     * Must be set before any option is clicked, since onBtnClick calls it without a null check.
     */
    TagListener tagListener;

    public LuckyColorTagChooseView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LuckyColorTagChooseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LuckyColorTagChooseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout straight into this FrameLayout, binds the fields, and starts hidden, so
     * nothing shows until showAt.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.include_lucky_item_choose_view_page_2, this);
        ButterKnife.bind(view);
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }


    /**
     * Puts the box's left edge at locations[0] and its top dp44 plus tvHomeLabelTag pixels above
     * locations[1]; e.g. locations {120, 600}, dp44 132 and tvHomeLabelTag 40 give leftMargin 120
     * and topMargin 428.
     */
    public void showAt(int[] locations, int tvHomeLabelTag) {
        // The cast requires mLayoutChooseTag's parent to be a LinearLayout, and locations needs at
        // least two entries.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutChooseTag.getLayoutParams();
        layoutParams.leftMargin = locations[0];
        layoutParams.topMargin = locations[1] - dp44 - tvHomeLabelTag;
        mLayoutChooseTag.setLayoutParams(layoutParams);
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        // Runs after becoming visible so each opening reflects the stored tagType rather than an
        // uncommitted earlier click.
        refreshSelection();
    }

    /**
     * Clears every pair first so at most one option shows as chosen, then checks the pair matching
     * tagType; values outside 1 to 5 leave all cleared.
     */
    private void refreshSelection() {
        clearSelection();
        switch (tagType) {
            case 1:
                mRbCaiYun.setChecked(true);
                mTvCaiYun.setSelected(true);
                break;
            case 2:
                mRbGuiRenYun.setChecked(true);
                mTvGuiRenYun.setSelected(true);
                break;
            case 3:
                mRbJingShenNengLiang.setChecked(true);
                mTvJingShenNengLiang.setSelected(true);
                break;
            case 4:
                mRbCaiZhi.setChecked(true);
                mTvCaiZhi.setSelected(true);
                break;
            case 5:
                mRbDiDiao.setChecked(true);
                mTvDiDiao.setSelected(true);
                break;
            default:
                clearSelection();
                break;
        }
        invalidate();
    }

    /**
     * Stores type even when it is outside 1 to 5; for such values the header text keeps whatever
     * it showed before.
     */
    private void setHomeTagType(int type) {
        tagType = type;
        switch (type) {
            case 1:
                mTvHomeLabelTag.setText("财运");
                break;
            case 2:
                mTvHomeLabelTag.setText("贵人运");
                break;
            case 3:
                mTvHomeLabelTag.setText("精神能量");
                break;
            case 4:
                mTvHomeLabelTag.setText("才智");
                break;
            case 5:
                mTvHomeLabelTag.setText("低调");
                break;
            default:
                break;
        }

    }

    /**
     * A row and its radio button share a case, so tapping either gives the same result. The
     * selection is drawn here before the listener call, and an option click does not hide the
     * chooser.
     */
    @OnClick({R.id.layout_choose_tag_container, R.id.layout_cai_yun, R.id.rbCaiYun, R.id.layout_gui_ren_yun, R.id.rbGuiRenYun, R.id.layout_jingshennengliang, R.id.rbJingShenNengLiang, R.id.layout_cai_zhi, R.id.rbCaiZhi, R.id.layout_di_diao, R.id.rbDiDiao})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_choose_tag_container:
                setVisibility(GONE);
                VdsAgent.onSetViewVisibility(this, GONE);
                break;
            case R.id.layout_cai_yun:
            case R.id.rbCaiYun:
                clearSelection();
                mRbCaiYun.setChecked(true);
                mTvCaiYun.setSelected(true);
                tagListener.onTagSelected(1);
                break;
            case R.id.layout_gui_ren_yun:
            case R.id.rbGuiRenYun:
                clearSelection();
                mRbGuiRenYun.setChecked(true);
                mTvGuiRenYun.setSelected(true);
                tagListener.onTagSelected(2);
                break;
            case R.id.layout_jingshennengliang:
            case R.id.rbJingShenNengLiang:
                clearSelection();
                mRbJingShenNengLiang.setChecked(true);
                mTvJingShenNengLiang.setSelected(true);
                tagListener.onTagSelected(3);
                break;
            case R.id.layout_cai_zhi:
            case R.id.rbCaiZhi:
                clearSelection();
                mRbCaiZhi.setChecked(true);
                mTvCaiZhi.setSelected(true);
                tagListener.onTagSelected(4);
                break;
            case R.id.layout_di_diao:
            case R.id.rbDiDiao:
                clearSelection();
                mRbDiDiao.setChecked(true);
                mTvDiDiao.setSelected(true);
                tagListener.onTagSelected(5);
                break;
            // Any other bound id clears all choices and reports 0.
            default:
                clearSelection();
                tagListener.onTagSelected(0);
        }
    }

    /**
     * Resets both parts of each pair, keeping each label's selected state in step with its
     * button's checked state.
     */
    private void clearSelection() {
        mRbCaiYun.setChecked(false);
        mTvCaiYun.setSelected(false);
        mRbGuiRenYun.setChecked(false);
        mTvGuiRenYun.setSelected(false);
        mRbJingShenNengLiang.setChecked(false);
        mTvJingShenNengLiang.setSelected(false);
        mRbCaiZhi.setChecked(false);
        mTvCaiZhi.setSelected(false);
        mRbDiDiao.setChecked(false);
        mTvDiDiao.setSelected(false);
    }


    /**
     * item must be non-null; its title type becomes tagType and the buttons are synced at once,
     * even while the chooser is hidden.
     */
    public void setData(LuckyColorMainEntity item) {
        setHomeTagType(item.getLucky_color_title_type());
        refreshSelection();
    }

    /**
     * Commits a type and closes the chooser; the buttons are not refreshed here, but showAt
     * refreshes them on the next opening.
     */
    public void setTagTypeAndHide(int lucky_color_title_type) {
        setHomeTagType(lucky_color_title_type);
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }

    public void setTagListener(TagListener tagListener) {
        this.tagListener = tagListener;
    }

    /**
     * Receives 1 to 5 for an option click, and 0 for any other id that reaches the default case.
     */
    public interface TagListener {
        void onTagSelected(int type);
    }
}
