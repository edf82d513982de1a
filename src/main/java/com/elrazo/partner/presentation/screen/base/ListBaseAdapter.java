/*
 * Base list adapter that inflates each row from the subclass's layout and delegates row binding to
 * the subclass, counting rows from one shared list.
 */
package com.elrazo.partner.presentation.screen.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表适配器基类：子类给出行布局（getLayoutId）并在 onBindItemHolder 里填一行，数据在 mDataList。
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    /**
     * Never reassigned, so it is never null. Subclasses read rows from it by the position passed
     * to onBindItemHolder.
     */
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's own params apply.
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // The view type is ignored, so every row uses the single layout from getLayoutId.
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * 换成新数据（null 视为空）并刷新。
     */
    public void setDataList(Collection<T> list) {
        // Clearing first means a null or empty argument leaves an empty list, so getItemCount
        // returns 0.
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        // Redraws every row, since the new list may differ at any position.
        notifyDataSetChanged();
    }
}
