/*
 * Pairs an item with a mutable selection flag. The item is fixed at construction, and checked
 * starts false until setChecked changes it.
 */
package com.obsarex.xbqcore.bean;

/**
 * A list item with a checked state, e.g. a product row of a single-choice list.
 */
public class CheckableBean<T> {
    private final T data;
    private boolean checked;

    public CheckableBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
