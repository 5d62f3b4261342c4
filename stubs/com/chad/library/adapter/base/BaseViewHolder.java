/*
 * Stand-in for BaseRecyclerViewAdapterHelper's view holder (com.chad.library, not served): a RecyclerView
 * holder of an item view.
 */
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
