/*
 * Feeds a ListView one row per profit-share record, with the sourceFrom label given at
 * construction deciding which of three lists is read. The owner must call the matching setter
 * before the list is shown, because getCount, getItem and getView all index that list directly.
 * Each row shows a name, a traded amount and a profit amount prefixed with a plus sign. Both
 * amounts pass through Utils.changeF2Y before display.
 */
package com.elrazo.partner.presentation.screen.income.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.YstdIncomeDetResponse;
import com.elrazo.partner.presentation.utils.Utils;

import java.util.List;

class IncomedetailAdapter extends BaseAdapter {
    private static final String INCOME_TYPE_ACTIVE = "活动分润";
    private static final String INCOME_TYPE_MERCHANT = "商户分润";
    private static final String INCOME_TYPE_RECOMMEND = "推荐分润";
    private List<YstdIncomeDetResponse.OtherPrftDet> otherPrftDetList;
    private String sourceFrom;
    private List<YstdIncomeDetResponse.MchtPrftDet> mchtPrftDetList;
    private List<YstdIncomeDetResponse.PartnerPrftDet> partnerPrftDetList;


    private Context context;

    public IncomedetailAdapter(Context context, String sourceFrom) {
        this.context = context;
        this.sourceFrom = sourceFrom;
    }

    public void setMchtPrftDetList(List<YstdIncomeDetResponse.MchtPrftDet> mchtPrftDetList){
        this.mchtPrftDetList = mchtPrftDetList;
    }

    public void setPartnerPrftDetList(List<YstdIncomeDetResponse.PartnerPrftDet> partnerPrftDetList){
        this.partnerPrftDetList = partnerPrftDetList;
    }

    public void setOtherPrftDetList(List<YstdIncomeDetResponse.OtherPrftDet> otherPrftDetList){
        this.otherPrftDetList = otherPrftDetList;
    }

    @Override
    public int getCount() {
        // Any label other than the merchant or recommend constant falls through to
        // otherPrftDetList. That list must therefore be set both for the activity label and for
        // any unrecognised label.
        if(INCOME_TYPE_MERCHANT.equals(sourceFrom)){
            return mchtPrftDetList.size();
        }else if(INCOME_TYPE_RECOMMEND.equals(sourceFrom)){
            return partnerPrftDetList.size();
        }else{
            return otherPrftDetList.size();
        }

    }

    @Override
    public Object getItem(int i) {
        if(INCOME_TYPE_MERCHANT.equals(sourceFrom)){
            return mchtPrftDetList.get(i);
        }else if(INCOME_TYPE_RECOMMEND.equals(sourceFrom)){
            return partnerPrftDetList.get(i);
        }else{
            return otherPrftDetList.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHellper viewHellper;
        // A recycled row reuses the ViewHellper kept in its tag, which skips inflation and the
        // three findViewById lookups. Only a new row builds a holder and stores it with setTag.
        if (view == null) {
            viewHellper = new ViewHellper();
            view = LayoutInflater.from(context).inflate(R.layout.item_incomedetail, null);
            viewHellper.shopName = (TextView) view.findViewById(R.id.tv_shopname);
            viewHellper.amount = (TextView) view.findViewById(R.id.tv_tradeamount);
            viewHellper.incomeAmount = (TextView) view.findViewById(R.id.tv_incomeamount);
            view.setTag(viewHellper);
        } else {
            viewHellper = (ViewHellper) view.getTag();
        }
        if(INCOME_TYPE_MERCHANT.equals(sourceFrom)){
            viewHellper.shopName.setText(mchtPrftDetList.get(i).getMchtName());
            // The traded amount is shown as converted by changeF2Y, and the profit amount is shown
            // as the same conversion with "+" prepended.
            viewHellper.amount.setText(Utils.changeF2Y(mchtPrftDetList.get(i).getTradeAmt()));
            viewHellper.incomeAmount.setText("+" + Utils.changeF2Y(mchtPrftDetList.get(i).getPrftAmt()));
        }else if(INCOME_TYPE_RECOMMEND.equals(sourceFrom)){
            // Recommendation rows show the partner's name where merchant rows show the merchant's
            // name, in the same text view.
            viewHellper.shopName.setText(partnerPrftDetList.get(i).getPartnerName());
            viewHellper.amount.setText(Utils.changeF2Y(partnerPrftDetList.get(i).getTradeAmt()));
            viewHellper.incomeAmount.setText("+" + Utils.changeF2Y(partnerPrftDetList.get(i).getPrftAmt()));
        }else{
            viewHellper.shopName.setText(otherPrftDetList.get(i).getPromoName());
            // Activity records carry only a promo name and a profit amount, so the traded-amount
            // view is hidden for these rows.
            viewHellper.amount.setVisibility(View.GONE);
            viewHellper.incomeAmount.setText("+" + Utils.changeF2Y(otherPrftDetList.get(i).getPrftAmt()));
        }

        return view;
    }

    /**
     * Holds the three text views of one inflated row, stored as the row's tag so a recycled row
     * can be refilled without looking them up again.
     */
    private class ViewHellper {
        private TextView shopName;
        private TextView amount;
        private TextView incomeAmount;

    }
}
