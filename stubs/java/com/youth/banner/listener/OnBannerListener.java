// Stand-in for Banner's click listener (library not served here).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
