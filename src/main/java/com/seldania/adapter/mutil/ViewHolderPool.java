package com.seldania.adapter.mutil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * MultiAdapter's registry of item holders. The view type of an item is the position of its holder
 * in registration order; a class registered with several holders and a Linker gets the position
 * of its first holder plus the linker's index.
 */
class ViewHolderPool {

    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewHolder> holders = new ArrayList<>();
    private final List<Linker> linkers = new ArrayList<>();

    /**
     * Registers a holder for the item class it declares as ItemViewHolder's first type argument.
     */
    void register(ItemViewHolder holder) {
        register(itemClassOf(holder.getClass()), holder, null);
    }

    <T> void register(Class<? extends T> clazz, ItemViewHolder<T, ?> holder, Linker<T> linker) {
        classes.add(clazz);
        holders.add(holder);
        linkers.add(linker);
    }

    /**
     * The view type of the item, or -1 when no holder is registered for its class.
     */
    int getItemViewType(Object item) {
        int first = indexOfClass(item.getClass());
        if (first < 0) {
            return -1;
        }
        Linker linker = linkers.get(first);
        return linker == null ? first : first + linker.index(item);
    }

    ItemViewHolder getViewHolder(Object item) {
        return getViewHolder(getItemViewType(item));
    }

    ItemViewHolder getViewHolder(int viewType) {
        return viewType >= 0 && viewType < holders.size() ? holders.get(viewType) : null;
    }

    void destroy() {
        classes.clear();
        holders.clear();
        linkers.clear();
    }

    private int indexOfClass(Class<?> clazz) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i) != null && classes.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        return -1;
    }

    private static Class<?> itemClassOf(Class<?> holderClass) {
        for (Class<?> c = holderClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == ItemViewHolder.class) {
                Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (item instanceof ParameterizedType) {
                    item = ((ParameterizedType) item).getRawType();
                }
                return item instanceof Class ? (Class<?>) item : Object.class;
            }
        }
        return Object.class;
    }
}
