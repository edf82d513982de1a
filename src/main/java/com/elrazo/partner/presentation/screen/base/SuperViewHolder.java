/*
 * Row holder that simply keeps the inflated row view for the list adapters to bind into.
 */
package com.elrazo.partner.presentation.screen.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表行：itemView 即整行视图。
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    public SuperViewHolder(View itemView) {
        super(itemView);
    }
}
