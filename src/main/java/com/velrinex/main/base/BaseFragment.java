package com.velrinex.main.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.MVPFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: the MVP fragment of the base library; a fragment that returns true
 * from {@link #isRegisterEventBus()} receives EventBus events while it exists.
 */
public abstract class BaseFragment<P extends IMVPPresenter> extends MVPFragment<P> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected boolean isRegisterEventBus() {
        return false;
    }
}
