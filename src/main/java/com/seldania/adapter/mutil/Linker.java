/*
 * Maps an item to a non-negative index, given to MultiAdapter.register.
 */
package com.seldania.adapter.mutil;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

public interface Linker<T> {

    @IntRange(from = 0)
    int index(@NonNull T t);
}
