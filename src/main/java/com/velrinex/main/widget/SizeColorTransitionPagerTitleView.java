/*
 * A pager title that reuses the parent's colour transition and adds scaling: 0.8 when deselected
 * and 1 when selected. Both scales are interpolated linearly with the scroll fraction during a
 * page change.
 */
package com.velrinex.main.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 颜色渐变的标题，同时按翻页进度在未选中(缩小)和选中(原大小)之间缩放
 */
public class SizeColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private static final float MIN_SCALE = 0.8f;

    public SizeColorTransitionPagerTitleView(Context context) {
        super(context);
        // Every title starts at the deselected size until a selection callback arrives.
        setScale(MIN_SCALE);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScale(MIN_SCALE);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // leavePercent runs from 0 to 1, so the scale falls from 1 to 0.8. Halfway it is 0.9.
        setScale(1f + (MIN_SCALE - 1f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // This mirrors onLeave. enterPercent 0.5 gives 0.9, and 1 gives full size.
        setScale(MIN_SCALE + (1f - MIN_SCALE) * enterPercent);
    }

    /**
     * Both axes use the same factor, so the text keeps its proportions around the view's pivot.
     */
    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
