/*
 * Shows a list of achievement-detail rows in a vertical RecyclerView. newInstance packs the rows
 * into the fragment's arguments under "data". When the base class calls initViewAndEvent, the list
 * is read back and handed to an AcItemBeanAdapter that uses the item_week_income_details row
 * layout. setNewData later replaces the rows through that same adapter. ItemBean is the Parcelable
 * row model: it carries three display strings and a flag that tells the adapter to format the left
 * one as a time.
 */
package com.elrazo.partner.presentation.screen.home;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elrazo.arch.BaseMVPContract;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseFragment;

import java.util.ArrayList;

/**
 * @describe: 业绩明细
 */
public class AchievementDetailsFragment extends BaseFragment{

    /**
     * Set by ButterKnife.bind in onCreateView and cleared by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView ;

    /**
     * Stays null until initViewAndEvent runs, and setNewData relies on that to ignore earlier
     * calls.
     */
    private AcItemBeanAdapter mAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void injectDependencies() {

    }

    @Override
    protected void initViewAndEvent() {
        ButterKnife.bind(getActivity());
        int type = getArguments().getInt("type");
        ArrayList<ItemBean> datas = getArguments().getParcelableArrayList("data");
        initAdapter(type,datas);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    private void initAdapter(int type, ArrayList<ItemBean> datas) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // A fixed size tells the RecyclerView that adapter changes don't alter its own dimensions,
        // so it can skip relaying itself out.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new AcItemBeanAdapter(R.layout.item_week_income_details,datas);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected BaseMVPContract.Presenter initPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public static AchievementDetailsFragment newInstance(ArrayList<ItemBean> itemBeans){
        Bundle params = new Bundle();
        params.putParcelableArrayList("data",itemBeans);
        AchievementDetailsFragment achievementDetailsFragment = new AchievementDetailsFragment();
        achievementDetailsFragment.setArguments(params);
        return achievementDetailsFragment;
    }

    /**
     * Calls made before the adapter exists are dropped, not queued, so rows passed here before
     * initViewAndEvent are lost.
     */
    public void setNewData(ArrayList<ItemBean> datas){
        if (mAdapter != null){
            mAdapter.setNewData(datas);
        }
    }

    public static class ItemBean implements Parcelable{

        /**
         * left goes to tv_left, middle to tv_middle and right to tv_right. When isLeftTime is set,
         * left must have at least six characters.
         */
        private String left,middle,right;
        private boolean isLeftTime;

        public ItemBean(boolean isLeftTime,String left, String middle, String right) {
            this.left = left;
            this.middle = middle;
            this.right = right;
            this.isLeftTime = isLeftTime;
        }

        public boolean isLeftTime() {
            return isLeftTime;
        }

        /**
         * Returns this so the call can be chained after construction.
         */
        public ItemBean setLeftTime(boolean leftTime) {
            isLeftTime = leftTime;
            return this;
        }

        public String getLeft() {
            return left;
        }

        public String getMiddle() {
            return middle;
        }

        public String getRight() {
            return right;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order must match the Parcel constructor: left, middle, right, isLeftTime.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.left);
            dest.writeString(this.middle);
            dest.writeString(this.right);
            // The flag is stored as byte 1 or 0, and the Parcel constructor treats any non-zero
            // byte as true.
            dest.writeByte(this.isLeftTime ? (byte) 1 : (byte) 0);
        }

        public ItemBean() {
        }

        protected ItemBean(Parcel in) {
            this.left = in.readString();
            this.middle = in.readString();
            this.right = in.readString();
            this.isLeftTime = in.readByte() != 0;
        }

        /**
         * Bundle.getParcelableArrayList uses this to rebuild the rows, and newArray supplies typed
         * arrays when many rows are unparceled at once.
         */
        public static final Creator<ItemBean> CREATOR = new Creator<ItemBean>() {
            @Override
            public ItemBean createFromParcel(Parcel source) {
                return new ItemBean(source);
            }

            @Override
            public ItemBean[] newArray(int size) {
                return new ItemBean[size];
            }
        };
    }
}
