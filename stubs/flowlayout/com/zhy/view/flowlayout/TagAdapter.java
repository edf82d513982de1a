// Stand-in for FlowLayout (com.zhy:flowlayout-lib): com.zhy.view.flowlayout.TagAdapter.
// Holds the tags and which of them are selected; getView makes each tag's view.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private final Set<Integer> mSelected = new HashSet<>();
    private Runnable mOnDataChanged;

    public TagAdapter(T[] datas) {
        mTagDatas = Arrays.asList(datas);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Selects exactly these positions (and shows it in the attached TagFlowLayout). */
    public void setSelectedList(int... positions) {
        mSelected.clear();
        for (int p : positions) {
            mSelected.add(p);
        }
        if (mOnDataChanged != null) {
            mOnDataChanged.run();
        }
    }

    int getCount() {
        return mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    boolean isSelected(int position) {
        return mSelected.contains(position);
    }

    void setOnDataChanged(Runnable onDataChanged) {
        mOnDataChanged = onDataChanged;
    }
}
