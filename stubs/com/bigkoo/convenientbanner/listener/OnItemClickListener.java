// Stand-in for ConvenientBanner (not served here): a tap on the page at this index of the page list.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
