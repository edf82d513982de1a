/*
 * Shows a contact book: the activity requests the contact list from the presenter at start-up,
 * turns the response into collapsible sections of contacts for ContactExpandableAdapter, and
 * filters those sections through a debounced search box. onGetContactList keeps the unfiltered
 * sections in list, and refreshList builds a filtered copy from list each time the search text
 * settles. The search subscription is held in searchDisposable and disposed in onDestroy.
 */
package com.elrazo.partner.presentation.screen.my.phonebook;

import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.ContactItemBean;
import com.elrazo.partner.data.response.ContactListResponse;
import com.elrazo.partner.data.response.Level0Item;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TitleBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/new/contact")
public class ContactActivity extends BaseActivity<PhoneBookContract.View, PhoneBookContract.Presenter> implements PhoneBookContract.View, BaseQuickAdapter.OnItemChildClickListener {

    private static final String TAG = "ContactActivity";
    /**
     * Filled by activityComponent.inject in injectDependencies, and handed to the base class as
     * the presenter through initPresenter.
     */
    @Inject
    PhoneBookPresenter phoneBookPresenter;

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.rv_contact)
    RecyclerView mRv;
    @Bind(R.id.et_search)
    ClearEditText etSearch;

    /**
     * Created in initRv, which runs before the search subscription, because refreshList and the
     * search callback call it directly.
     */
    private ContactExpandableAdapter mAdapter = null;

    /**
     * Section titles in the order they were added, which is also the order the sections appear on
     * screen.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Unfiltered sections from the last non-empty response; refreshList shows it again for an
     * empty keyword and filters from it otherwise.
     */
    private List<MultiItemEntity> list = new ArrayList<>();
    /**
     * Kept from onSubscribe so onDestroy can stop the debounced search.
     */
    private Disposable searchDisposable;

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initViewsAndEvents() {
        // White status bar with dark icons, and the title bar pushed down by the status bar height
        // so it is not drawn underneath it.
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        BarUtils.setStatusBarLightMode(this, true);
        titleBar.initTitleBar("通讯录", true);

        initRv();
        // The empty argument starts the load; onGetContactList is where the response becomes
        // sections.
        phoneBookPresenter.ContactList("");
        // Debounce emits only after the text has been unchanged for 1000 ms, and on another
        // scheduler, so observeOn returns to the main thread before the adapter is touched.
        RxTextView.textChangeEvents(etSearch).debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TextViewTextChangeEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                searchDisposable = d;
            }

            @Override
            public void onNext(TextViewTextChangeEvent textViewTextChangeEvent) {
                refreshList(textViewTextChangeEvent.text().toString());
                // Expands every section after each search so matching contacts show without
                // tapping headers.
                mAdapter.expandAll();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Keeps a contact if its phone number, or else its name, contains the keyword as a
     * case-sensitive substring; a contact matching both is added once. For keyword "138", a
     * section holding numbers "13800001111" and "15900002222" keeps only the first, and a section
     * with no match is dropped.
     */
    private void refreshList(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            mAdapter.setNewData(list);
            return;
        }
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // While list is the adapter's data, an expanded section's contact rows sit between
            // the Level0Item headers; only the headers are filtered.
            if (!(list.get(i) instanceof Level0Item)) {
                continue;
            }
            boolean flag = false;
            Level0Item level0Item = (Level0Item) list.get(i);
            // A fresh header receives the matches, so the sections in list keep all their
            // contacts.
            Level0Item newLevel0Item = new Level0Item(level0Item.getTitle());
            for (int j = 0; j < level0Item.getSubItems().size(); j++) {
                if (!TextUtils.isEmpty(level0Item.getSubItems().get(j).getPhoneNum()) && level0Item.getSubItems().get(j).getPhoneNum().contains(keyword)) {
                    flag = true;
                    newLevel0Item.addSubItem(level0Item.getSubItems().get(j));
                } else if (!TextUtils.isEmpty(level0Item.getSubItems().get(j).getName()) && level0Item.getSubItems().get(j).getName().contains(keyword)) {
                    flag = true;
                    newLevel0Item.addSubItem(level0Item.getSubItems().get(j));
                }
            }
            if (flag) {
                res.add(newLevel0Item);
            }
        }
        mAdapter.setNewData(res);
    }

    private void initRv() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new ContactExpandableAdapter(new ArrayList<>());
        // Child-view clicks registered by the adapter reach onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);

        // 为了使RecyclerView达到最佳状态请使用此设置。
        // 当你在RecyclerView中改变adapter的内容时不该改变布局的size。
        mRv.setHasFixedSize(true);
        // 设置布局管理器
        mRv.setLayoutManager(mLayoutManager);
        // 设置适配器
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected PhoneBookContract.Presenter initPresenter() {
        return phoneBookPresenter;
    }


    /**
     * A section is added only when its data is present: the first needs a non-empty partner name,
     * and the other two need non-empty lists. For each title a Level0Item is built and filled with
     * one ContactItemBean per contact.
     */
    @Override
    public void onGetContactList(ContactListResponse contactListResponse) {
        Log.i(TAG, "onGetContactList: " + contactListResponse);


        if (contactListResponse.getSpreaderLinkInfo() != null && !TextUtils.isEmpty(contactListResponse.getSpreaderLinkInfo().getPartnerName())) {
            titles.add("我的推荐人");
        }

        if (contactListResponse.getPartnerLinkInfo() != null && contactListResponse.getPartnerLinkInfo().size() > 0) {
            titles.add("我的队员");
        }

        if (contactListResponse.getMchtLinkInfo() != null && contactListResponse.getMchtLinkInfo().size() > 0) {
            titles.add("商户");
        }

        // With no sections, list and the adapter keep whatever they held before.
        if (titles.size() == 0) return;

        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {

            Level0Item level0Item = new Level0Item(titles.get(i));

            // Sections are filled by comparing the title text, so these strings must stay
            // identical to the ones added above.
            if (titles.get(i).equals("我的推荐人")) {
                level0Item.addSubItem(new ContactItemBean(
                        contactListResponse.getSpreaderLinkInfo().getPartnerName(),
                        contactListResponse.getSpreaderLinkInfo().getRegMobileNo()));
            }

            if (titles.get(i).equals("我的队员")) {
                for (int j = 0; j < contactListResponse.getPartnerLinkInfo().size(); j++) {
                    level0Item.addSubItem(new ContactItemBean(
                            contactListResponse.getPartnerLinkInfo().get(j).getPartnerName(),
                            contactListResponse.getPartnerLinkInfo().get(j).getRegMobileNo()));
                }
            }
            if (titles.get(i).equals("商户")) {
                for (int k = 0; k < contactListResponse.getMchtLinkInfo().size(); k++) {
                    // Merchant rows take the linker name and mobile, not a partner name.
                    level0Item.addSubItem(new ContactItemBean(
                            contactListResponse.getMchtLinkInfo().get(k).getLinkeName(),
                            contactListResponse.getMchtLinkInfo().get(k).getLinkerMob()));
                }
            }
            res.add(level0Item);
        }

        // Stores the new sections as the source that refreshList filters.
        list = res;

        mAdapter.setNewData(res);
    }

    @Override
    protected void onDestroy() {
        // Null when initViewsAndEvents never subscribed; disposing first stops a pending debounced
        // search from reaching the adapter after destruction.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Shows the clicked row's adapter position as a short toast.
        ToastUtils.showShort(position + "");
    }
}
