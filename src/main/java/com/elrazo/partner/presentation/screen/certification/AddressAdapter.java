/*
 * List adapter that shows the names of one level of region data: provinces, cities or areas,
 * chosen once by the flag string given to the constructor. getCount, getItem and getView each
 * switch on that flag and read only the matching list. The caller must therefore set that list
 * with its setter before the ListView asks for rows. Row views are recycled through a holder
 * object stored as the view's tag.
 */
package com.elrazo.partner.presentation.screen.certification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.RegionCodeResponse;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
    Context context;
    List<RegionCodeResponse.XzqhDm> provinceList;
    List<RegionCodeResponse.City> cityList;
    List<RegionCodeResponse.Area> areaList;
    /**
     * Expected values are "province", "city" or "area"; any other value makes the adapter report
     * zero rows.
     */
    String flag;

    public AddressAdapter(Context context, String flag) {
        this.context = context;
        this.flag = flag;
    }

    public void setProvinceList(List<RegionCodeResponse.XzqhDm> provinceList) {
        this.provinceList = provinceList;
    }

    public void setCityList(List<RegionCodeResponse.City> cityList) {
        this.cityList = cityList;
    }

    public void setAreaList(List<RegionCodeResponse.Area> areaList) {
        this.areaList = areaList;
    }

    /**
     * A matching flag whose list was never set throws NullPointerException on size(); an unmatched
     * flag returns 0.
     */
    @Override
    public int getCount() {
        int count = 0;
        if ("province".equals(flag)) {
            count = provinceList.size();
        } else if ("city".equals(flag)) {
            count = cityList.size();
        } else if ("area".equals(flag)) {
            count = areaList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        // Returns null when the flag matches none of the three levels.
        Object obj = null;
        if ("province".equals(flag)) {
            obj = provinceList.get(i);
        } else if ("city".equals(flag)) {
            obj = cityList.get(i);
        } else if ("area".equals(flag)) {
            obj = areaList.get(i);
        }
        return obj;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids stay stable only while the list is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHelper viewHelper = null;
        // A null convertView means a new row: it is inflated, its TextView is looked up once and
        // stored as the tag, so recycled rows skip findViewById.
        if (view == null) {
            viewHelper = new ViewHelper();
            // Inflating with a null parent means the root layout params from item_address are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_address, null);
            viewHelper.addressName = (TextView) view.findViewById(R.id.item_address_name);
            view.setTag(viewHelper);
        } else {
            viewHelper = (ViewHelper) view.getTag();
        }
        // Stays empty for an unknown flag, which gives a blank row.
        String addreName = "";
        if ("province".equals(flag)) {
            addreName = provinceList.get(i).getN();
        } else if ("city".equals(flag)) {
            addreName = cityList.get(i).getN();
        } else if ("area".equals(flag)) {
            addreName = areaList.get(i).getN();
        }

        viewHelper.addressName.setText(addreName);

        return view;
    }

    private class ViewHelper {
        TextView addressName;
    }
}
