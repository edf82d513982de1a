/*
 * Shows each string of a list as one padded, full-width TextView row. The adapter keeps the
 * caller's list object itself, so after changing that list the caller must call a notify method
 * for the rows to update.
 */
package com.pos.fuyu.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 收款进度列表：每一步一行，最新的一步在最后
 */
public class TimeBaseAdapter extends RecyclerView.Adapter<TimeBaseAdapter.ViewHolder> {

    private final Context context;
    private final List<String> list;

    public TimeBaseAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // 12dp in pixels, truncated: at density 2.0 each side gets 24 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions map straight to list indices, so the last element is the bottom row.
        holder.textView.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView textView;

        ViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
