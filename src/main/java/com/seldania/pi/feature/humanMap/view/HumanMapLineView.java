/*
 * Draws one passageway line of the map as four colored bars: a design bar and a personality bar on
 * each side. Each constructor inflates the layout and binds the bars, so setData can be called as
 * soon as the view exists. setData looks up the passageway id to pick a group. It then reads two
 * open flags per side and paints the bars red for design only, blue for personality only, or red
 * and blue split when both are set, and hides them when neither is. The group decides which side's
 * flags drive which bars.
 */
package com.seldania.pi.feature.humanMap.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.feature.humanMap.bean.PassagewayData;

public class HumanMapLineView extends FrameLayout{
    /**
     * All three constructors end in initView, so the bound fields are set whether the view is
     * built in code or from XML.
     */
    public HumanMapLineView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HumanMapLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HumanMapLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * Filled by ButterKnife.bind in initView and null outside the bind/unbind window, so setData
     * must not run outside it.
     */
    @Bind(R.id.left_design_view)
    View mLeftDesignView;
    @Bind(R.id.right_design_view)
    View mRightDesignView;
    @Bind(R.id.left_personality_view)
    View mLeftPersonalityView;
    @Bind(R.id.right_personality_view)
    View mRightPersonalityView;
    /**
     * Inflation must come first, because bind looks up the four ids among the children that
     * inflate has just attached to this FrameLayout.
     */
    private void initView(Context context) {
        inflate(context, R.layout.item_map_line_view, this);
        ButterKnife.bind(this);
    }


