/*
 * Shows a map of 64 numbered gate labels, 33 line views joining pairs of gates, and nine clickable
 * center containers, all inflated from one layout and bound when a constructor runs. setData
 * pushes the three lists of a HumanData through in a fixed order: centers, then passageways, then
 * gates. Center "4" recolors eight gate labels, and the gate step runs afterwards, so gate data,
 * when present, decides their final color. Clicking a center calls the CenterListener set through
 * setMapViewListener, passing a fixed index and the center list.
 */
package com.seldania.pi.feature.humanMap.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.planet.callback.CenterListener;
import com.seldania.pi.feature.humanMap.bean.CenterData;
import com.seldania.pi.feature.humanMap.bean.GateData;
import com.seldania.pi.feature.humanMap.bean.HumanData;
import com.seldania.pi.feature.humanMap.bean.PassagewayData;

import java.util.List;

public class HumanMapView extends FrameLayout {
    /**
     * Each of the three constructors ends in initView, so every bound field is ready as soon as
     * construction returns, whether the view is built in code or from XML.
     */
    public HumanMapView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * attrs is forwarded to FrameLayout only; this class reads none of the attributes itself.
     */
    public HumanMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * defStyleAttr also goes only to FrameLayout; layout and binding are identical across all
     * three constructors.
     */
    public HumanMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Gate labels, one per number from 1 to 64. The declaration order is arbitrary, because
     * setNumberData reaches each label through its switch, not by position.
     */
    @Bind(R.id.tv_id_57) TextView tvId57;
    @Bind(R.id.tv_id_44) TextView tvId44;
    @Bind(R.id.tv_id_2) TextView tvId2;
    @Bind(R.id.tv_id_15) TextView tvId15;
    @Bind(R.id.tv_id_3) TextView tvId3;
    @Bind(R.id.tv_id_43) TextView tvId43;
    @Bind(R.id.tv_id_22) TextView tvId22;
    @Bind(R.id.tv_id_19) TextView tvId19;
    @Bind(R.id.tv_id_10) TextView tvId10;
    @Bind(R.id.tv_id_55) TextView tvId55;
    @Bind(R.id.tv_id_11) TextView tvId11;
    @Bind(R.id.tv_id_34) TextView tvId34;
    @Bind(R.id.tv_id_38) TextView tvId38;
    @Bind(R.id.tv_id_42) TextView tvId42;
    @Bind(R.id.tv_id_1) TextView tvId1;
    @Bind(R.id.tv_id_41) TextView tvId41;
    @Bind(R.id.tv_id_33) TextView tvId33;
    @Bind(R.id.tv_id_29) TextView tvId29;
    @Bind(R.id.tv_id_62) TextView tvId62;
    @Bind(R.id.tv_id_18) TextView tvId18;
    @Bind(R.id.tv_id_35) TextView tvId35;
    @Bind(R.id.tv_id_61) TextView tvId61;
    @Bind(R.id.tv_id_7) TextView tvId7;
    @Bind(R.id.tv_id_53) TextView tvId53;
    @Bind(R.id.tv_id_52) TextView tvId52;
    @Bind(R.id.tv_id_63) TextView tvId63;
    @Bind(R.id.tv_id_8) TextView tvId8;
    @Bind(R.id.tv_id_51) TextView tvId51;
    @Bind(R.id.tv_id_45) TextView tvId45;
    @Bind(R.id.tv_id_27) TextView tvId27;
    @Bind(R.id.tv_id_49) TextView tvId49;
    @Bind(R.id.tv_id_9) TextView tvId9;
    @Bind(R.id.tv_id_14) TextView tvId14;
    @Bind(R.id.tv_id_28) TextView tvId28;
    @Bind(R.id.tv_id_48) TextView tvId48;
    @Bind(R.id.tv_id_24) TextView tvId24;
    @Bind(R.id.tv_id_58) TextView tvId58;
    @Bind(R.id.tv_id_47) TextView tvId47;
    @Bind(R.id.tv_id_54) TextView tvId54;
    @Bind(R.id.tv_id_21) TextView tvId21;
    @Bind(R.id.tv_id_25) TextView tvId25;
    @Bind(R.id.tv_id_13) TextView tvId13;
    @Bind(R.id.tv_id_59) TextView tvId59;
    @Bind(R.id.tv_id_64) TextView tvId64;
    @Bind(R.id.tv_id_6) TextView tvId6;
    @Bind(R.id.tv_id_5) TextView tvId5;
    @Bind(R.id.tv_id_23) TextView tvId23;
    @Bind(R.id.tv_id_12) TextView tvId12;
    @Bind(R.id.tv_id_60) TextView tvId60;
    @Bind(R.id.tv_id_26) TextView tvId26;
    @Bind(R.id.tv_id_16) TextView tvId16;
    @Bind(R.id.tv_id_50) TextView tvId50;
    @Bind(R.id.tv_id_37) TextView tvId37;
    @Bind(R.id.tv_id_20) TextView tvId20;
    @Bind(R.id.tv_id_4) TextView tvId4;
    @Bind(R.id.tv_id_17) TextView tvId17;
    @Bind(R.id.tv_id_32) TextView tvId32;
    @Bind(R.id.tv_id_36) TextView tvId36;
    @Bind(R.id.tv_id_40) TextView tvId40;
    @Bind(R.id.tv_id_30) TextView tvId30;
    @Bind(R.id.tv_id_56) TextView tvId56;
    @Bind(R.id.tv_id_31) TextView tvId31;
    @Bind(R.id.tv_id_46) TextView tvId46;
    @Bind(R.id.tv_id_39) TextView tvId39;
    @Bind(R.id.tv_id_10_20) HumanMapLineView line10;
    @Bind(R.id.tv_id_1_8) HumanMapLineView line81;
    @Bind(R.id.tv_id_59_6) HumanMapLineView line596;
    @Bind(R.id.tv_id_36_35) HumanMapLineView line3635;
    @Bind(R.id.tv_id_21_45) HumanMapLineView line4521;
    @Bind(R.id.tv_id_52_9) HumanMapLineView line952;
    @Bind(R.id.tv_id_57_20) HumanMapLineView line5720;
    @Bind(R.id.tv_id_17_62) HumanMapLineView line1762;
    @Bind(R.id.tv_id_53_42) HumanMapLineView line4253;
    @Bind(R.id.tv_id_43_23) HumanMapLineView line4323;
    @Bind(R.id.tv_id_54_32) HumanMapLineView line3254;
    @Bind(R.id.tv_id_51_25) HumanMapLineView line2551;
    @Bind(R.id.tv_id_22_12) HumanMapLineView line2212;
    @Bind(R.id.tv_id_13_33) HumanMapLineView line3313;
    @Bind(R.id.tv_id_29_46) HumanMapLineView line4629;
    @Bind(R.id.tv_id_38_28) HumanMapLineView line2838;
    @Bind(R.id.tv_id_41_30) HumanMapLineView line3041;
    @Bind(R.id.tv_id_11_56) HumanMapLineView line1156;
    @Bind(R.id.tv_id_19_49) HumanMapLineView line4919;
    @Bind(R.id.tv_id_7_31) HumanMapLineView line317;
    @Bind(R.id.tv_id_44_26) HumanMapLineView line4426;
    @Bind(R.id.tv_id_5_15) HumanMapLineView line155;
    @Bind(R.id.tv_id_58_18) HumanMapLineView line1858;
    @Bind(R.id.tv_id_61_24) HumanMapLineView line6124;
    @Bind(R.id.tv_id_60_3) HumanMapLineView line360;
    @Bind(R.id.tv_id_37_40) HumanMapLineView line4037;
    @Bind(R.id.tv_id_27_50) HumanMapLineView line5027;
    @Bind(R.id.tv_id_34_10) HumanMapLineView line34;
    @Bind(R.id.tv_id_64_47) HumanMapLineView line6447;
    @Bind(R.id.tv_id_14_2) HumanMapLineView line214;
    @Bind(R.id.tv_id_48_16) HumanMapLineView line4816;
    @Bind(R.id.tv_id_39_55) HumanMapLineView line5539;
    @Bind(R.id.tv_id_63_4) HumanMapLineView line634;

