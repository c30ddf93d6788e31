/*
 * Shows a five-slot tarot theme picker with a down arrow that bobs endlessly. setData stores a
 * theme list and writes the tags of its first five entries into fixed slots: health 0, career 1,
 * study 2, wealth 3 and emotion 4. Each slot's click handler hands the entry at that slot's index
 * to the OnThemeSelectListener. Until both listener and themes are set, the handlers return
 * without doing anything. The arrow animator starts at construction, is cancelled on detach and is
 * started again on reattach.
 */
package com.seldania.pi.ui.custom.tarot;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.tarot.TarotThemeEntity;
import com.seldania.utils.ScreenUtil;

import java.util.List;

public class TarotThemeSelectLayout extends RelativeLayout {

    @Bind(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @Bind(R.id.tv_health)
    TextView tvHealth;
    @Bind(R.id.tv_career)
    TextView tvCareer;
    @Bind(R.id.tv_study)
    TextView tvStudy;
    @Bind(R.id.tv_wealth)
    TextView tvWealth;
    @Bind(R.id.tv_emotion)
    TextView tvEmotion;
    /**
     * Receives the tapped theme entity. While it is null, every click handler returns at once.
     */
    public OnThemeSelectListener listener;
    /**
     * Assigned only by setData, and only with a non-empty list. Each handler reads the index that
     * setData used to fill that handler's label.
     */
    List<TarotThemeEntity> themes;
    /**
     * Held so the attach and detach callbacks act on the same animator that startArrowAnimation
     * created.
     */
    private ObjectAnimator arrowAnimator;

    public TarotThemeSelectLayout(Context context) {
        super(context);
        initView(context);
    }

    public TarotThemeSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TarotThemeSelectLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflates into this view itself, so the bound ids are children of this layout. bind must
     * follow inflate, and the animation must follow bind because it targets ivArrowDown.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_tarot_theme_select, this);
        ButterKnife.bind(this);

        startArrowAnimation();
    }

    /**
     * Forwards the entry at index 1, whose tag setData placed in tvCareer.
     */
    @OnClick(R.id.layout_career)
    public void onCareerClicked() {
        if (listener == null) {
            return;
        }
        if (themes == null) {
            return;
        }
        listener.onThemeSelected(themes.get(1));
    }

    @OnClick(R.id.layout_emotion)
    public void onEmotionClicked() {
        if (listener == null) {
            return;
        }
        // Index 4 requires at least five entries.
        if (themes == null || themes.size() < 5) {
            return;
        }
        // Reads index 4; with fewer than five entries this tap does nothing.
        listener.onThemeSelected(themes.get(4));
    }

    @OnClick(R.id.layout_health)
    public void onHealthClicked() {
        if (listener == null) {
            return;
        }
        if (themes == null) {
            return;
        }
        // Forwards the entry at index 0, whose tag setData placed in tvHealth.
        listener.onThemeSelected(themes.get(0));
    }

    @OnClick(R.id.layout_study)
    public void onStudyClicked() {
        if (listener == null) {
            return;
        }
        // Index 2 requires at least three entries. For example, a two-entry list makes this tap a
        // no-op.
        if (themes == null || themes.size() < 3) {
            return;
        }
        listener.onThemeSelected(themes.get(2));
    }

    @OnClick(R.id.layout_wealth)
    public void onWealthClicked() {
        if (listener == null) {
            return;
        }
        if (themes == null || themes.size() < 4) {
            return;
        }
        listener.onThemeSelected(themes.get(3));
    }

    /**
     * Null or empty input keeps the previous list and labels. The list is stored by reference, so
     * later changes to it change what the handlers deliver. Entries past index 4 are kept but
     * never shown or selectable. With fewer than five entries, the remaining slots keep their
     * previous text.
     */
    public void setData(List<TarotThemeEntity> list) {

        if (list == null || list.size() <= 0) {
            return;
        }

        themes = list;

        for (int i = 0; i < list.size(); i++) {

            switch (i) {
                case 0:
                    tvHealth.setText(list.get(i).getTheme_tag());
                    break;
                case 1:
                    tvCareer.setText(list.get(i).getTheme_tag());
                    break;
                case 2:
                    tvStudy.setText(list.get(i).getTheme_tag());
                    break;
                case 3:
                    // When the SessionManager flag is set, slot 3 shows a fixed literal label
                    // instead of the entry's tag. A tap on it still delivers that entry.
                    if (SessionManager.getInstance().isHuawei()) {
                        tvWealth.setText("财富");
                    } else {
                        tvWealth.setText(list.get(i).getTheme_tag());
                    }
                    break;
                case 4:
                    tvEmotion.setText(list.get(i).getTheme_tag());
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Moves the arrow along Y from 0 to 5 dp, converted to pixels, over 600 ms. The eased cycle
     * repeats without end, and with the default restart mode each cycle jumps back to 0.
     */
    private void startArrowAnimation() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivArrowDown, "TranslationY",
                0, ScreenUtil.dip2px(getContext(), 5));
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(600);
        objectAnimator.setRepeatCount(Animation.INFINITE);
        arrowAnimator = objectAnimator;
        objectAnimator.start();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check keeps the first attach from restarting the animator the constructor
        // already started. After a detach has cancelled it, this starts it again.
        if (arrowAnimator != null && !arrowAnimator.isStarted()) {
            arrowAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels before the superclass detach so the endless animator does not keep running while
        // the view is off screen.
        if (arrowAnimator != null) {
            arrowAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface OnThemeSelectListener {
        void onThemeSelected(TarotThemeEntity entity);
    }
}
