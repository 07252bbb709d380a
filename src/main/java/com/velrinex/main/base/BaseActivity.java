package com.velrinex.main.base;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.MVPActivity;
import com.velrinex.main.util.KeyboardUtils;

/**
 * Base of the app's activities: the MVP activity of the base library; a touch outside the text
 * field being edited hides the keyboard, unless {@link #isHideKeyboardByTouch()} says not to.
 */
public abstract class BaseActivity<P extends IMVPPresenter> extends MVPActivity<P> {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isHideKeyboardByTouch()) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    KeyboardUtils.hideSoftInput(this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isHideKeyboardByTouch() {
        return true;
    }
}
