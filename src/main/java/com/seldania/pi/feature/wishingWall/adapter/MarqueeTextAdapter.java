/*
 * Shows a list of strings in a marquee view: each item inflates the item_marquee layout and
 * displays the string at its position in the list held by the base adapter.
 */
package com.seldania.pi.feature.wishingWall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seldania.marquee.MarqueeViewAdapter;
import com.seldania.marquee.XMarqueeView;
import com.seldania.pi.R;

import java.util.List;

public class MarqueeTextAdapter extends MarqueeViewAdapter<String> {

    public MarqueeTextAdapter(List<String> data, Context context) {
        super(data);
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Passing null as the root means the item view is not attached here, and layout parameters
        // from the parent are not applied to it.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marquee, null);
    }

    @Override
    public void onBindView(View parent, View convertView, int position) {
        TextView tv_marquee = (TextView) convertView.findViewById(R.id.tv_marquee);
        // The data field comes from the superclass and is the list passed to the constructor,
        // indexed by the position the marquee asks for.
        tv_marquee.setText(data.get(position));
    }
}
