/*
 * Feeds one contact list view, merchant or partner, chosen by the flag given at construction. The
 * owner must pass the list through the matching setter before attaching the adapter, because
 * getCount and getView read only that list and throw a NullPointerException if it was never set.
 * Each row shows a name, a number and a call button that opens the dialer with the number shown.
 */
package com.elrazo.partner.presentation.screen.my.phonebook;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.ContactListResponse;

import java.util.List;

public class PhoneBookAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Only "m" selects the merchant list; any other value, including null, selects the partner
	 * list.
	 */
	private String flag;
	private List<ContactListResponse.MchtLinkInfo> mlist;
	private List<ContactListResponse.PartnerLinkInfo> plist;
	public PhoneBookAdapter(Context context,String flag){
		this.context = context;
		this.flag = flag;
	}
	public void setMList(List<ContactListResponse.MchtLinkInfo> mList){
		this.mlist = mList;
	}
	public void setPList(List<ContactListResponse.PartnerLinkInfo> plist){
		this.plist = plist;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ChildHelper childHelper;
		// A row is inflated only when there is no view to reuse; its three child views are found
		// once and kept in the tag, so reused rows skip findViewById.
		if(view == null){
			childHelper = new ChildHelper();
			view = LayoutInflater.from(context).inflate(R.layout.child_item,null);
			childHelper.name = (TextView) view.findViewById(R.id.child_name);
			childHelper.phone = (TextView) view.findViewById(R.id.child_phone);
			childHelper.callImg = (ImageView) view.findViewById(R.id.child_callimg);
			view.setTag(childHelper);
		}else{
			childHelper = (ChildHelper) view.getTag();
		}
		// Merchants show the linker name and mobile; partners show the partner name and registered
		// mobile.
		if ("m".equals(flag)){
			childHelper.name.setText(mlist.get(i).getLinkeName());
			childHelper.phone.setText(mlist.get(i).getLinkerMob());
		}else {
			childHelper.name.setText(plist.get(i).getPartnerName());
			childHelper.phone.setText(plist.get(i).getRegMobileNo());
		}
		ChildHelper finalChildHelper1 = childHelper;
		// Each bind replaces the previous listener. It reads the number from the phone text at
		// click time, trimmed, so a reused row dials the contact it currently shows;
		// FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an activity.
		childHelper.callImg.setOnClickListener((f)->{
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + finalChildHelper1.phone.getText().toString().trim()));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		});
		return view;
	}

	@Override
	public int getCount() {
		return "m".equals(flag)?mlist.size():plist.size();
	}

	@Override
	public Object getItem(int i) {
		return "m".equals(flag)?mlist.get(i):plist.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id.
		return i;
	}

	private class ChildHelper{
		TextView name;
		TextView phone;
		ImageView callImg;
	}
}
