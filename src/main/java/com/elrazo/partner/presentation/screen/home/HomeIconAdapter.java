/*
 * Lists channel icons from a list held by reference: each row shows the item's title and a remote
 * image that Glide loads from a fixed prefix joined to the item's image path. getItemCount reads
 * that same list, so changes to it must be followed by a notify call on the adapter.
 */
package com.elrazo.partner.presentation.screen.home;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.ChannelResponse;

import java.util.List;

public class HomeIconAdapter extends RecyclerView.Adapter<HomeIconAdapter.ViewHelper> {

    private Context context;

    private List<ChannelResponse.Items> list;

    public HomeIconAdapter(Context context, List<ChannelResponse.Items> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Inflating with a null parent drops the item root's layout_ attributes. The views are looked
     * up once here and cached in the holder.
     */
    @Override
    public ViewHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        // 获取view对象
        View view = LayoutInflater.from(context).inflate(R.layout.item_homeicon, null);
        ViewHelper viewHelper = new ViewHelper(view);
        // 获取图标对象
        viewHelper.iconImage = (ImageView) view.findViewById(R.id.iv_icon);
        // 获取文本对象
        viewHelper.iconText = (TextView) view.findViewById(R.id.tv_iconText);
        // 返回
        return viewHelper;
    }

    /**
     * The image path is appended to the prefix with no separator added. Glide loads it
     * asynchronously and replaces any earlier request on the reused ImageView.
     */
    @Override
    public void onBindViewHolder(ViewHelper holder, int position) {
        // 设置文本内容
        holder.iconText.setText(list.get(position).getTitle());
        // 设置图片
        Glide.with(context).load("https://images.example:8443/PINR"+list.get(position).getImgUrl()).into(holder.iconImage);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The view fields stay null until onCreateViewHolder assigns them.
     */
    class ViewHelper extends RecyclerView.ViewHolder {
        // 定义图片和文本对象
        public ImageView iconImage;
        public TextView iconText;
        // 构造方法
        public ViewHelper(View itemView) {
            super(itemView);
        }
    }
}
