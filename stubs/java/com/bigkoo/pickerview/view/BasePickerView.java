// Part of the Android-PickerView stand-in: what the option and time pickers share. It inflates the
// caller's layout, hands it to the caller's custom listener, puts the wheels into the layout's
// container (found by id name), and shows the picker over the activity's content (or the given
// view group) on a backdrop that a tap or the back key can dismiss.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions opt;
    protected View clickView;
    private final FrameLayout root;
    private final ViewGroup decor;
    private final LinearLayout wheels;
    private boolean keyBackCancelable = true;

    protected BasePickerView(PickerOptions opt, String containerId) {
        this.opt = opt;
        Context context = opt.context;
        root = new FrameLayout(context);
        root.setBackgroundColor(opt.outSideColor);
        root.setOnClickListener(v -> {
            if (opt.outSideCancelable) {
                dismiss();
            }
        });
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || !keyBackCancelable) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });
        View content = LayoutInflater.from(context).inflate(opt.layoutRes, root, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.BOTTOM;
        content.setClickable(true);
        root.addView(content);
        decor = opt.decorView != null ? opt.decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        int id = context.getResources().getIdentifier(containerId, "id", context.getPackageName());
        ViewGroup box = (ViewGroup) content.findViewById(id);
        if (box instanceof LinearLayout) {
            wheels = (LinearLayout) box;
        } else {
            wheels = new LinearLayout(context);
            box.addView(wheels, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        if (opt.customListener != null) {
            opt.customListener.customLayout(content);
        }
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(opt.context);
        wheel.setTextSize(opt.textSize);
        wheel.setTextColorCenter(opt.textColorCenter);
        wheel.setTextColorOut(opt.textColorOut);
        wheel.setDividerColor(opt.dividerColor);
        wheel.setDividerType(opt.dividerType);
        wheel.setLineSpacingMultiplier(opt.lineSpacing);
        wheel.isCenterLabel(opt.centerLabel);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    protected void removeWheels() {
        wheels.removeAllViews();
    }

    /** Shows the picker. */
    public void show() {
        if (root.getParent() == null) {
            decor.addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            root.requestFocus();
        }
    }

    /** Dismisses the picker. */
    public void dismiss() {
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /** Whether the back key dismisses the picker. */
    public void setKeyBackCancelable(boolean keyBackCancelable) {
        this.keyBackCancelable = keyBackCancelable;
    }
}
