// Stand-in for ConvenientBanner 2.0.x: com.bigkoo.convenientbanner.holder.CBViewHolderCreator.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    /** A new Holder for one page. */
    H createHolder();
}
