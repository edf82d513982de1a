/*
 * Turns a list of HeadPhotoBean into square ImageView cells. The list reference is kept as given,
 * so a caller that edits it in place must still call setList or notifyDataSetChanged before the
 * grid redraws.
 */
package com.elrazo.partner.presentation.screen.social.team;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elrazo.partner.data.response.HeadPhotoBean;

import java.util.List;

/**
 * 可选头像：每个头像一格，选中的（isSelect 为 "1"）不透明，其余半透明。
 */
public class SelectPhotoAdapter extends BaseAdapter {

    private final Context context;
    private List<HeadPhotoBean> list;

    public SelectPhotoAdapter(Context context, List<HeadPhotoBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<HeadPhotoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled view directly, on the basis that every cell this adapter creates is an
        // ImageView; size, image and alpha are reset on each call so a reused cell never keeps
        // another avatar's state.
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // Converts 64 density-independent pixels to pixels, e.g. density 3.0 gives 192 px; the int
        // cast truncates any fraction.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        imageView.setImageResource(list.get(position).getPhoto());
        imageView.setAlpha("1".equals(list.get(position).getIsSelect()) ? 1f : 0.4f);
        return imageView;
    }
}
