/*
 * Base for RecyclerView adapters whose rows come from one list. setList replaces the list's
 * contents and getItemCount reads its size, so the row count always follows the last setList.
 * Subclasses create the holders and bind the rows, using layoutInflater and the items in list.
 */
package com.obsarex.xbqcore.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T whose rows are held by {@link BindingViewHolder}s of VB.
 */
public abstract class BaseBindingAdapter<VB extends ViewBinding, T> extends RecyclerView.Adapter<BindingViewHolder<VB>> {
    protected final Context context;
    protected final LayoutInflater layoutInflater;
    /**
     * Owned by the adapter and never replaced, only cleared and refilled, so subclasses may keep
     * reading this same reference.
     */
    protected final List<T> list = new ArrayList<>();

    public BaseBindingAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /** Replaces the rows with a copy of data (null clears them) and redraws. */
    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<T> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
