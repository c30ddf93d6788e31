/*
 * Supplies the text for a wheel picker from a list. The item count is the list size, and each
 * label comes from the item itself when it is a CharSequence, from getName() for FxCityInfo, or
 * from toString() otherwise.
 */
package com.seldania.pi.feature.flystar.adapter;

import android.content.Context;

import com.mimapai.app.address.wheel.adapter.WheelTextAdapter;
import com.seldania.pi.data.model.FxCityInfo;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> extends WheelTextAdapter {

    // items
    private List<T> items = new ArrayList<>();

    /**
     * Constructor
     *
     * @param context the current context
     * @param items   the items
     */
    public ArrayWheelAdapter(Context context, List<T> items) {
        super(context);
        // The field starts as an empty list but is replaced by the argument, so a null argument
        // gives a wheel with zero items.
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // An index outside 0 to size - 1, or a null list, yields null rather than an exception.
        if (items != null && index >= 0 && index < items.size()) {
            T item = items.get(index);
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }else if(item instanceof FxCityInfo){
                return ((FxCityInfo)item).getName();
            }else{
                return item.toString();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

}
