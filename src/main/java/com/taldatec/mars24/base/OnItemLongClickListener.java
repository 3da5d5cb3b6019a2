/*
 * Callback for a long press on an item, receiving the item and its position.
 */
package com.taldatec.mars24.base;

public interface OnItemLongClickListener<T> {
    void onLongClick(T t, int position);
}
