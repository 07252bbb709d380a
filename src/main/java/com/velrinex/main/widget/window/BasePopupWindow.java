/*
 * Shows a popup inflated from a layout resource, dims the host activity's window (or fades a bound
 * view) while it is open and restores it on dismissal. The constructor inflates the layout, wires
 * back-key and dismiss handling in init, and then calls the subclass's initView, where views are
 * found with getViewById. Both overridden show methods dim to 0.5 and fire the show listener
 * before the popup appears. Every dismiss listener this class installs restores alpha 1 before any
 * caller listener runs.
 */
package com.velrinex.main.widget.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

    protected Activity activity;
    protected View anchorView;
    /**
     * 动画执行View
     */
    protected View animationView;

    /**
     * These are used only when animationView is bound. init sets a 250 ms run and fill-after, so
     * the faded alpha holds after the run ends instead of snapping back.
     */
    private Animation pwShowAnimation = new AlphaAnimation(1.0f, 0.5f);
    private Animation pwHideAnimation = new AlphaAnimation(0.5f, 1.0f);
    private boolean changeAlpha = true;

    /**
     * initView runs here, before the subclass constructor body and its field initializers. Any
     * field assigned in initView must therefore have no initializer, or it would be reset
     * afterwards.
     */
    public BasePopupWindow(Activity activity, @LayoutRes int layoutResID, View anchorView, int width, int height) {
        super(View.inflate(activity, layoutResID, null), width, height, true);
        init(activity, anchorView);
        initView();
    }

    public void setChangeAlpha(boolean changeAlpha) {
        this.changeAlpha = changeAlpha;
    }

    public BasePopupWindow bindAnimationView(View view) {
        this.animationView = view;
        return this;
    }

    private void init(Activity activity, View anchorView) {
        getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back consumes the event and dismisses the popup; other keys return false so the
                // view handles them normally.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        this.anchorView = anchorView;
        this.activity = activity;

        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
            }
        });
        pwHideAnimation.setDuration(250);
        pwHideAnimation.setFillAfter(true);
        pwShowAnimation.setDuration(250);
        pwShowAnimation.setFillAfter(true);
    }

    @Override
    public void setOnDismissListener(final OnDismissListener onDismissListener) {
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1);
                onDismissListener.onDismiss();
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        changeAlpha(0.5f);
        if (mOnShowListener != null) {
            mOnShowListener.onShow(this);
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        changeAlpha(0.5f);
        if (mOnShowListener != null) {
            mOnShowListener.onShow(this);
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public interface OnShowListener {
        void onShow(PopupWindow popupWindow);
    }

    private OnShowListener mOnShowListener;

    public void setOnShowListener(OnShowListener listener) {
        mOnShowListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void changeAlpha(float alpha) {
        // Nothing happens when dimming is off or the activity is finishing or destroyed. Example:
        // changeAlpha(1f) starts pwHideAnimation when a view is bound; otherwise it writes alpha 1
        // to the window, and any value above 1 is clamped to 1.
        if (checkActivity() && activity.getWindow() != null && changeAlpha) {
            if (animationView != null) {
                animationView.startAnimation(alpha >= 1 ? pwHideAnimation : pwShowAnimation);
            } else {
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                layoutParams.alpha = alpha > 1 ? 1 : alpha;
                activity.getWindow().setAttributes(layoutParams);
            }
        }
    }


    private boolean checkActivity() {
        // isDestroyed exists only from API 17, so older devices check finishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isFinishing() && !activity.isDestroyed();
        } else {
            return !activity.isFinishing();
        }
    }

    /**
     * 子类初始化View
     */
    protected abstract void initView();

    /**
     * The result type is inferred from the assignment, so a view of another type fails there with
     * ClassCastException.
     */
    protected <VT extends View> VT getViewById(@IdRes int resId) {
        return this.getContentView().findViewById(resId);
    }
}
