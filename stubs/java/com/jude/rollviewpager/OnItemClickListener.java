/* Stand-in for the RollViewPager library's tap listener. */
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
