/*
 * Base AppCompatActivity for the MVP screens. onCreate runs a fixed setup sequence: window flags,
 * layout, orientation, status color, registration with ActivityUtils, view binding, intent
 * reading, presenter creation, then the view and data hooks. Each later lifecycle callback is
 * forwarded to the presenter. It also serves as the IMVPView, showing toasts through ToastUtils
 * and reusing one confirm dialog and one progress dialog, which MVPFragment forwards its calls to.
 * onDestroy reverses the setup with presenter events and detach, disposal of collected
 * subscriptions, dialog dismissal, unbinding and deregistration.
 */
package com.telbelix.base.mvp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telbelix.base.R;
import com.telbelix.base.util.ActivityUtils;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.util.ToastUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog.OnSweetClickListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * base activity.
 * <p/>
 */
public abstract class MVPActivity<P extends IMVPPresenter> extends AppCompatActivity implements
        IMVPView {

    protected SweetAlertDialog mDialog;
    protected SweetAlertDialog mProgressDialog;

    protected P mPresenter;
    protected Unbinder mUnbinder;

    protected View mEmptyView;


    private CompositeDisposable mDisposables = new CompositeDisposable();

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any window feature or content is set, so subclasses can adjust the window
        // first.
        doBeforeSetContentView();

        // Title removal must be requested before setContentView, since Android rejects window
        // features once content is set; that is why this block comes first.
        if (isFullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                    .LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(getLayoutRes());
        setRequestedOrientation(getActivityOrientation());
        // The status color is applied only in window mode, because a full-screen window hides the
        // status bar.
        if (!isFullScreen()) {
            DisplayUtils.setStatusColor(this, getStatusColor());
        }
        // Registers this activity with ActivityUtils; onDestroy removes it again, so the two calls
        // must stay paired.
        ActivityUtils.addActivity(this);
        // Binding happens after setContentView so the annotated views exist; initPreData, initView
        // and the presenter all run after it and can use them.
        mUnbinder = ButterKnife.bind(this);

        initPreData(getIntent());

        // The presenter is created after initPreData, so getPresenter can use values read from the
        // intent; getPresenterImpl caches the result.
        mPresenter = getPresenterImpl();

        initView();

        // The presenter starts only after initView, so anything it pushes to the view finds the
        // views set up. A null presenter skips start and every later lifecycle forward.
        if (mPresenter != null) {
            mPresenter.start();
            mPresenter.onCreate();
        }

        initData();
    }

    /**
     * empty view.
     *
     * @param rv         recyclerview for get layoutmanager
     * @param emptyTitle empty view content text
     */
    protected void initEmptyView(RecyclerView rv, String emptyTitle) {
        // Falls back to a vertical LinearLayoutManager if none is set. The empty view is inflated
        // once with rv as parent but not attached, so it gets RecyclerView.LayoutParams. Later
        // calls only change its text, and the view stays in mEmptyView for subclasses to place.
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new LinearLayoutManager(this));
        }
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_rv_empty, rv, false);
        }
        TextView emptyTv = ButterKnife.findById(mEmptyView, R.id.tv_empty);
        emptyTv.setText(emptyTitle);
    }

    protected void initEmptyView(RecyclerView rv, String emptyTitle, int width, int height) {
        initEmptyView(rv, emptyTitle);
        // The cast holds because the view was inflated against the RecyclerView. Width and height
        // are raw layout values, such as MATCH_PARENT or a pixel count.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mEmptyView
                .getLayoutParams();
        params.width = width;
        params.height = height;
        mEmptyView.setLayoutParams(params);
    }

    @Override
    public MVPActivity getThis() {
        return this;
    }

    @ColorRes
    @Override
    public int getStatusColor() {
        return R.color.status_color;
    }

    protected void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void startActivity(Class<? extends Activity> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }


    /**
     * sharedViewBundle is passed to startActivity as the options bundle, separate from the intent
     * extras.
     */
    protected void startActivity(@NonNull Class<? extends Activity> cls, @NonNull Bundle
            intentBundle, @NonNull Bundle sharedViewBundle) {
        Intent intent = new Intent(getThis(), cls);
        intent.putExtras(intentBundle);
        startActivity(intent, sharedViewBundle);
    }

    protected void startActivityForResult(Class<? extends Activity> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    protected void startActivityForResult(Class<? extends Activity> cls, Bundle bundle, int
            requestCode) {
        startActivityForResult(new Intent(this, cls).putExtras(bundle), requestCode);
    }

    @Override
    public void showTips(String tips) {
        ToastUtils.showShortSafe(tips);
    }

    @Override
    public void showTips(int tips) {
        ToastUtils.showShortSafe(tips);
    }

    @Override
    public void showTipsLong(String tipsLong) {
        ToastUtils.showLongSafe(tipsLong);
    }

    @Override
    public void showTipsLong(int tipsLong) {
        ToastUtils.showLongSafe(tipsLong);
    }

    /**
     * The shorter overloads fill in defaults and all end in the five-argument version. For
     * example, showDialog(msg, action) gets common_cancel as cancel text, then common_confirm as
     * confirm text, then a null cancel listener.
     */
    @Override
    public void showDialog(String msg, OnSweetClickListener onConfirmAction) {
        showDialog(msg, onConfirmAction, getString(R.string.common_cancel));
    }

    @Override
    public void showDialog(String msg, OnSweetClickListener onConfirmAction, String cancelText) {
        showDialog(msg, getString(R.string.common_confirm), onConfirmAction, cancelText);
    }

    @Override
    public void showDialog(String msg, OnSweetClickListener onConfirmAction, OnSweetClickListener
            onCancelAction) {
        showDialog(msg, getString(R.string.common_confirm), onConfirmAction, getString(R.string
                .common_cancel), onCancelAction);
    }

    @Override
    public void showDialog(String msg, String confirmText,
                           OnSweetClickListener onConfirmAction, String cancelText) {
        showDialog(msg, confirmText, onConfirmAction, cancelText, null);
    }

    @Override
    public void showDialog(String msg, String confirmText, final OnSweetClickListener
            onConfirmAction, String cancelText, final OnSweetClickListener onCancelAction) {
        // One warning dialog is built on first use and then reused, and it is not cancelable by
        // back press or outside touch. Each call overwrites the text and both listeners, so a call
        // made while it is showing replaces the earlier content.
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .showCancelButton(true);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.setContentText(msg)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .setConfirmClickListener(onConfirmAction)
                .setCancelClickListener(onCancelAction)
                .show();
    }


    /**
     * Lazily creates the single progress dialog with the progress_dialog bar color; the back key
     * and outside touches do not cancel it.
     */
    private void checkProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            mProgressDialog.getProgressHelper().setBarColor(ResUtils.getColor
                    (R.color.progress_dialog));
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void showProgress(String tips) {
        checkProgress();
        // Resets the type because changeProgressToError may have switched this same dialog to an
        // error.
        mProgressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        mProgressDialog.setTitleText(tips);
        mProgressDialog.show();
    }

    @Override
    public void showProgress(int tips) {
        showProgress(getString(tips));
    }

    @Override
    public void changeProgressToError(String errMsg) {
        checkProgress();
        // Does nothing unless the progress dialog is showing. The error type stays until the next
        // showProgress resets it.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        mProgressDialog.setTitleText(errMsg);
    }

    @Override
    public void changeProgressToError(int errMsg) {
        changeProgressToError(getString(errMsg));
    }

    @Override
    public void hideProgress() {
        // Skips dismissal once the activity is finishing or destroyed.
        if (isActive() && mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    protected String getString(TextView textView) {
        // Returns an empty string for a null view and otherwise the trimmed text, so "  ab "
        // yields "ab".
        return textView == null ? "" : textView.getText().toString().trim();
    }

    protected void addDisposable(Disposable... disposables) {
        // After onDestroy sets mDisposables to null, added disposables are silently dropped. A
        // disposed composite is replaced, because a disposed CompositeDisposable disposes whatever
        // is added to it.
        if (mDisposables == null) {
            return;
        }
        if (mDisposables.isDisposed()) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.addAll(disposables);
    }

    @Override
    public void waiting() {
        showProgress(R.string.common_waiting);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    public boolean isActive() {
        return !isDestroyed() && !isFinishing();
    }

    @Nullable
    public P getPresenterImpl() {
        // Calls getPresenter only while no presenter is cached, so a null result makes the next
        // call ask again.
        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
        return mPresenter;
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    @CallSuper
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    @CallSuper
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    /**
     * 销毁dialog,presenter解绑,释放订阅
     */
    @CallSuper
    @Override
    protected void onDestroy() {
        // The presenter gets DESTROY before detachView clears its view, so lifecycle subscribers
        // still see the event. super.onDestroy runs last, after all cleanup.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter.detachView();
        }
        // Disposes the subscriptions added through addDisposable; setting the field to null
        // afterwards turns later addDisposable calls into no-ops.
        if (mDisposables.size() > 0 && !mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
        mDisposables = null;

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        ActivityUtils.removeActivity(this);
        super.onDestroy();
    }

    /**
     * called before setContentView.
     */
    @CallSuper
    @Override
    public void doBeforeSetContentView() {

    }

    /**
     * Applied in onCreate through setRequestedOrientation; defaults to portrait.
     */
    public int getActivityOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    protected abstract int getLayoutRes();

    protected abstract P getPresenter();

    /**
     * Hook that runs after view binding and before the presenter is created, and receives the
     * launching intent.
     */
    protected void initPreData(Intent intent) {

    }

    protected abstract void initView();

    /**
     * Last step of onCreate, run after the presenter has been started.
     */
    protected void initData() {

    }
}
