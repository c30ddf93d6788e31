/*
 * Shows a purchase choice dialog with two options, a single unlock and a bundle of count unlocks,
 * and reports the pick through an ActionCallback. showDialog puts the count, the card type and a
 * DeltaPriceEntity into the arguments and sets the listener. onViewCreated binds the views, reads
 * those arguments and fills in titles and prices through bindPrices. Tapping an option layout
 * updates selection and the selected states, and the OK button calls onStop for the single option
 * or onStart for the bundle before dismissing.
 */
package com.seldania.pi.feature.tarotyear.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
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
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.DeltaPriceEntity;
import com.seldania.pi.feature.tarotyear.callback.ActionCallback;
import com.seldania.pi.util.XYString;
import com.seldania.utils.ArithUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

public class TarotBuyChooseDialog extends BaseDialogFragment {
    @Bind(R.id.iv_single_raido)
    ImageView mIvSingleRaido;
    @Bind(R.id.tv_single_title)
    TextView mTvSingleTitle;
    @Bind(R.id.tv_single_price)
    TextView mTvSinglePrice;
    @Bind(R.id.iv_multi_radio)
    ImageView mIvMultiRadio;
    @Bind(R.id.tv_multi_title)
    TextView mTvMultiTitle;
    @Bind(R.id.tv_multi_origin_price)
    TextView mTvMultiOriginPrice;
    @Bind(R.id.tv_multi_cost_price)
    TextView mTvMultiCostPrice;
    @Bind(R.id.btn_ok)
    TextView mBtnOk;
    @Bind(R.id.layout_single_view)
    ConstraintLayout mLayoutSingleView;
    @Bind(R.id.layout_multi_view)
    ConstraintLayout mLayoutMultiView;

    Context context;
    /**
     * Kept only as a field, not in the arguments, so it is set through showDialog or
     * setChoiceListener.
     */
    ActionCallback listener;

    public void setChoiceListener(ActionCallback listener) {
        this.listener = listener;
    }

    public static void showDialog(FragmentManager manager,
                             int count,
                             int type,
                             DeltaPriceEntity entity,
                             ActionCallback listener) {
        TarotBuyChooseDialog dialog = new TarotBuyChooseDialog();
        Bundle bundle = new Bundle();
        // These keys are read back in onViewCreated, where missing values default to card type 0
        // and count 1.
        bundle.putInt("key_count", count);
        bundle.putParcelable("key_data", entity);
        bundle.putInt("key_card_type", type);
        dialog.setArguments(bundle);
        dialog.setChoiceListener(listener);
        dialog.show(manager, "buy_choose_dlg");
    }

    /**
     * Sets the selected state on the option layout and its three children so their selector
     * drawables and colors switch together.
     */
    private void setSingleSelected(boolean selected) {
        mLayoutSingleView.setSelected(selected);
        mIvSingleRaido.setSelected(selected);
        mTvSingleTitle.setSelected(selected);
        mTvSinglePrice.setSelected(selected);
    }

    /**
     * Card types 4 through 9 each choose between a shorter and a longer title based on the
     * SessionManager flag; any other type leaves the layout's own title text.
     */
    private void setSingleTitle(int cardType) {
        switch (cardType) {
            case 4:
                if(SessionManager.getInstance().isHuawei()){
                    mTvSingleTitle.setText("\u89e3\u9501\u4e8b\u4e1a");
                }else {
                    mTvSingleTitle.setText("\u89e3\u9501\u4e8b\u4e1a\u8fd0\u52bf\u89e3\u8bfb");
                }

                break;
            case 5:
                if(SessionManager.getInstance().isHuawei()){
                    mTvSingleTitle.setText("\u89e3\u9501\u8d22\u5bcc");
                }else {
                    mTvSingleTitle.setText("\u89e3\u9501\u8d22\u5bcc\u8fd0\u52bf\u89e3\u8bfb");
                }

                break;
            case 6:
                if(SessionManager.getInstance().isHuawei()){
                    mTvSingleTitle.setText("\u89e3\u9501\u611f\u60c5");
                }else {
                    mTvSingleTitle.setText("\u89e3\u9501\u611f\u60c5\u8fd0\u52bf\u89e3\u8bfb");
                }

                break;
            case 7:
                if(SessionManager.getInstance().isHuawei()){
                    mTvSingleTitle.setText("\u89e3\u9501\u4eba\u9645");
                }else {
                    mTvSingleTitle.setText("\u89e3\u9501\u4eba\u9645\u8fd0\u52bf\u89e3\u8bfb");
                }

                break;
            case 8:
                if(SessionManager.getInstance().isHuawei()){
                    mTvSingleTitle.setText("\u89e3\u9501\u5b66\u4e1a");
                }else {
                    mTvSingleTitle.setText("\u89e3\u9501\u5b66\u4e1a\u8fd0\u52bf\u89e3\u8bfb");
                }

                break;
            case 9:
                if(SessionManager.getInstance().isHuawei()){
                    mTvSingleTitle.setText("\u89e3\u9501\u5065\u5eb7");
                }else {
                    mTvSingleTitle.setText("\u89e3\u9501\u5065\u5eb7\u8fd0\u52bf\u89e3\u8bfb");
                }

                break;
            default:
                break;
        }
    }

