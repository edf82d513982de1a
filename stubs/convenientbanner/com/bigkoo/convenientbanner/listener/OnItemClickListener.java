// Stand-in for ConvenientBanner 2.0.x: com.bigkoo.convenientbanner.listener.OnItemClickListener.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
