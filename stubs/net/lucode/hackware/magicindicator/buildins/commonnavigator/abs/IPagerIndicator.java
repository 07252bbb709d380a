// Stand-in for IPagerIndicator (net.lucode.hackware.magicindicator): the mark drawn under the
// selected title; the navigator gives it the title views and the paging state.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void setTitleViews(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