    /**
     * The ViewBinder registers this for both layouts, so any id other than the single layout
     * counts as the bundle.
     */
    @OnClick({R.id.layout_single_view, R.id.layout_multi_view})
    public void onSelectionItemClick(View view) {
        if (view.getId() == R.id.layout_single_view) {
            selection = 1;
            setSingleSelected(true);
            setMultiSelected(false);
        } else {
            selection = 2;
            setSingleSelected(false);
            setMultiSelected(true);
        }
    }

    /**
     * Preselects the bundle, then fills prices from getPrice_array, whose values are divided by
     * 100 for display. Element 0 is the single price and element count - 1 the bundle price, so
     * the array needs at least count entries and count must be at least 1.
     */
    private void bindPrices(int cardType, DeltaPriceEntity entity, int count) {
        // With no entity nothing is preselected and selection stays 1, so OK reports the single
        // option.
        if (entity == null) {
            return;
        }
        selection = 2;
        setSingleSelected(false);
        setMultiSelected(true);
        setSingleTitle(cardType);
        double price1 = ArithUtil.div((entity.getPrice_array().get(0)).doubleValue(), 100);
        mTvSinglePrice.setText(String.format(getString(R.string.tarot_buy_text_percent_3), XYString.format(price1)));
        mTvMultiTitle.setText(String.format(getString(R.string.unlock_multi_title), String.valueOf(count)));
        mTvMultiOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The full bundle price is the single price times count; for example, a first entry of 600
        // with count 3 shows 1800 / 100 = 18, struck through.
        double multipleOriginPrice = ArithUtil.div(ArithUtil.mul(entity.getPrice_array().get(0).intValue(), count), 100);
        mTvMultiOriginPrice.setText(String.format(getString(R.string.tarot_buy_text_percent_7), XYString.format(multipleOriginPrice)));
        // The charged bundle price is entry count - 1 divided by 100 and rounded half down to two
        // decimals, so an entry of 1500 gives 15.
        String costPrice = String.format(
                getString(R.string.tarot_buy_text_percent_3),
                XYString.format(ArithUtil.roundHalfDown(ArithUtil.div(entity.getPrice_array().get(count - 1).doubleValue(), 100), 2)));
        mTvMultiCostPrice.setText(costPrice);
    }

    private void setMultiSelected(boolean selected) {
        mLayoutMultiView.setSelected(selected);
        mIvMultiRadio.setSelected(selected);
        mTvMultiTitle.setSelected(selected);
    }

    /**
     * 1 means the single option and 2 the bundle; OK reads it to choose between onStop and
     * onStart.
     */
    int selection = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateView, which runs after onAttach and needs it for the screen width.
        this.context = context;
    }

    /**
     * Fits the dialog window: no title, no decor padding, centered with a 0.7 dim, the dialog
     * window animation and a transparent ColorDrawable background.
     */
    protected void applyWindowSize(int width, int height) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = width;
        windowParams.height = height;
        windowParams.gravity = Gravity.CENTER;
        windowParams.dimAmount = 0.7f;
        windowParams.windowAnimations = R.style.DialogWindowAnimation;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.much_like_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Screen width less 200 px leaves about 100 px of margin on each side of the centered
        // window; the height wraps the content.
        int width = ScreenUtil.getScreenWidth(context) - 200;
        applyWindowSize(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        View root = inflater.inflate(R.layout.layout_dialog_buy_choose, null);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before bindPrices, which writes to the bound views.
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);
        DeltaPriceEntity entity = getArguments().getParcelable("key_data");
        int cardType = getArguments().getInt("key_card_type", 0);
        int count = getArguments().getInt("key_count", 1);
        bindPrices(cardType, entity, count);
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeat tap reported by ClickUtil is ignored.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Without a listener the tap does nothing and the dialog stays open.
                if (listener == null) {
                    return;
                }
                if (selection == 1) {
                    listener.onStop();
                } else {
                    listener.onStart();
                }
                // Allows state loss, so dismissing still works after the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
    }
}
