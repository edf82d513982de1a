/*
 * Renders a two-level list in which Level0Item header rows expand and collapse their
 * ContactItemBean rows, each type tied to its own layout in the constructor. convert binds each
 * row by its view type: tapping a header toggles it at its current position, and tapping a
 * contact's call icon opens the dialer prefilled with that contact's number.
 */
package com.elrazo.partner.presentation.screen.my.phonebook;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.ContactItemBean;
import com.elrazo.partner.data.response.Level0Item;

import java.util.List;

public class ContactExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "ContactExpandableAdapte";

    public ContactExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_contact_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_contact_expandable_lv1);
    }

    /**
     * View types registered in the constructor; convert switches on them and casts by them, so
     * every item's type must be one of these.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {

        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                Level0Item lv0 = (Level0Item) item;
                holder.setText(R.id.tv_title, TextUtils.isEmpty(lv0.getTitle()) ? "" : lv0.getTitle());

                holder.itemView.setOnClickListener(v -> {
                    // Position is read at click time rather than at bind time, because expanding
                    // or collapsing other sections shifts the rows.
                    int pos = holder.getAdapterPosition();
                    Log.d(TAG, "Level 0 item pos: " + pos);
                    if (lv0.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case TYPE_LEVEL_1:
                ContactItemBean itemBean = (ContactItemBean) item;
                holder.setText(R.id.tv_name, TextUtils.isEmpty(itemBean.getName()) ? "" : itemBean.getName());
                holder.setText(R.id.tv_phone_num, TextUtils.isEmpty(itemBean.getPhoneNum()) ? "" : itemBean.getPhoneNum());

                holder.addOnClickListener(R.id.img_make_call);
                holder.getView(R.id.img_make_call).setOnClickListener(v -> {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + itemBean.getPhoneNum()));
                    // Needed because mContext is used to start the activity and might not be an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                });


                break;
        }
    }

}
