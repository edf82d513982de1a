/*
 * Binds each channel item to a shared icon layout. The item's title is shown as the label and also
 * picks a bundled icon resource from a fixed table of titles. A tap on any row hands the whole
 * data list and that row's index to a listener registered from outside. The base adapter supplies
 * the data list and the view holder; this class only supplies the layout id and the binding.
 */
package com.elrazo.partner.presentation.screen.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.ChannelResponse;
import com.elrazo.partner.presentation.screen.base.ListBaseAdapter;
import com.elrazo.partner.presentation.screen.base.SuperViewHolder;

import java.util.List;

public class BusOptionalAdapter extends ListBaseAdapter<ChannelResponse.Items>{

    public BusOptionalAdapter(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_homeicon;
    }
    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int i) {
        ImageView iconImage = holder.itemView.findViewById(R.id.iv_icon);
        TextView iconText = holder.itemView.findViewById(R.id.tv_iconText);
        iconText.setText(mDataList.get(i).getTitle());

        // Switching on a String throws NullPointerException when the value is null, so every item
        // given to this adapter needs a non-null title.
        String type = mDataList.get(i).getTitle();
        // Titles that match none of these cases get the image cleared.
        switch (type) {
            case "商户入网":
                iconImage.setImageResource(R.mipmap.merchantnetin_icon);
                break;
            case "商户查询":
                iconImage.setImageResource(R.mipmap.merchantquery_icon);
                break;
            case "课程中心":
                iconImage.setImageResource(R.mipmap.curriculumcenter_icon);
                break;
            case "邀请入队":
                iconImage.setImageResource(R.mipmap.invitation_icon);
                break;
            case "终端绑定":
                iconImage.setImageResource(R.mipmap.terminalbinding_icon);
                break;
            case "终端商城":
                iconImage.setImageResource(R.mipmap.purchaseterminal_icon);
                break;
            case "终端查询":
                iconImage.setImageResource(R.mipmap.terminalquery_icon);
                break;
            case "通讯录":
                iconImage.setImageResource(R.mipmap.phonebook_icon);
                break;
            case "实名认证":
                iconImage.setImageResource(R.mipmap.realnameauth_icon);
                break;
            default:
                iconImage.setImageDrawable(null);
                break;
        }
        // The lambda captures the index from bind time and passes the adapter's list itself, not
        // the single item. The listener is read only when a tap happens, so it may be registered
        // after binding but must be set before the first tap.
        holder.itemView.setOnClickListener(v -> onBusItemClickListener.onBusItemClick(mDataList,i));
    }

    ////////////////////////////////////////////////////////////////////////
    //////////////////////////图标点击接口///////////////////////////////////
    ///////////////////////////////////////////////////////////////////////
    private onBusItemClickListener onBusItemClickListener;

    /**
     * The position argument indexes into the list passed with it.
     */
    public interface onBusItemClickListener{
        void onBusItemClick(List<ChannelResponse.Items> StringList,int position);

    }

    public void setOnBusItemClickListener(BusOptionalAdapter.onBusItemClickListener onBusItemClickListener) {
        this.onBusItemClickListener = onBusItemClickListener;
    }
}
