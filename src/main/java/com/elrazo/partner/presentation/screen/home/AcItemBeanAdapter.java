/*
 * Fills each achievement-detail row with an ItemBean's three strings, showing left, middle and
 * right in the tv_left, tv_middle and tv_right text views.
 */
package com.elrazo.partner.presentation.screen.home;

import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrazo.partner.R;

import java.util.List;

public class AcItemBeanAdapter extends BaseQuickAdapter<AchievementDetailsFragment.ItemBean,BaseViewHolder>{


    public AcItemBeanAdapter(int layoutResId, @Nullable List<AchievementDetailsFragment.ItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchievementDetailsFragment.ItemBean item) {
        // A time value is split after its fourth and sixth characters, so 12345678 becomes
        // 1234-56-78. It must have at least six characters, and an empty or null value shows as
        // blank.
        if (item.isLeftTime()){
            helper.setText(R.id.tv_left,TextUtils.isEmpty(item.getLeft()) ? "" : item.getLeft().substring(0,4)+"-"+item.getLeft().substring(4,6)+"-"+item.getLeft().substring(6));
        }else{
            helper.setText(R.id.tv_left,item.getLeft());
        }
        helper.setText(R.id.tv_middle,TextUtils.isEmpty(item.getMiddle()) ? "" : item.getMiddle());
        helper.setText(R.id.tv_right,TextUtils.isEmpty(item.getRight()) ? "" : item.getRight());
    }
}
