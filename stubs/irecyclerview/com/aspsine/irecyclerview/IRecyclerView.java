// Stand-in for IRecyclerView (com.aspsine:irecyclerview): com.aspsine.irecyclerview.IRecyclerView.
// A RecyclerView that wraps its adapter (setIAdapter) with four extra rows: a pull-to-refresh header (row 0),
// a header container (row 1), then the adapter's rows, a footer container and the load-more footer (last row).
// Pulling down at the top past the header calls OnRefreshListener; scrolling down until the adapter's last row
// shows calls OnLoadMoreListener. setRefreshing only shows or hides the refresh header.
// Layout attributes (app:): refreshEnabled, loadMoreEnabled (both default true), loadMoreFooterLayout (layout
// inflated as the load-more footer, returned by getLoadMoreFooterView).
package com.aspsine.irecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IRecyclerView extends RecyclerView {
    private static final int HEADER_ROWS = 2;
    private final FrameLayout mRefreshHeaderContainer;
    private final LinearLayout mHeaderViewContainer;
    private final LinearLayout mFooterViewContainer;
    private final FrameLayout mLoadMoreFooterContainer;
    private final int mRefreshHeight;
    private View mLoadMoreFooterView;
    private Adapter mIAdapter;
    private WrapperAdapter mWrapper;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private float mPullStartY = -1;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeight = (int) (56 * getResources().getDisplayMetrics().density);
        mRefreshHeaderContainer = new FrameLayout(context);
        // The ProgressBar is this stub's fixed refresh header; the library's header is empty
        // unless its refreshHeaderLayout attribute names a layout, and that attribute is not read
        // here.
        mRefreshHeaderContainer.addView(new ProgressBar(context), new FrameLayout.LayoutParams(mRefreshHeight, mRefreshHeight, Gravity.CENTER));
        mHeaderViewContainer = new LinearLayout(context);
        mFooterViewContainer = new LinearLayout(context);
        mLoadMoreFooterContainer = new FrameLayout(context);
        for (ViewGroup row : new ViewGroup[]{mRefreshHeaderContainer, mHeaderViewContainer, mFooterViewContainer, mLoadMoreFooterContainer}) {
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderViewContainer.setOrientation(LinearLayout.VERTICAL);
        mFooterViewContainer.setOrientation(LinearLayout.VERTICAL);
        setRowHeight(mRefreshHeaderContainer, 0);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            switch (attrs.getAttributeName(i)) {
                case "refreshEnabled": mRefreshEnabled = attrs.getAttributeBooleanValue(i, true); break;
                case "loadMoreEnabled": mLoadMoreEnabled = attrs.getAttributeBooleanValue(i, true); break;
                case "loadMoreFooterLayout":
                    mLoadMoreFooterView = LayoutInflater.from(context).inflate(attrs.getAttributeResourceValue(i, 0), mLoadMoreFooterContainer, false);
                    mLoadMoreFooterContainer.addView(mLoadMoreFooterView);
                    break;
                default: break;
            }
        }
        setLoadMoreEnabled(mLoadMoreEnabled);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Load-more fires on each downward scroll step while the adapter's last row
                // (position count - 3) is on screen, so one fling can call it several times; the
                // library waits until scrolling goes idle with the last row showing.
                if (dy > 0 && mLoadMoreEnabled && !mRefreshing && mOnLoadMoreListener != null
                        && getLayoutManager() instanceof LinearLayoutManager
                        && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 3) {
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setIAdapter(Adapter adapter) {
        if (mWrapper != null) {
            mIAdapter.unregisterAdapterDataObserver(mWrapper.mObserver);
        }
        mIAdapter = adapter;
        mWrapper = new WrapperAdapter();
        setAdapter(mWrapper);
        spanSpecialRows();
    }

    public Adapter getIAdapter() {
        return mIAdapter;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanSpecialRows();
    }

    /** In a grid the header and footer rows take the whole width. */
    private void spanSpecialRows() {
        // Only a GridLayoutManager is handled here; the library also makes the four extra rows
        // full-span in a StaggeredGridLayoutManager, where this stub lays them out as single
        // cells.
        if (mWrapper != null && getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mWrapper.isInnerRow(position) ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    public void addHeaderView(View view) {
        mHeaderViewContainer.addView(view);
    }

    public void addFooterView(View view) {
        mFooterViewContainer.addView(view);
    }

    public View getLoadMoreFooterView() {
        return mLoadMoreFooterView;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return mRefreshEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        setRowHeight(mLoadMoreFooterContainer, enabled ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
    }

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    /**
     * Setting true here only opens the header; the library's setRefreshing(true) also calls the
     * OnRefreshListener once its header has opened.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        setRowHeight(mRefreshHeaderContainer, refreshing ? mRefreshHeight : 0);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /** A hidden row keeps its place (positions stay shifted by 2) but takes no height. */
    private static void setRowHeight(View row, int height) {
        row.getLayoutParams().height = height;
        row.requestLayout();
    }

    /** The refresh header row is laid out at the top (canScrollVertically(-1) skips the empty row). */
    private boolean isAtTop() {
        View first = getChildAt(0);
        return first != null && getChildAdapterPosition(first) == 0 && first.getTop() >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mRefreshEnabled && !mRefreshing) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (mPullStartY < 0 && isAtTop()) {
                        mPullStartY = e.getY();
                    }
                    if (mPullStartY >= 0 && e.getY() > mPullStartY) {
                        setRowHeight(mRefreshHeaderContainer, (int) ((e.getY() - mPullStartY) / 2));
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean pulledEnough = mRefreshHeaderContainer.getLayoutParams().height >= mRefreshHeight;
                    mPullStartY = -1;
                    setRefreshing(pulledEnough && e.getActionMasked() == MotionEvent.ACTION_UP);
                    if (mRefreshing && mOnRefreshListener != null) {
                        mOnRefreshListener.onRefresh();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    /** Rows: refresh header, header container, the adapter's rows (shifted by 2), footer container, load-more footer. */
    @SuppressWarnings("unchecked")
    private final class WrapperAdapter extends Adapter<ViewHolder> {
        private static final int REFRESH_HEADER = Integer.MIN_VALUE;
        private static final int HEADER = Integer.MIN_VALUE + 1;
        private static final int FOOTER = Integer.MIN_VALUE + 2;
        private static final int LOAD_MORE_FOOTER = Integer.MIN_VALUE + 3;

        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + HEADER_ROWS, count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + HEADER_ROWS, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + HEADER_ROWS, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + HEADER_ROWS, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };

        WrapperAdapter() {
            mIAdapter.registerAdapterDataObserver(mObserver);
        }

        boolean isInnerRow(int position) {
            return position >= HEADER_ROWS && position < getItemCount() - 2;
        }

        @Override
        public int getItemCount() {
            return mIAdapter.getItemCount() + 4;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return REFRESH_HEADER;
            if (position == 1) return HEADER;
            if (position == getItemCount() - 2) return FOOTER;
            if (position == getItemCount() - 1) return LOAD_MORE_FOOTER;
            return mIAdapter.getItemViewType(position - HEADER_ROWS);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row;
            switch (viewType) {
                case REFRESH_HEADER: row = mRefreshHeaderContainer; break;
                case HEADER: row = mHeaderViewContainer; break;
                case FOOTER: row = mFooterViewContainer; break;
                case LOAD_MORE_FOOTER: row = mLoadMoreFooterContainer; break;
                default: return mIAdapter.onCreateViewHolder(parent, viewType);
            }
            if (row.getParent() != null) {
                ((ViewGroup) row.getParent()).removeView(row);
            }
            return new ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isInnerRow(position)) {
                mIAdapter.onBindViewHolder(holder, position - HEADER_ROWS);
            }
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (isInnerRow(holder.getLayoutPosition())) {
                mIAdapter.onViewAttachedToWindow(holder);
            }
        }
    }
}
