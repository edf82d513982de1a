/*
 * Feeds one of three category lists to a list view, with each row a single text label. The flag
 * given at construction picks the list: "first" uses the MccInfo list and trade names, "second"
 * uses the Type list and type names, and "third" uses the Mcc list and names. The caller must set
 * the list that matches the flag before the view asks for rows, because count, items and labels
 * read it directly.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MchtCtgyCodeResponse;

import java.util.List;

public class MerchantTypeAdapter extends BaseAdapter {
    /**
     * Chooses which of the three lists the adapter serves. It is fixed at construction and has no
     * setter.
     */
    private String flag;
    private Context context;
    private List<MchtCtgyCodeResponse.MccInfo> firstList;
    private List<MchtCtgyCodeResponse.Type> secondList;
    private List<MchtCtgyCodeResponse.Mcc> thirdList;

    public MerchantTypeAdapter(Context context, String flag) {
        this.flag = flag;
        this.context = context;
    }

    public void setFirstList(List<MchtCtgyCodeResponse.MccInfo> firstList) {
        this.firstList = firstList;
    }

    public void setSecondList(List<MchtCtgyCodeResponse.Type> secondList) {
        this.secondList = secondList;
    }

    public void setThirdList(List<MchtCtgyCodeResponse.Mcc> thirdList) {
        this.thirdList = thirdList;
    }

    @Override
    public int getCount() {
        // A null list for the chosen flag throws here; for example, flag "second" when
        // setSecondList was never called. Any flag other than "first" or "second" counts the Mcc
        // list.
        return "first".equals(flag) ? firstList.size() : "second".equals(flag) ? secondList.size() : thirdList.size();
    }

    @Override
    public Object getItem(int position) {
        return "first".equals(flag) ? firstList.get(position) : "second".equals(flag) ? secondList.get(position) : thirdList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHelper holder;

        // Reuses a recycled row when one is given, keeping its label in the view's tag to skip
        // findViewById. Otherwise it inflates a new row from the item layout without a parent.
        if (convertView == null) {
            holder = new ViewHelper();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address, null);
            holder.addressName = (TextView) convertView.findViewById(R.id.item_address_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHelper) convertView.getTag();
        }
        // Stays empty when the flag is none of the three names, which leaves the row blank.
        String name = "";
        if ("first".equals(flag)) {
            name = firstList.get(position).getTradeName();
        } else if ("second".equals(flag)) {
            name = secondList.get(position).getTypeName();
        } else if ("third".equals(flag)) {
            name = thirdList.get(position).getName();
        }
        holder.addressName.setText(name);
        return convertView;
    }


    /**
     * Holds a row's label so that a recycled row can be refilled without another lookup.
     */
    private class ViewHelper {
        TextView addressName;
    }
}