    /**
     * Red marks an open design flag and blue an open personality flag; with both open, the design
     * bar is red and the personality bar blue.
     */
    int blueColor = Color.parseColor("#3D6392");
    int redColor = Color.parseColor("#DE5446");
    private int white = Color.parseColor("#FFFFFF");
    /**
     * Resets visibility, derives a group from the id, then colors each pair of bars from one
     * side's pair of flags; backgrounds are only overwritten, never reset, so a hidden bar keeps
     * its last color.
     */
    public void setData(PassagewayData data){
        // Making every bar visible first undoes any INVISIBLE left by an earlier call when the
        // view is reused for other data.
        mLeftDesignView.setVisibility(VISIBLE);
        mLeftPersonalityView.setVisibility(VISIBLE);
        mRightDesignView.setVisibility(VISIBLE);
        mRightPersonalityView.setVisibility(VISIBLE);
        // Flags are compared only with 0 and 1; any other combination, such as design 2 and
        // personality 0, falls to the else branch and gets the red and blue split.
        int design_left_open = data.getDesign_left_open();
        int design_right_open = data.getDesign_right_open();
        int personality_left_open = data.getPersonality_left_open();
        int personality_right_open = data.getPersonality_right_open();
        // Group of the passageway; -1 for ids that are not drawn by this view
        int type;
        // Switching on a String throws NullPointerException for a null id, and matching is exact,
        // so "47-64" does not match "64-47" and gets -1.
        switch (data.getId()){
            case "64-47": type=0;break;
            case "61-24": type=1;break;
            case "63-4": type=2;break;
            case "17-62": type=5;break;
            case "11-56": type=3;break;
            case "43-23": type=4;break;
            case "44-26": type=6;break;
            case "59-6": type=7;break;
            case "19-49": type=8;break;
            case "39-55": type=9;break;
            case "41-30": type=10;break;
            case "10-20": type=11;break;
            case "34-20": type=12;break;
            case "34-10": type=13;break;
            case "34-57": type=14;break;
            case "57-10": type=15;break;
            case "7-31": type=16;break;
            case "1-8": type=17;break;
            case "13-33": type=18;break;
            case "5-15": type=19;break;
            case "14-2": type=20;break;
            case "29-46": type=21;break;
            case "53-42": type=22;break;
            case "60-3": type=23;break;
            case "52-9": type=24;break;
            case "27-50": type=25;break;
            case "48-16": type=26;break;
            case "57-20": type=27;break;
            case "58-18": type=28;break;
            case "38-28": type=29;break;
            case "54-32": type=30;break;
            case "51-25": type=31;break;
            case "21-45": type=32;break;
            case "37-40": type=33;break;
            case "22-12": type=34;break;
            case "36-35": type=35;break;
            // With -1 no case below runs, so all four bars stay visible with whatever background
            // they already had.
            default:type=-1;break;
        }
        // Groups decide which flags color which bars: 15 uses the right flags for all four, 11 to
        // 14 use the left flags for all four, 16 to 35 cross over, and 0 to 10 keep each side's
        // flags on its own bars.
        switch (type){
            // Only "57-10" lands here; for example, design_right_open 0 and personality_right_open
            // 1 turn all four bars blue, whatever the left flags say.
            case 15:
                if(design_right_open ==0&&personality_right_open ==0){
                    mLeftDesignView.setVisibility(INVISIBLE);
                    mLeftPersonalityView.setVisibility(INVISIBLE);
                    mRightDesignView.setVisibility(INVISIBLE);
                    mRightPersonalityView.setVisibility(INVISIBLE);
                }else if(design_right_open ==1&&personality_right_open ==0){
                    mLeftDesignView.setBackgroundColor(redColor);
                    mLeftPersonalityView.setBackgroundColor(redColor);
                    mRightDesignView.setBackgroundColor(redColor);
                    mRightPersonalityView.setBackgroundColor(redColor);
                }else if(design_right_open ==0&&personality_right_open ==1){
                    mLeftDesignView.setBackgroundColor(blueColor);
                    mLeftPersonalityView.setBackgroundColor(blueColor);
                    mRightDesignView.setBackgroundColor(blueColor);
                    mRightPersonalityView.setBackgroundColor(blueColor);
                }else{
                    mLeftDesignView.setBackgroundColor(redColor);
                    mLeftPersonalityView.setBackgroundColor(blueColor);
                    mRightDesignView.setBackgroundColor(redColor);
                    mRightPersonalityView.setBackgroundColor(blueColor);
                }
                break;
            // Ids "10-20", "34-20", "34-10" and "34-57" mirror case 15 but are driven by the left
            // flags, so the right flags are ignored.
            case 11:
            case 12:
            case 13:
            case 14:
                // Hiding all four when both left flags are 0 also hides the right bars, since no
                // other flags are consulted in this group.
                if(design_left_open ==0&&personality_left_open ==0){
                    mLeftDesignView.setVisibility(INVISIBLE);
                    mLeftPersonalityView.setVisibility(INVISIBLE);
                    mRightDesignView.setVisibility(INVISIBLE);
                    mRightPersonalityView.setVisibility(INVISIBLE);
                }else if(design_left_open ==1&&personality_left_open ==0){
                    mLeftDesignView.setBackgroundColor(redColor);
                    mLeftPersonalityView.setBackgroundColor(redColor);
                    mRightDesignView.setBackgroundColor(redColor);
                    mRightPersonalityView.setBackgroundColor(redColor);
                }else if(design_left_open ==0&&personality_left_open ==1){
                    mLeftDesignView.setBackgroundColor(blueColor);
                    mLeftPersonalityView.setBackgroundColor(blueColor);
                    mRightDesignView.setBackgroundColor(blueColor);
                    mRightPersonalityView.setBackgroundColor(blueColor);
                }else{
                    mLeftDesignView.setBackgroundColor(redColor);
                    mLeftPersonalityView.setBackgroundColor(blueColor);
                    mRightDesignView.setBackgroundColor(redColor);
                    mRightPersonalityView.setBackgroundColor(blueColor);
                }
                break;
            // Crossed mapping: left flags color the right bars and right flags color the left
            // bars; for example, left 1/0 with right 0/1 gives red right bars and blue left bars.
            case 17:
            case 18:
            case 16:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                if(design_left_open ==0&&personality_left_open ==0){
                    mRightDesignView.setVisibility(INVISIBLE);
                    mRightPersonalityView.setVisibility(INVISIBLE);
                }else if(design_left_open ==1&&personality_left_open ==0){
                    mRightDesignView.setBackgroundColor(redColor);
                    mRightPersonalityView.setBackgroundColor(redColor);
                }else if(design_left_open ==0&&personality_left_open ==1){
                    mRightDesignView.setBackgroundColor(blueColor);
                    mRightPersonalityView.setBackgroundColor(blueColor);
                }else{
                    mRightDesignView.setBackgroundColor(redColor);
                    mRightPersonalityView.setBackgroundColor(blueColor);
                }
                // This second check is independent of the first, so each side can be hidden or
                // colored on its own.
                if(design_right_open ==0&&personality_right_open ==0){
                    mLeftDesignView.setVisibility(INVISIBLE);
                    mLeftPersonalityView.setVisibility(INVISIBLE);
                }else if(design_right_open ==1&&personality_right_open ==0){
                    mLeftDesignView.setBackgroundColor(redColor);
                    mLeftPersonalityView.setBackgroundColor(redColor);
                }else if(design_right_open ==0&&personality_right_open ==1){
                    mLeftDesignView.setBackgroundColor(blueColor);
                    mLeftPersonalityView.setBackgroundColor(blueColor);
                }else{
                    mLeftDesignView.setBackgroundColor(redColor);
                    mLeftPersonalityView.setBackgroundColor(blueColor);
                }
                break;
            // Direct mapping: left flags color the left bars and right flags the right bars;
            // "17-62" (group 5) and "11-56" (group 3) fall here too.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                if(design_left_open ==0&&personality_left_open ==0){
                    mLeftDesignView.setVisibility(INVISIBLE);
                    mLeftPersonalityView.setVisibility(INVISIBLE);
                }else if(design_left_open ==1&&personality_left_open ==0){
                    mLeftDesignView.setBackgroundColor(redColor);
                    mLeftPersonalityView.setBackgroundColor(redColor);
                }else if(design_left_open ==0&&personality_left_open ==1){
                    mLeftDesignView.setBackgroundColor(blueColor);
                    mLeftPersonalityView.setBackgroundColor(blueColor);
                }else{
                    mLeftDesignView.setBackgroundColor(redColor);
                    mLeftPersonalityView.setBackgroundColor(blueColor);
                }
                // For example, right flags 1 and 1 reach the else branch, making the right design
                // bar red and the right personality bar blue.
                if(design_right_open ==0&&personality_right_open ==0){
                    mRightDesignView.setVisibility(INVISIBLE);
                    mRightPersonalityView.setVisibility(INVISIBLE);
                }else if(design_right_open ==1&&personality_right_open ==0){
                    mRightDesignView.setBackgroundColor(redColor);
                    mRightPersonalityView.setBackgroundColor(redColor);
                }else if(design_right_open ==0&&personality_right_open ==1){
                    mRightDesignView.setBackgroundColor(blueColor);
                    mRightPersonalityView.setBackgroundColor(blueColor);
                }else{
                    mRightDesignView.setBackgroundColor(redColor);
                    mRightPersonalityView.setBackgroundColor(blueColor);
                }
                break;
        }
    }
}
