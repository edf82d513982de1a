/*
 * Shows the partner's phone book: one spreader contact at the top, a merchant list and a partner
 * list, and a no-data text when all three are empty. initViewsAndEvents shows a progress dialog
 * and asks the presenter for contacts with an empty group type. The presenter answers through
 * onGetContactList, which stores the three results in fields, fills the views and only then
 * registers the search box watcher. onTextChanged filters the stored lists on every edit and
 * rebuilds the list adapters, and an empty search restores the full lists.
 * setListViewHeightBasedOnChildren resizes a list to the total height of its rows after each new
 * adapter is set.
 */
package com.elrazo.partner.presentation.screen.my.phonebook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.ContactListResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Can be opened through the router by this route path; it serves as the contract's view and as the
 * search box's TextWatcher.
 */
@Route(path = "/phonebook/activity")
public class PhoneBookActivity extends BaseActivity<PhoneBookContract.View, PhoneBookContract.Presenter> implements PhoneBookContract.View,TextWatcher{
    //通讯录选择界面


    @Bind(R.id.et_search)
    ClearEditText etSearch;//搜索框

    //分享绑定的数据
    @Bind(R.id.child_name)
    TextView childName;//绑定的下级名称
    @Bind(R.id.child_phone)
    TextView childPhone;//绑定的下级电话
    @Bind(R.id.child_callimg)
    ImageView childCallimg;//绑定的下级的电话拨打

    @Bind(R.id.tv_merchant)
    TextView tvMerchant;//商户通讯列表标题
    @Bind(R.id.lv_merchant)
    ListView lvMerchant;//商户通讯列表

    @Bind(R.id.tv_partner)
    TextView tvPartner;//代理商通讯列表标题
    @Bind(R.id.lv_partner)
    ListView lvPartner;//代理商通讯列表

    @Bind(R.id.tv_nodata)
    TextView tvNodata;//没有数据的显示
    @Bind(R.id.sv_have_data)
    ScrollView svHaveData;//有数据的显示

    @Bind(R.id.linear_myspread)
    LinearLayout linearMyspread;//显示绑定的信息

    @Bind(R.id.text_myspred)
    TextView textMyspred;//显示绑定的txt

    /**
     * Full merchant contacts from the response, kept so each search filters the original list
     * rather than the previous result; null or empty hides the merchant section.
     */
    List<ContactListResponse.MchtLinkInfo> mList;
    /**
     * Full partner contacts, kept and used the same way as mList.
     */
    List<ContactListResponse.PartnerLinkInfo> pList;
    /**
     * May be null; the call button and the search both check it before use.
     */
    ContactListResponse.SpreaderLinkinfo spreaderLinkinfo;//当前的分享信息

    /**
     * Holds whichever adapter was created last, merchant or partner; each list keeps its own
     * adapter through setAdapter, so this field is only a scratch reference.
     */
    PhoneBookAdapter adapter;

    @Bind(R.id.titleBar)
    TitleBar titleBar;//标题头

    @Inject
    PhoneBookPresenter phoneBookPresenter;//业务逻辑

    /**
     * Returns the field filled by injection, which stays null until injectDependencies has run.
     */
    @Override
    protected PhoneBookContract.Presenter initPresenter() {
        return phoneBookPresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_phonebook;
    }

