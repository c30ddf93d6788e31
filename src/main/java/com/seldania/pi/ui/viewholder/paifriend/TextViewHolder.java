/*
 * Holds one label TextView for a RecyclerView row, looks it up once in the constructor and updates
 * its text through setLabel.
 */
package com.seldania.pi.ui.viewholder.paifriend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldania.pi.R;

public class TextViewHolder extends RecyclerView.ViewHolder {

    private final TextView label;

    public TextViewHolder(View itemView) {
        super(itemView);
        label = (TextView) itemView.findViewById(R.id.label);
    }

    public void setLabel(String text) {
        label.setText(text);
    }
}
