/*
 * Wires a RelationMatchHeadLayout to its inflated layout. bind looks up fourteen required views by
 * id into the target's fields and gives the left and right avatar containers one debounced click
 * listener each; both listeners call onAvatarLayoutListener with the tapped view. unbind clears
 * all fourteen fields. ButterKnife.bind on the layout runs this class, so the ids and field names
 * here must match the layout's annotations.
 */
package com.seldania.pi.ui.custom.relation_matchs;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;

public class RelationMatchHeadLayout$$ViewBinder<T extends RelationMatchHeadLayout> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup fails when the id is missing from the inflated layout, with the quoted
        // field description in the message. castView converts the found view to the field's
        // declared type.
        target.ivAvatar1 = finder.castView(finder.findRequiredView(source, R.id.iv_avatar1, "field 'ivAvatar1'"), R.id.iv_avatar1, "field 'ivAvatar1'");
        target.tvName1 = finder.castView(finder.findRequiredView(source, R.id.tv_name1, "field 'tvName1'"), R.id.tv_name1, "field 'tvName1'");
        target.tvMasterCode1 = finder.castView(finder.findRequiredView(source, R.id.tv_master_code1, "field 'tvMasterCode1'"), R.id.tv_master_code1, "field 'tvMasterCode1'");
        target.ivAvatar2 = finder.castView(finder.findRequiredView(source, R.id.iv_avatar2, "field 'ivAvatar2'"), R.id.iv_avatar2, "field 'ivAvatar2'");
        target.tvName2 = finder.castView(finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'"), R.id.tv_name2, "field 'tvName2'");
        target.tvMasterCode2 = finder.castView(finder.findRequiredView(source, R.id.tv_master_code2, "field 'tvMasterCode2'"), R.id.tv_master_code2, "field 'tvMasterCode2'");
        target.tvMatchPercent = finder.castView(finder.findRequiredView(source, R.id.tv_match_percent, "field 'tvMatchPercent'"), R.id.tv_match_percent, "field 'tvMatchPercent'");
        target.tvMatchTag = finder.castView(finder.findRequiredView(source, R.id.tv_match_tag, "field 'tvMatchTag'"), R.id.tv_match_tag, "field 'tvMatchTag'");
        target.mLeftGenderLayout = finder.castView(finder.findRequiredView(source,R.id.tv_left_gender,"field 'mLeftGenderLayout'"),R.id.tv_left_gender,"field 'mLeftGenderLayout'");
        // The gender lines are declared as plain View, so the found view is assigned without a
        // cast.
        target.mLeftGenderLine = finder.findRequiredView(source,R.id.left_gender_line,"field 'mLeftGenderLine'");

        target.mRightGenderLine = finder.findRequiredView(source,R.id.right_gender_line,"field 'mRightGenderLine'");
        target.mRightGenderLayout = finder.castView(finder.findRequiredView(source,R.id.tv_right_gender,"field 'mRightGenderLayout'"),R.id.tv_right_gender,"field 'mRightGenderLayout'");
        View view;
        // The description names both the field and the handler because this one view supplies
        // both.
        view = finder.findRequiredView(source,R.id.constraintMatchCartLeft,"field 'mLeftAvatarLayout' and method 'onAvatarLayoutListener'");
        target.mLeftAvatarLayout = finder.castView(view,R.id.constraintMatchCartLeft,"field 'mLeftAvatarLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler receives the clicked view and tells left from right by its id, so
                // both listeners can call the same method.
                target.onAvatarLayoutListener(v);
            }
        });

        view = finder.findRequiredView(source,R.id.constraintMatchCartRight,"field 'mRightAvatarLayout' and method 'onAvatarLayoutListener'");
        target.mRightAvatarLayout = finder.castView(view,R.id.constraintMatchCartRight,"field 'mRightAvatarLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAvatarLayoutListener(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivAvatar1 = null;
        target.tvName1 = null;
        target.tvMasterCode1 = null;
        target.ivAvatar2 = null;
        target.tvName2 = null;
        target.tvMasterCode2 = null;
        target.tvMatchPercent = null;
        target.tvMatchTag = null;
        target.mLeftGenderLayout = null;
        target.mLeftGenderLine = null;
        target.mRightGenderLine = null;
        target.mRightGenderLayout = null ;
        target.mLeftAvatarLayout = null;
        target.mRightAvatarLayout = null;
    }
}
