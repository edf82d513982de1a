// Stand-in for MultiStateView (com.kennyc:multistateview): com.kennyc.view.MultiStateView.
// A FrameLayout that shows one view per state: its child from XML is the CONTENT view; LOADING, ERROR and EMPTY
// views come from the layout attributes app:msv_loadingView, app:msv_errorView, app:msv_emptyView (layouts) or
// from setViewForState. Starts in CONTENT.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

public class MultiStateView extends FrameLayout {
    private final Map<ViewState, View> mViews = new EnumMap<>(ViewState.class);
    private ViewState mViewState = ViewState.CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            ViewState state;
            switch (attrs.getAttributeName(i)) {
                case "msv_loadingView": state = ViewState.LOADING; break;
                case "msv_errorView": state = ViewState.ERROR; break;
                case "msv_emptyView": state = ViewState.EMPTY; break;
                default: continue;
            }
            setViewForState(LayoutInflater.from(context).inflate(attrs.getAttributeResourceValue(i, 0), this, false), state, false);
        }
    }

    /** A child added from XML (or otherwise, not through setViewForState) is the content view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!mViews.containsValue(child)) {
            View old = mViews.put(ViewState.CONTENT, child);
            if (old != null) {
                removeView(old);
            }
        }
        super.addView(child, index, params);
        child.setVisibility(mViews.get(mViewState) == child ? VISIBLE : GONE);
    }

    public void setViewForState(View view, ViewState state, boolean switchToState) {
        View old = mViews.put(state, view);
        if (old != null) {
            removeView(old);
        }
        addView(view);
        if (switchToState) {
            setViewState(state);
        }
    }

    public ViewState getViewState() {
        return mViewState;
    }

    public void setViewState(ViewState state) {
        mViewState = state;
        for (Map.Entry<ViewState, View> e : mViews.entrySet()) {
            e.getValue().setVisibility(e.getKey() == state ? VISIBLE : GONE);
        }
    }

    public enum ViewState {
        CONTENT, LOADING, ERROR, EMPTY
    }
}
