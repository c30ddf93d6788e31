/*
 * Builds the "received" message as one rounded white TextView in code and shows it in a dialog
 * whose window background is transparent, so only the rounded box is seen. Tapping the message or
 * outside it closes the dialog.
 */
package com.seldania.pi.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.utils.ScreenUtil;

/**
 * Tells the user that today's energy card has been received. A tap anywhere closes it.
 */
public class GetEnergySuccessDialog extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be removed before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = ScreenUtil.dip2px(getContext(), 24);
        TextView message = new TextView(getContext());
        message.setText("领取成功");
        message.setTextSize(17);
        message.setTextColor(Color.parseColor("#333333"));
        message.setGravity(Gravity.CENTER);
        // Horizontal padding is twice the vertical: 48 dp at the sides, 24 dp above and below.
        message.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(ScreenUtil.dip2px(getContext(), 10));
        message.setBackground(background);
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike dismiss(), this does not throw when the fragment's state has already been
                // saved.
                dismissAllowingStateLoss();
            }
        });
        getDialog().setCanceledOnTouchOutside(true);
        // Without a transparent window background the default dialog frame would show around the
        // rounded corners.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return message;
    }
}