    /**
     * Starts the screen's only load; the dialog is hidden in onGetContactList on success, or by
     * the presenter's error handler on failure.
     */
    @Override
    protected void initViewsAndEvents() {
        titleBar.initTitleBar("通讯录", true);
        showProgressDialog();
        phoneBookPresenter.ContactList("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Stores the merchant, partner and spreader data, fills the spreader row and both lists, and
     * hides each empty part. The search watcher is added only at the end, so any typing before the
     * first response filters nothing.
     */
    @Override
    public void onGetContactList(ContactListResponse response) {
        hideProgressDialog();
        mList = response.getMchtLinkInfo();
        pList = response.getPartnerLinkInfo();
        spreaderLinkinfo = response.getSpreaderLinkInfo();
        // The spreader row is shown only when spreader data exists; a null name or number leaves
        // that text view as laid out.
        if (spreaderLinkinfo!=null){
            linearMyspread.setVisibility(View.VISIBLE);
            if (spreaderLinkinfo.getPartnerName()!=null){
                childName.setText(spreaderLinkinfo.getPartnerName());
            }
            if (spreaderLinkinfo.getRegMobileNo()!=null){
                childPhone.setText(spreaderLinkinfo.getRegMobileNo());
            }
        }
        // Reads spreaderLinkinfo at tap time, not when the listener is set, and does nothing
        // without a number. ACTION_DIAL opens the dialer with the number filled in instead of
        // placing the call.
        childCallimg.setOnClickListener((v)->{
            if (spreaderLinkinfo!=null&&spreaderLinkinfo.getRegMobileNo()!=null){
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + spreaderLinkinfo.getRegMobileNo()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        });
        // Flag "m" makes the adapter read the merchant list. The height fix has to follow
        // setAdapter, because it measures rows through the list's adapter and returns early when
        // there is none.
        if (mList!=null&&mList.size()>0){
            adapter = new PhoneBookAdapter(PhoneBookActivity.this,"m");
            adapter.setMList(mList);
            lvMerchant.setAdapter(adapter);
            this.setListViewHeightBasedOnChildren(lvMerchant);
        }else {
            tvMerchant.setVisibility(View.GONE);
            lvMerchant.setVisibility(View.GONE);
        }
        // Same as the merchant block, with flag "p" and the partner list.
        if (pList!=null&&pList.size()>0){
            adapter = new PhoneBookAdapter(PhoneBookActivity.this,"p");
            adapter.setPList(pList);
            lvPartner.setAdapter(adapter);
            this.setListViewHeightBasedOnChildren(lvPartner);
        }else {
            tvPartner.setVisibility(View.GONE);
            lvPartner.setVisibility(View.GONE);
        }
        // The scroll content gives way to the no-data text only when all three parts are empty;
        // any one non-empty part keeps the scroll view.
        if (spreaderLinkinfo==null&&(mList==null||mList.size()<=0)&&(pList==null||pList.size()<=0)){
            svHaveData.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
        }

        //搜索框的改变事件
        etSearch.addTextChangedListener(this);
    }
    /**
     * Gives a list a fixed height that fits all its rows, so each row is laid out without the list
     * scrolling on its own. Each row is built through the adapter, measured at its natural height
     * and summed, then one divider is added between each pair of rows. For 3 rows of 120 px and a
     * 2 px divider the height is 360 + 2 × 2 = 364.
     */
    public void setListViewHeightBasedOnChildren(ListView listView)
    {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
        {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++)
        {
            // listAdapter.getCount()返回数据项的数目
            // 计算子项View 的宽高
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so each row reports the height
            // its content asks for.
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence the count minus one; the callers here pass only
        // lists with at least one row.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)params;
        // The cast requires the list's layout params to be MarginLayoutParams, or it throws
        // ClassCastException. The margins are raw pixels, and setLayoutParams applies them
        // together with the new height.
        mlp.setMargins(10,10,10,10);
        listView.setLayoutParams(params);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Filters on every edit using the whole current text. A non-empty text keeps the contacts
     * whose name contains it, case-sensitive, and builds a new adapter from the matches; an empty
     * text restores the stored lists.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String name = s.toString();
        // Quoting makes the text match literally, so typing "a.b" matches only names containing
        // those three characters, and a lone "(" cannot make compile throw; find() looks for the
        // text anywhere in the name.
        if (!TextUtils.isEmpty(name)){
            // 搜索内容按普通文本匹配
            Pattern pattern = Pattern.compile(Pattern.quote(name));
            List<ContactListResponse.MchtLinkInfo> listM = new ArrayList<>();
            List<ContactListResponse.PartnerLinkInfo> listP = new ArrayList<>();
            // The spreader row is toggled by its own match; without a spreader name its visibility
            // stays as it was.
            if (spreaderLinkinfo!=null&&!TextUtils.isEmpty(spreaderLinkinfo.getPartnerName())){
                Matcher matcher = pattern.matcher(spreaderLinkinfo.getPartnerName());
                if (matcher.find()){
                    linearMyspread.setVisibility(View.VISIBLE);
                    textMyspred.setVisibility(View.VISIBLE);

                }else {
                    linearMyspread.setVisibility(View.GONE);
                    textMyspred.setVisibility(View.GONE);

                }
            }
            // A section whose stored list is null or empty is skipped, so it stays hidden from
            // onGetContactList; names that are null or empty never match.
            if (mList!=null&&mList.size()>0){
                for (int i = 0; i < mList.size(); i++) {
                    ContactListResponse.MchtLinkInfo mchtLinkInfo = mList.get(i);
                    if (!TextUtils.isEmpty(mchtLinkInfo.getLinkeName())){
                        Matcher matcher = pattern.matcher(mchtLinkInfo.getLinkeName());
                        if (matcher.find()){
                            listM.add(mchtLinkInfo);
                        }
                    }
                }
                // A section with matches is shown again, since an earlier keystroke may have
                // hidden it; a section with none is hidden.
                if (listM!=null&&listM.size()>0){
                    tvMerchant.setVisibility(View.VISIBLE);
                    lvMerchant.setVisibility(View.VISIBLE);
                    adapter = new PhoneBookAdapter(PhoneBookActivity.this,"m");
                    adapter.setMList(listM);
                    lvMerchant.setAdapter(adapter);
                    this.setListViewHeightBasedOnChildren(lvMerchant);
                }else {
                    tvMerchant.setVisibility(View.GONE);
                    lvMerchant.setVisibility(View.GONE);
                }
            }
            // Same filtering for partners, matched on the partner name.
            if (pList!=null&&pList.size()>0){
                for (int i = 0; i < pList.size(); i++) {
                    ContactListResponse.PartnerLinkInfo partnerLinkInfo = pList.get(i);
                    if (!TextUtils.isEmpty(partnerLinkInfo.getPartnerName())){
                        Matcher matcher = pattern.matcher(partnerLinkInfo.getPartnerName());
                        if (matcher.find()){
                            listP.add(partnerLinkInfo);
                        }
                    }
                }
                if (listP!=null&&listP.size()>0){
                    tvPartner.setVisibility(View.VISIBLE);
                    lvPartner.setVisibility(View.VISIBLE);
                    adapter = new PhoneBookAdapter(PhoneBookActivity.this,"p");
                    adapter.setPList(listP);
                    lvPartner.setAdapter(adapter);
                    this.setListViewHeightBasedOnChildren(lvPartner);
                }else {
                    tvPartner.setVisibility(View.GONE);
                    lvPartner.setVisibility(View.GONE);
                }
            }

        }else {
            // The spreader row comes back whenever spreader data exists, even without a name.
            linearMyspread.setVisibility(spreaderLinkinfo!=null?View.VISIBLE:View.GONE);
            textMyspred.setVisibility(spreaderLinkinfo!=null?View.VISIBLE:View.GONE);
            // Everything is shown first and the checks below hide the empty sections again; this
            // order undoes any hiding left over from filtering.
            tvMerchant.setVisibility(View.VISIBLE);
            lvMerchant.setVisibility(View.VISIBLE);
            tvPartner.setVisibility(View.VISIBLE);
            lvPartner.setVisibility(View.VISIBLE);

            if (mList!=null&&mList.size()>0){
                adapter = new PhoneBookAdapter(PhoneBookActivity.this,"m");
                adapter.setMList(mList);
                lvMerchant.setAdapter(adapter);
                this.setListViewHeightBasedOnChildren(lvMerchant);
            }else {
                tvMerchant.setVisibility(View.GONE);
                lvMerchant.setVisibility(View.GONE);
            }
            if (pList!=null&&pList.size()>0){
                adapter = new PhoneBookAdapter(PhoneBookActivity.this,"p");
                adapter.setPList(pList);
                lvPartner.setAdapter(adapter);
                this.setListViewHeightBasedOnChildren(lvPartner);
            }else {
                tvPartner.setVisibility(View.GONE);
                lvPartner.setVisibility(View.GONE);
            }
            // Same no-data rule as in onGetContactList.
            if (spreaderLinkinfo==null&&(mList==null||mList.size()<=0)&&(pList==null||pList.size()<=0)){
                svHaveData.setVisibility(View.GONE);
                tvNodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
