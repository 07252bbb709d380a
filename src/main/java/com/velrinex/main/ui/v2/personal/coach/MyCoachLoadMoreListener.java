/*
 * Forwards the adapter's load-more requests to the activity's presenter, which fetches the next
 * page.
 */
package com.velrinex.main.ui.v2.personal.coach;

import com.chad.library.adapter.base.BaseQuickAdapter;

class MyCoachLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    private final MyCoachActivity activity;

    MyCoachLoadMoreListener(MyCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.getPresenter().getCoaches();
    }
}
