/*
 * Shows one untyped list of mixed items in a RecyclerView by handing per-item work to
 * ItemViewHolder binders kept in a type pool. For each position the item is read from items, and
 * the pool turns it into a view type and a binder. onCreateViewHolder asks the binder for that
 * view type to build a holder, and onBindViewHolder passes the holder and item back to the binder
 * chosen by the item. Binders must be registered before rows are created; otherwise
 * onCreateViewHolder returns null. Click, long-click and attach/detach events go to listeners that
 * may be left unset.
 */
package com.seldania.adapter.mutil;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class MultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Once passed to set, this list is cleared in place by a later set with a different list or by
     * destroy, so the caller's list empties too.
     */
    private List items;

    private ViewHolderPool typePool = new ViewHolderPool();

    private LayoutInflater inflater;

    private OnItemClickListener mOnItemClickListener;

    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Neither step calls notifyDataSetChanged, so getItemCount drops to 0 while rows already on
     * screen stay until the next refresh.
     */
    public void destroy() {
        if (items != null) {
            items.clear();
        }
        if (typePool != null) {
            typePool.destroy();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Assumes items is set and position is in range; getItemViewType checks for an empty list but
     * this method does not.
     */
    public ItemViewHolder getItemViewHolder(int position) {
        Object item = items.get(position);
        return typePool.getViewHolder(item);
    }

    @Override
    public int getItemViewType(int position) {
        // With no data, type 0 is returned instead of indexing into the list.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        Object item = items.get(position);
        return typePool.getItemViewType(item);
    }

    public List getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The binder is looked up again from the item, not from the holder's view type; if none is
        // found, the holder is left as it was.
        Object item = items.get(position);
        ItemViewHolder itemViewHolder = getItemViewHolder(position);
        if (itemViewHolder != null) {
            itemViewHolder.onBindViewHolder(holder, position, item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemViewHolder itemViewHolder = typePool.getViewHolder(viewType);
        if (itemViewHolder == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = itemViewHolder.onCreateViewHolder(inflater, parent, viewType);
        // Listeners are attached once per created holder. The position is read when the click
        // happens, so it follows later moves of the row.
        setListener(parent, holder, viewType);
        return holder;
    }

    private OnViewWindowListener onViewWindowListener;

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (onViewWindowListener != null) {
            onViewWindowListener.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (onViewWindowListener != null) {
            onViewWindowListener.onViewDetachedFromWindow(holder);
        }
    }

    /**
     * A null binder is ignored. Storing this adapter on the binder first lets the binder reach the
     * adapter while binding.
     */
    public void register(ItemViewHolder itemViewHolder) {
        if (itemViewHolder == null) {
            return;
        }
        itemViewHolder.adapter = this;
        typePool.register(itemViewHolder);
    }

    /**
     * A null list keeps the current data. Passing the same instance again skips the clear, so
     * items added to it stay and the view refreshes.
     */
    public void set(List data) {
        if (data == null) {
            return;
        }
        if (items != null && items != data) {
            items.clear();
        }
        items = data;
        notifyDataSetChanged();
    }

    protected void setListener(ViewGroup parent, final RecyclerView.ViewHolder viewHolder, int viewType) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO agent before the adapter's own listener runs.
                VdsAgent.onClick(this, view);
                if (mOnItemClickListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row was
                    // removed before the click is handled, and that value reaches the listener
                    // unchanged.
                    int position = viewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(view, viewHolder, position);
                }
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    return onItemLongClickListener.onItemLongClick(v, viewHolder, position);
                }
                // With no listener the long press is reported as unhandled.
                return false;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        this.onItemLongClickListener = l;
    }

    public interface OnViewWindowListener {
        void onViewAttachedToWindow(RecyclerView.ViewHolder holder);

        void onViewDetachedFromWindow(RecyclerView.ViewHolder holder);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public void setViewWindowListener(OnViewWindowListener l) {
        this.onViewWindowListener = l;
    }

    /**
     * The class and linker are shared by every binder. A null type or binder array registers
     * nothing, and null elements are dropped by the overload below.
     */
    public <T> void register(Class<? extends T> type, Linker<T> linker,
                             ItemViewHolder... viewHolders) {
        if (type == null) {
            return;
        }
        if (viewHolders == null) {
            return;
        }
        for (ItemViewHolder holder : viewHolders) {
            register(type, holder, linker);
        }
    }

    /**
     * Unlike register(ItemViewHolder), this path does not set the binder's adapter field.
     */
    public <T> void register(Class<? extends T> clazz, ItemViewHolder<T, ?> viewHolders, Linker<T> index) {
        if (clazz == null) {
            return;
        }
        if (viewHolders == null) {
            return;
        }
        typePool.register(clazz, viewHolders, index);
    }

}
