/*
 * Callback for a click on an item, receiving the item and its position.
 */
package com.taldatec.mars24.base;

public interface OnItemClickListener<T> {
    void onClick(T t, int position);
}
