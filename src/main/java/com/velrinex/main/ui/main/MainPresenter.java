package com.velrinex.main.ui.main;

import com.telbelix.base.mvp.IMVPView;
import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.UnreadMessageCount;
import com.velrinex.main.event.UnreadMessageEvent;
import com.velrinex.main.repository.AbsDataLoadAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for the unread message counts each time the main screen comes back or shows the personal
 * tab, and hands them to the screens that show them as an {@link UnreadMessageEvent}.
 */
class MainPresenter extends BasePresenter<IMVPView> {

    MainPresenter(IMVPView view) {
        super(view);
    }

    @Override
    public void start() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getUnreadMessageCount();
    }

    void getUnreadMessageCount() {
        mRepo.getUnreadMessageCount(new AbsDataLoadAdapter<UnreadMessageCount>() {
            @Override
            public void onLoadSucceed(UnreadMessageCount result) {
                // The IM service's own unread count is not kept by this app.
                EventBus.getDefault().post(new UnreadMessageEvent(result, 0));
            }
        });
    }
}
