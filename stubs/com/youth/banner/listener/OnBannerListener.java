// Stand-in for OnBannerListener (com.youth.banner): told which banner page was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
