/*
 * Base for one row type in a multi-type list. Subclasses create and bind their own view holder,
 * and the adapter and a page string are filled in from outside.
 */
package com.seldania.adapter.mutil;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ItemViewHolder<T, VH extends RecyclerView.ViewHolder> {

    /**
     * Set by MultiAdapter.register(ItemViewHolder) just before the binder is added to the pool.
     */
    public MultiAdapter adapter;

    public Object extra;

    protected String mPage;

    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position, T item);

    public void setPage(String page) {
        this.mPage = page;
    }
}