    /**
     * Center containers. Each one is the click target for one center id in setCenterList, and all
     * except clLuojiCenter also carry that center's selected state.
     */
    @Bind(R.id.cl_t_center) ConstraintLayout clTounaoCenter;
    @Bind(R.id.cl_l_center) ConstraintLayout clLoulongCenter;
    @Bind(R.id.cl_g_center) ConstraintLayout clGCenter;
    @Bind(R.id.cl_y_center) ConstraintLayout clYizhiliCenter;
    @Bind(R.id.cl_z_center) ConstraintLayout clZhijueCenter;
    @Bind(R.id.cl_j_center) ConstraintLayout clJianguCenter;
    @Bind(R.id.cl_q_center) ConstraintLayout clQingxuCenter;
    @Bind(R.id.cl_g2_center) ConstraintLayout clGenbuCenter;
    @Bind(R.id.cl_ll_center) ConstraintLayout clLuojiCenter;
    /**
     * Holds center "2"'s selected state in place of its container.
     */
    @Bind(R.id.iv_luoji_iamge) ImageView ivLuojiImage;
    @Bind(R.id.guideline) Guideline guideLine;
    /**
     * Package-private and null until setMapViewListener runs. Every center click handler calls it
     * without a null check, so it must be set before a center can be clicked.
     */
    CenterListener listener;

