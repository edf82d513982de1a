/*
 * Renders headline items in one of three row layouts, each picked by the item's getItemType value
 * as registered in the constructor. convert hides the divider on the last row, loads the icon only
 * for types 1 and 2, and fills the title and subtitle for types 1 to 3.
 */
package com.elrazo.partner.presentation.screen.social;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.HeadlinesResponse;

import java.util.List;

public class SocialNewsAdapter extends BaseMultiItemQuickAdapter<HeadlinesResponse.HeadlineInfo, BaseViewHolder> {

    public SocialNewsAdapter(List<HeadlinesResponse.HeadlineInfo> data) {
        super(data);
        addItemType(1, R.layout.item_socialnews_right_img_left_txt);
        addItemType(2, R.layout.item_socialnews_right_txt_left_img);
        addItemType(3, R.layout.item_socialnews_txt);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadlinesResponse.HeadlineInfo item) {
        int itemType = item.getItemType();
        // The divider shows on every row except the last, found by comparing the layout position
        // with getItemCount minus one.
        helper.setVisible(R.id.tv_divide_line, helper.getLayoutPosition() != getItemCount() - 1);
        switch (itemType) {
            case 1:
            case 2:
                // A null or empty icon URL is passed to Glide as an empty string.
                Glide.with(mContext).
                        load(TextUtils.isEmpty(item.getNewsIconUrl()) ? "" : item.getNewsIconUrl()).
                        into((ImageView) helper.getView(R.id.news_img));
                helper.setText(R.id.news_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                helper.setText(R.id.tv_sub_title, TextUtils.isEmpty(item.getSubTitle()) ? "" : item.getSubTitle());
                break;
            case 3:
                // Null or empty titles and subtitles are shown as empty text.
                helper.setText(R.id.news_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                helper.setText(R.id.tv_sub_title, TextUtils.isEmpty(item.getSubTitle()) ? "" : item.getSubTitle());
                break;
            // For any other type, convert sets nothing beyond the divider.
            default:
                break;
        }
    }

}
