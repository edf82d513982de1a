/*
 * Shows a four-column grid of function icons and routes each tap to an ARouter destination.
 * getInstance stores the icon list as a Serializable argument. initViewAndEvent reads the list
 * into a BusOptionalAdapter, wraps it in an LRecyclerViewAdapter and installs a click listener. A
 * tap records the item's fnId in iconIntentToFlag. iconIntentToByFlag then reads that field,
 * checks the code from CommonUtils.vfyClick, and either opens a path through readyGo or shows a
 * dialog built by initAuthDialog. The injected Preferences supplies the stored failure messages.
 */
package com.elrazo.partner.presentation.screen.home;

import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.ChannelResponse;
import com.elrazo.partner.presentation.screen.base.BaseFragment;
import com.elrazo.partner.presentation.utils.CommonUtils;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.AlertDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

public class BusItemFragment extends BaseFragment {

    private final String INTENTTOFLAG_IDCARD = "toIdCard";
    private final String INTENTTOFLAG_SETLCARD = "toSetlCard";

    @Bind(R.id.lrecyclerview)
    LRecyclerView lrecyclerview;
    private BusOptionalAdapter adapter;

    /**
     * Set by the item click listener just before iconIntentToByFlag runs, and that method reads
     * this field instead of taking a parameter.
     */
    private String iconIntentToFlag;// Icon跳转标识
    private String intentToFlag;// 身份认证跳转标识
    private String vfyIdCardFlag;// 身份认证标识
    private String vfySetlCardFlag;// 结算卡信息认证标识
    @Inject
    Preferences preferences;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * At runtime the list must be Serializable, such as an ArrayList, or the cast throws
     * ClassCastException.
     */
    public static BusItemFragment getInstance(List<ChannelResponse.Items> list) {
        BusItemFragment fragment = new BusItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list",(Serializable)list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_busitem;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Unchecked cast; the argument is the same list that getInstance stored.
        List<ChannelResponse.Items> list = (List<ChannelResponse.Items>) getArguments().getSerializable("list");
        adapter =  new BusOptionalAdapter(getActivity());
        adapter.setDataList(list);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrecyclerview.setAdapter(lRecyclerViewAdapter);
        // The flag is recorded before the double-click check. A rapid second tap returns early,
        // and an fnId beginning with http is never navigated.
        adapter.setOnBusItemClickListener((dataList, position) -> {
            //获取点击的标识
            iconIntentToFlag = dataList.get(position).getFnId();
            if(DoubleClickUtils.INSTANCE.isFastDoubleClick()){
                return;
            }
            if (!iconIntentToFlag.startsWith("http")){
                iconIntentToByFlag();
            }
        });
        lrecyclerview.setHasFixedSize(true);
        // Four equal columns stacked vertically. The list is static, so pull-to-refresh and
        // load-more are both off.
        lrecyclerview.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        lrecyclerview.setLoadMoreEnabled(false);
        lrecyclerview.setPullRefreshEnabled(false);
        // Adds spacing of 10 on each side of every item, passed by key to
        // RecyclerViewSpacesItemDecoration.
        HashMap<String, Integer> spaces = new HashMap<>();
        spaces.put("top_decoration", 10);
        spaces.put("bottom_decoration", 10);
        spaces.put("left_decoration", 10);
        spaces.put("right_decoration", 10);
        lrecyclerview.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaces));
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * description : 进行跳转
     */
    private void iconIntentToByFlag() {

        // msg and title feed initAuthDialog. url stays empty unless a case sets it, and an empty
        // url means nothing opens.
        String msg = "";
        String title = "";
        String idMsg = preferences.getStringSharedPreferencesData("vfyidmsg");
        String bankMsg = preferences.getStringSharedPreferencesData("vfybankmsg");
        String url = "";

        // These two flags bypass the gate. Every other flag needs a code of 5 or more from
        // vfyClick to reach the switch below.
        if ("AddressBook".equals(iconIntentToFlag) || "RealNameAuthentication".equals(iconIntentToFlag)) {

        } else {
            int isClick = CommonUtils.vfyClick();
            // Codes 0 to 4 choose the dialog text: 0 means review pending, 1 identity verification
            // needed, 2 identity verification failed (with the stored idMsg), 3 bank verification
            // needed, and 4 settlement verification failed (with the stored bankMsg). A negative
            // code matches no case, so the dialog gets empty text and, because the code is not 0,
            // it shows both buttons.
            if (isClick < 5) {
                switch (isClick) {
                    case 0:
                        msg = "";
                        title = "实名认证审核中";
                        break;
                    case 1:
                        msg = "";
                        title = "请进行实名认证";
                        break;
                    case 2:
                        msg = idMsg;
                        title = "实名认证失败";
                        break;
                    case 3:
                        msg = "";
                        title = "请进行银行信息认证";
                        break;
                    case 4:
                        msg = bankMsg;
                        title = "当前结算信息认证失败";
                        break;
                }
                initAuthDialog(title, msg, isClick);
                return;
            }
        }
        // An unknown flag matches no case and leaves url empty, so nothing opens.
        switch (iconIntentToFlag) {
            case "MerchantNetIn":// 商户入网
                url = "/merchantinnet/activity";
                break;
            // Merchant query and terminal binding open the same search screen and are told apart
            // by the source extra. Both return at once, so they skip the final readyGo.
            case "MerchantQuery":// 商户查询
                url = "/merchantsearch/activity";
                Postcard postcard = ARouter.getInstance().build(url).withString("source", "merchant");
                readyGo(postcard);

                return;
            case "AddressBook":// 添加通讯录
                url = "/new/contact";
                break;
            case "CoursCenter":// 课程中心
                url = "/coursecenter/activity";
                break;
            case "InviteJoin":// 我要邀请加盟
                url = "/mycard/activity";
                break;
            case "TerminalBinding":// 终端绑定
                url = "/merchantsearch/activity";
                Postcard postcard_ter = ARouter.getInstance().build(url).withString("source", "terminal");
                readyGo(postcard_ter);
                return;
            case "TerminalQuery":// 终端查询
                url = "/queryterminal/activity";
                break;
            case "TerminaShop":// 终端商城
                url = "/terminalshopping/activity";
                break;
            // Both spellings, with and without the leading space, lead to the phone book screen.
            case "MoreServes":
            case " MoreServes":// 更多服务
                url = "/phonebook/activity";
                break;
            case "RealNameAuthentication":// 实名认证
                // This flag picks its route from the code itself. Code 1 opens base-info entry and
                // 3 opens bank-card entry directly, while 2 and 4 show the failure dialog. Code 0
                // and negative codes show the pending dialog, and 5 or more shows an
                // already-verified message. For example, code 3 sets url to the bank-card path and
                // falls through to readyGo.
                int isClick = CommonUtils.vfyClick();
                if (isClick < 5) {
                    if (isClick == 1 || isClick == 2) {
                        if (isClick == 1) {
                            url = "/inputbaseinfo/activity";
                        } else {
                            msg = idMsg;
                            title = "实名认证失败";
                            initAuthDialog(title, msg, isClick);
                            return;
                        }

                    } else if (isClick == 3 || isClick == 4) {
                        if (isClick == 3) {
                            url = "/inputbankcardinfo/activity";
                        } else {
                            msg = bankMsg;
                            title = "当前结算信息认证失败";
                            initAuthDialog(title, msg, isClick);
                            return;
                        }
                    } else {
                        initAuthDialog("实名认证审核中", "", 0);
                        return;
                    }
                } else {
                    showErrorMsg("您已进行过实名认证");
                    return;
                }
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            readyGo(url);
        }

    }

    /**
     * Code 0 gets a dialog with only a confirm button, which just closes it. Any other code gets
     * cancel and confirm buttons. Confirm calls preferences.removeAddressKey, then opens base-info
     * entry for codes up to 2 and bank-card entry for codes above 2. For example, with code 4,
     * confirm leads to the bank-card path.
     */
    private void initAuthDialog(String title, String msg, int isClick) {
        if (isClick != 0) {
            new AlertDialog(getActivity())
                    .builder()
                    .setTitle(title)
                    .setMsg(msg)
                    .setNegativeButton("取消", v -> {

                    })
                    .setPositiveButton("确认", v -> {
                        preferences.removeAddressKey();
                        if (isClick <= 2) {
                            readyGo("/inputbaseinfo/activity");
                        } else {
                            readyGo("/inputbankcardinfo/activity");
                        }
                    }).show();
        } else {
            new AlertDialog(getActivity())
                    .builder()
                    .setTitle(title)
                    .setMsg(msg)
                    .setPositiveButton("确认", v -> {
                    }).show();
        }
    }
}