    /**
     * inflate attaches the layout's views as children of this FrameLayout, and ButterKnife.bind
     * then finds them among those children, so the inflate must come first. A layout missing any
     * bound id makes bind throw here, during construction.
     */
    private void initView(Context context) {
        inflate(context, R.layout.human_map_view, this);
        ButterKnife.bind(this);
    }

    /**
     * data must be non-null; each of its lists may be null and is then skipped. Order matters:
     * setCenterList colors the eight labels of center "4" by that center's defined flag, and
     * setNumberData then recolors any of them found in the gate list by the open flag. Example:
     * center "4" with defined 1 turns label 10 "#FFFFFF", but a gate with id 10, center_id "4" and
     * open 0 then turns it "#D0021B". Views for items absent from the lists keep their previous
     * state.
     */
    public void setData(HumanData data) {
        setCenterList(data.getCenter_list());
        setPassagewayData(data.getPassageway_list());
        setNumberData(data.getGate_list());
    }


    /**
     * Dispatches each entry on its string id, "1" to "9"; any other id is ignored, and a null id
     * throws from the string switch. The view becomes selected only when getDefined() returns
     * exactly 1. A later entry with the same id overwrites both the selected state and the click
     * listener set by an earlier one.
     */
    private void setCenterList(List<CenterData> centerList) {
        if (centerList == null) return;
        // The loop index is not what reaches the listener. Each case sends a fixed index equal to
        // the id minus one, so a center with id "3" reports 2 wherever it sits in the list.
        for (int a = 0; a < centerList.size(); a++) {
            CenterData data = centerList.get(a);
            switch (data.getId()) {
                case "1":
                    clTounaoCenter.setSelected(data.getDefined() == 1);
                    // The anonymous handler captures centerList itself, so a click hands the
                    // listener the list from the most recent setData that contained this center. A
                    // center missing from a later list keeps its older handler and its older list.
                    clTounaoCenter.setOnClickListener(new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            // In all nine handlers, the VdsAgent call comes before the listener
                            // call, and the handlers differ only in the index they pass.
                            VdsAgent.onClick(this, v);
                            // Index 0 stands for id "1"; the listener gets the whole list rather
                            // than the single entry that was clicked.
                            listener.onCenterList(0, centerList);
                        }
                    });
                    break;
                case "2":
                    // For center "2", selected goes on the image while the click listener goes on
                    // clLuojiCenter, so this method never changes the container's own selected
                    // state.
                    ivLuojiImage.setSelected(data.getDefined() == 1);
                    clLuojiCenter.setOnClickListener(new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            listener.onCenterList(1, centerList);
                        }
                    });
                    break;
                case "3":
                    clLoulongCenter.setSelected(data.getDefined() == 1);
                    clLoulongCenter.setOnClickListener(new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            listener.onCenterList(2, centerList);
                        }
                    });
                    break;
                case "4":
                    // Center "4" is the only case that also colors gate labels: 1, 2, 7, 10, 13,
                    // 15, 25 and 46. These are the same eight that setNumberData handles only when
                    // center_id is "4".
                    clGCenter.setSelected(data.getDefined() == 1);
                    clGCenter.setOnClickListener(new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            listener.onCenterList(3, centerList);
                        }
                    });
                    // This follows the same rule as setTextColorByOpen, applied to the defined
                    // flag: 1 gives "#FFFFFF", any other value gives "#D0021B". setNumberData may
                    // change these eight colors afterwards.
                    tvId1.setTextColor(Color.parseColor(data.getDefined() == 1 ? "#FFFFFF" : "#D0021B"));
                    tvId7.setTextColor(Color.parseColor(data.getDefined() == 1 ? "#FFFFFF" : "#D0021B"));
                    tvId13.setTextColor(Color.parseColor(data.getDefined() == 1 ? "#FFFFFF" : "#D0021B"));
                    tvId10.setTextColor(Color.parseColor(data.getDefined() == 1 ? "#FFFFFF" : "#D0021B"));
                    tvId25.setTextColor(Color.parseColor(data.getDefined() == 1 ? "#FFFFFF" : "#D0021B"));
                    tvId15.setTextColor(Color.parseColor(data.getDefined() == 1 ? "#FFFFFF" : "#D0021B"));
                    tvId46.setTextColor(Color.parseColor(data.getDefined() == 1 ? "#FFFFFF" : "#D0021B"));
                    tvId2.setTextColor(Color.parseColor(data.getDefined() == 1 ? "#FFFFFF" : "#D0021B"));
                    break;
                case "5":
                    clYizhiliCenter.setSelected(data.getDefined() == 1);
                    clYizhiliCenter.setOnClickListener(new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            listener.onCenterList(4, centerList);
                        }
                    });
                    break;
                case "6":
                    clZhijueCenter.setSelected(data.getDefined() == 1);
                    clZhijueCenter.setOnClickListener(new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            listener.onCenterList(5, centerList);
                        }
                    });
                    break;
                case "7":
                    clJianguCenter.setSelected(data.getDefined() == 1);
                    clJianguCenter.setOnClickListener(new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            listener.onCenterList(6, centerList);
                        }
                    });
                    break;
                case "8":
                    clQingxuCenter.setSelected(data.getDefined() == 1);
                    clQingxuCenter.setOnClickListener(new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            listener.onCenterList(7, centerList);
                        }
                    });
                    break;
                case "9":
                    clGenbuCenter.setSelected(data.getDefined() == 1);
                    clGenbuCenter.setOnClickListener(new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            listener.onCenterList(8, centerList);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Routes each passageway to one line view by its string id, two gate numbers joined by a
     * hyphen. The key must match exactly, including order, so "1-8" reaches line81 while "8-1" is
     * ignored. Unknown ids are skipped, a null id throws from the string switch, and a repeated id
     * calls setData on the same line view again with the later entry.
     */
    private void setPassagewayData(List<PassagewayData> list) {
        if (list == null) return;
        for (int a = 0; a < list.size(); a++) {
            PassagewayData data = list.get(a);
            switch (data.getId()) {
                // The 33 cases map one-to-one onto the 33 line fields, and each key matches the
                // numbers in the bound id, as tv_id_10_20 does for "10-20".
                case "10-20":
                    line10.setData(data);
                    break;
                case "1-8":
                    line81.setData(data);
                    break;
                case "59-6":
                    line596.setData(data);
                    break;
                case "36-35":
                    line3635.setData(data);
                    break;
                case "21-45":
                    line4521.setData(data);
                    break;
                case "52-9":
                    line952.setData(data);
                    break;
                case "57-20":
                    line5720.setData(data);
                    break;
                case "17-62":
                    line1762.setData(data);
                    break;
                case "53-42":
                    line4253.setData(data);
                    break;
                case "43-23":
                    line4323.setData(data);
                    break;
                case "54-32":
                    line3254.setData(data);
                    break;
                case "51-25":
                    line2551.setData(data);
                    break;
                case "22-12":
                    line2212.setData(data);
                    break;
                case "13-33":
                    line3313.setData(data);
                    break;
                case "29-46":
                    line4629.setData(data);
                    break;
                case "38-28":
                    line2838.setData(data);
                    break;
                case "41-30":
                    line3041.setData(data);
                    break;
                case "11-56":
                    line1156.setData(data);
                    break;
                case "19-49":
                    line4919.setData(data);
                    break;
                case "7-31":
                    line317.setData(data);
                    break;
                case "44-26":
                    line4426.setData(data);
                    break;
                case "5-15":
                    line155.setData(data);
                    break;
                case "58-18":
                    line1858.setData(data);
                    break;
                case "61-24":
                    line6124.setData(data);
                    break;
                case "60-3":
                    line360.setData(data);
                    break;
                case "37-40":
                    line4037.setData(data);
                    break;
                case "27-50":
                    line5027.setData(data);
                    break;
                // line34 handles "34-10" and is bound to tv_id_34_10; the key and id agree even
                // though the field name keeps only the first number.
                case "34-10":
                    line34.setData(data);
                    break;
                case "64-47":
                    line6447.setData(data);
                    break;
                case "14-2":
                    line214.setData(data);
                    break;
                case "48-16":
                    line4816.setData(data);
                    break;
                case "39-55":
                    line5539.setData(data);
                    break;
                case "63-4":
                    line634.setData(data);
                    break;
            }
        }
    }


    /**
     * Updates one gate label per entry: selected only when getOpen() is exactly 1, with the text
     * color set by setTextColorByOpen. Entries with center_id "4" are matched only against gates
     * 1, 2, 7, 10, 13, 15, 25 and 46; all others go through the switch, which has no case for
     * those eight. Together the two paths cover each of the 64 labels exactly once.
     */
    private void setNumberData(List<GateData> list) {
        if (list == null) return;
        for (int a = 0; a < list.size(); a++) {
            GateData data = list.get(a);
            // equals is called on the entry's own value, so center_id must be non-null. Because
            // the comparison is an exact string match, a value such as "04" does not count as
            // center "4".
            if (data.getCenter_id().equals("4")) {
                if (data.getId() == 1) {
                    tvId1.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId1, data.getOpen());
                } else if (data.getId() == 2) {
                    tvId2.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId2, data.getOpen());
                } else if (data.getId() == 7) {
                    tvId7.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId7, data.getOpen());
                } else if (data.getId() == 10) {
                    tvId10.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId10, data.getOpen());
                } else if (data.getId() == 13) {
                    tvId13.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId13, data.getOpen());
                } else if (data.getId() == 15) {
                    tvId15.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId15, data.getOpen());
                } else if (data.getId() == 25) {
                    tvId25.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId25, data.getOpen());
                } else if (data.getId() == 46) {
                    tvId46.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId46, data.getOpen());
                }
                // continue skips the switch for every center "4" entry, even one that matched none
                // of the eight branches. For example, id 3 with center_id "4" changes nothing,
                // while id 3 with center_id "1" reaches case 3.
                continue;
            }
            // Dispatch is by the int id for every other center. Labels 1, 2, 7, 10, 13, 15, 25 and
            // 46 cannot be reached from here, so their gate entries take effect only with
            // center_id "4".
            switch (data.getId()) {
                case 64:
                    tvId64.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId64, data.getOpen());
                    break;
                case 61:
                    tvId61.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId61, data.getOpen());
                    break;
                case 63:
                    tvId63.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId63, data.getOpen());
                    break;
                case 47:
                    tvId47.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId47, data.getOpen());
                    break;
                case 24:
                    tvId24.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId24, data.getOpen());
                    break;
                case 4:
                    tvId4.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId4, data.getOpen());
                    break;
                case 17:
                    tvId17.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId17, data.getOpen());
                    break;
                case 11:
                    tvId11.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId11, data.getOpen());
                    break;
                case 43:
                    tvId43.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId43, data.getOpen());
                    break;
                case 62:
                    tvId62.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId62, data.getOpen());
                    break;
                case 23:
                    tvId23.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId23, data.getOpen());
                    break;
                case 56:
                    tvId56.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId56, data.getOpen());
                    break;
                case 16:
                    tvId16.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId16, data.getOpen());
                    break;
                case 20:
                    tvId20.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId20, data.getOpen());
                    break;
                case 35:
                    tvId35.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId35, data.getOpen());
                    break;
                case 12:
                    tvId12.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId12, data.getOpen());
                    break;
                case 45:
                    tvId45.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId45, data.getOpen());
                    break;
                case 31:
                    tvId31.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId31, data.getOpen());
                    break;
                case 8:
                    tvId8.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId8, data.getOpen());
                    break;
                case 33:
                    tvId33.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId33, data.getOpen());
                    break;
                case 5:
                    tvId5.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId5, data.getOpen());
                    break;
                case 14:
                    tvId14.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId14, data.getOpen());
                    break;
                case 29:
                    tvId29.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId29, data.getOpen());
                    break;
                case 34:
                    tvId34.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId34, data.getOpen());
                    break;
                case 27:
                    tvId27.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId27, data.getOpen());
                    break;
                case 59:
                    tvId59.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId59, data.getOpen());
                    break;
                case 42:
                    tvId42.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId42, data.getOpen());
                    break;
                case 3:
                    tvId3.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId3, data.getOpen());
                    break;
                case 9:
                    tvId9.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId9, data.getOpen());
                    break;
                case 21:
                    tvId21.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId21, data.getOpen());
                    break;
                case 51:
                    tvId51.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId51, data.getOpen());
                    break;
                case 26:
                    tvId26.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId26, data.getOpen());
                    break;
                case 40:
                    tvId40.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId40, data.getOpen());
                    break;
                case 53:
                    tvId53.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId53, data.getOpen());
                    break;
                case 60:
                    tvId60.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId60, data.getOpen());
                    break;
                case 52:
                    tvId52.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId52, data.getOpen());
                    break;
                case 54:
                    tvId54.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId54, data.getOpen());
                    break;
                case 19:
                    tvId19.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId19, data.getOpen());
                    break;
                case 38:
                    tvId38.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId38, data.getOpen());
                    break;
                case 39:
                    tvId39.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId39, data.getOpen());
                    break;
                case 58:
                    tvId58.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId58, data.getOpen());
                    break;
                case 41:
                    tvId41.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId41, data.getOpen());
                    break;
                case 48:
                    tvId48.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId48, data.getOpen());
                    break;
                case 57:
                    tvId57.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId57, data.getOpen());
                    break;
                case 44:
                    tvId44.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId44, data.getOpen());
                    break;
                case 50:
                    tvId50.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId50, data.getOpen());
                    break;
                case 32:
                    tvId32.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId32, data.getOpen());
                    break;
                case 28:
                    tvId28.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId28, data.getOpen());
                    break;
                case 18:
                    tvId18.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId18, data.getOpen());
                    break;
                case 36:
                    tvId36.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId36, data.getOpen());
                    break;
                case 22:
                    tvId22.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId22, data.getOpen());
                    break;
                case 37:
                    tvId37.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId37, data.getOpen());
                    break;
                case 6:
                    tvId6.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId6, data.getOpen());
                    break;
                case 49:
                    tvId49.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId49, data.getOpen());
                    break;
                case 55:
                    tvId55.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId55, data.getOpen());
                    break;
                // Past this last case, an id outside 1 to 64, or one of the eight center "4"
                // numbers, matches nothing and the loop moves on.
                case 30:
                    tvId30.setSelected(data.getOpen() == 1);
                    setTextColorByOpen(tvId30, data.getOpen());
                    break;

            }
        }


    }


    /**
     * Maps the open flag to a text color: exactly 1 gives "#FFFFFF", and every other value,
     * including 0 and negatives, gives "#D0021B". Both literals are valid #RRGGBB strings, so
     * parseColor accepts them on every call.
     */
    private void setTextColorByOpen(TextView textView, int open) {
        textView.setTextColor(Color.parseColor(open == 1 ? "#FFFFFF" : "#D0021B"));
    }

    /**
     * Handlers read this field when a click happens rather than capturing it, so this replaces the
     * listener for every center handler already installed. Passing null makes the next center
     * click throw.
     */
    public void setMapViewListener(CenterListener listener) {
        this.listener = listener;
    }
}
