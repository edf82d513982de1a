/*
 * Lays out every adapter item in one horizontal LinearLayout inside the scroll view. A data-set
 * change rebuilds all children, with no view recycling.
 */
package com.elrazo.partner.presentation.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向列表：按适配器排出一行，数据变化时重排，点击时回调位置（parent 传 null）。
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout container;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Only onChanged is handled; onInvalidated keeps the current children.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaches from the previous adapter so its later changes no longer rebuild this view. The
        // new adapter must be non-null.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fill();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void fill() {
        // Clears old children first; otherwise each refill would append a duplicate row.
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passes null as convertView, so the adapter creates a fresh view for every item on
            // every refill.
            View child = adapter.getView(i, null, container);
            final int position = i;
            child.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The listener is read at click time and receives a null parent, so it must
                    // rely only on position, view and id.
                    onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                }
            });
            container.addView(child);
        }
    }
}
