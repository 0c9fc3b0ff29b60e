// Stand-in for the unavailable com.jude.rollviewpager library: the tap callback of RollPagerView.
package com.jude.rollviewpager;

/**
 * Told which page of a RollPagerView was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
