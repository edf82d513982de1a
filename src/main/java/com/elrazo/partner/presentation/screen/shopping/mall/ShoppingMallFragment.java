/*
 * Lists terminal goods packages for the current partner and opens a detail screen for the tapped
 * row. On setup it shows a progress dialog and asks the presenter for packages, using the
 * partnerId and regMobileNo stored in preferences. Both the success and failure callbacks close
 * the dialog.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.GoodsBean;
import com.elrazo.partner.data.response.TerminalResponse;
import com.elrazo.partner.presentation.screen.base.BaseFragment;
import com.elrazo.partner.presentation.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 在售终端套餐列表（tm/DevGoodsPkg2），点一行看商品详情。
 */
public class ShoppingMallFragment extends BaseFragment<TerminalShoppingContract.View, TerminalShoppingContract.Presenter>
        implements TerminalShoppingContract.View {

    @Inject
    TerminalShoppingPresenter terminalShoppingPresenter;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_shopping_mall;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected TerminalShoppingContract.Presenter initPresenter() {
        return terminalShoppingPresenter;
    }

    @Override
    protected void initViewAndEvent() {
        showProgressDialog();
        // The goods kind argument is passed as an empty string.
        terminalShoppingPresenter.getTerminalInfo(getPreferences().getStringSharedPreferencesData("partnerId"),
                getPreferences().getStringSharedPreferencesData("regMobileNo"), "");
    }

    @Override
    public void getTerminalInfoed(TerminalResponse terminalResponse) {
        hideProgressDialog();
        // A null package list is treated as empty, so the list view is still given an adapter,
        // just with no rows.
        List<GoodsBean> goods = terminalResponse.getGoodsPkgInfo() == null ? new ArrayList<>() : terminalResponse.getGoodsPkgInfo();
        List<String> rows = new ArrayList<>();
        for (GoodsBean bean : goods) {
            // Each row shows the name and a price converted by Utils.changeF2Y, and row i is built
            // from goods element i.
            rows.add(bean.getGoodsName() + "  ¥" + Utils.changeF2Y(bean.getGoodsBadgePrice()));
        }
        ListView listView = mView.findViewById(R.id.lv_goods);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
            // The click handler captures the same goods list the rows were built from, so the
            // position selects the matching GoodsBean. That bean is sent as the serializable
            // "goods" extra that GoodsDetailsActivity reads.
            intent.putExtra("goods", goods.get(position));
            startActivity(intent);
        });
    }

    @Override
    public void getTerminalFailed(String code, String msg) {
        hideProgressDialog();
        showErrorMsg(msg);
    }
}
