/*
 * A FrameLayout that inflates its master code row into itself when constructed, binds
 * mTvMasterCode with ButterKnife, and then shows whatever string setMasterCode is given.
 */
package com.seldania.pi.ui.custom.double_report;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;

public class DoubleBoughtItemMasterCodeLayout extends FrameLayout {

    @Bind(R.id.tv_master_code)
    TextView mTvMasterCode;

    public DoubleBoughtItemMasterCodeLayout(@NonNull Context context) {
        super(context,null);

        initView(context);
    }

    private void initView(Context context){
        View view = inflate(context, R.layout.item_double_report_bought_master_code_layout,this);
        // The inflated root is this layout itself, so binding against it finds tv_master_code
        // among the new children.
        ButterKnife.bind(this,view);
    }

    public void setMasterCode(String masterCode){
        mTvMasterCode.setText(masterCode);
    }
}
