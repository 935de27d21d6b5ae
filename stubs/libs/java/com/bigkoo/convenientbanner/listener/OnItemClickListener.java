// Stand-in for the convenientbanner library's item click listener: the tapped item's index in the list.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
