/*
 * Base support Fragment that acts as the IMVPView by forwarding every tip, dialog and progress
 * call to the host, which onAttach casts to MVPActivity. onCreateView inflates the content view
 * once and reuses it, binds it, reads arguments and obtains the presenter. onViewCreated then runs
 * initView and starts the presenter. With lazy loading enabled, the start is held back until
 * setUserVisibleHint reports the fragment visible. onDestroyView detaches the presenter, unbinds
 * views and disposes collected subscriptions.
 */
package com.telbelix.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telbelix.base.R;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog.OnSweetClickListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 在 {@link Fragment} 中使用 {@link IMVPPresenter} <p/>
 * <p/>
 */
public abstract class MVPFragment<P extends IMVPPresenter> extends Fragment implements IMVPView {

    protected View mContentView;
    protected View mEmptyView;

    protected P mPresenter;
    protected Unbinder mUnbinder;
    /**
     * Copied from getIsLazyLoad in each onCreateView. mIsLoaded records that the presenter was
     * started and is never reset here, so setUserVisibleHint starts it at most once per instance.
     */
    private boolean mIsLazyLoad = false;
    private boolean mIsLoaded = false;

    private MVPActivity mAttachedActivity;

    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Nullable
    public P getPresenterImpl() {
        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
        return mPresenter;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not an MVPActivity throws ClassCastException here; all view feedback
        // below depends on this reference.
        mAttachedActivity = (MVPActivity) context;
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        // The content view survives onDestroyView in this field, so a later onCreateView reuses it
        // instead of inflating again.
        if (mContentView == null) {
            mContentView = inflater.inflate(getLayoutRes(), container, false);
        }
        mIsLazyLoad = getIsLazyLoad();
        // A reused view may still sit in its old container. A view can have only one parent, so it
        // is removed before being returned.
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        if (parent != null) {
            parent.removeView(mContentView);
        }
        // Rebinds on every call because onDestroyView unbinds.
        mUnbinder = ButterKnife.bind(this, mContentView);

        if (getArguments() != null) {
            initArguments(getArguments());
        }

        // Reuses the cached presenter if one exists; the presenter receives CREATE_VIEW on each
        // view creation.
        mPresenter = getPresenterImpl();
        if (mPresenter != null) {
            mPresenter.onCreateView();
        }

        return mContentView;
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        if (mPresenter != null) {
            // Starts at once unless the fragment is lazy and not yet visible. A lazy fragment
            // created off screen with a false hint waits for setUserVisibleHint(true).
            if (!mIsLazyLoad || getUserVisibleHint()) {
                mPresenter.start();
                mIsLoaded = true;
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the fragment is added or before its presenter exists. In that
        // case nothing starts here, and onViewCreated decides later from the stored hint.
        if (isVisibleToUser && isAdded() && mIsLazyLoad && !mIsLoaded && mPresenter != null) {
            mPresenter.start();
            mIsLoaded = true;
        }
    }

    /**
     * @param rv         recyclerview for get layoutmanager
     * @param emptyTitle empty view content text
     */
    protected void initEmptyView(RecyclerView rv, String emptyTitle) {
        // Works like the activity version but uses getActivity as context. The view is inflated
        // once against rv, so its params are RecyclerView.LayoutParams.
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_rv_empty, rv, false);
        }
        TextView emptyTv = ButterKnife.findById(mEmptyView, R.id.tv_empty);
        emptyTv.setText(emptyTitle);
    }

    protected void initEmptyView(RecyclerView rv, String emptyTitle, int width, int height) {
        initEmptyView(rv, emptyTitle);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mEmptyView
                .getLayoutParams();
        params.width = width;
        params.height = height;
        mEmptyView.setLayoutParams(params);
    }

    protected void addDisposable(Disposable... disposables) {
        // Unlike the activity, a null composite is replaced here. Disposables added after
        // onDestroyView therefore go into a fresh composite, which the next onDestroyView
        // disposes.
        if (mDisposables == null || mDisposables.isDisposed()) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.addAll(disposables);
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter gets DESTROY_VIEW before detachView clears its view; the mPresenter field
        // itself is kept.
        if (mPresenter != null) {
            mPresenter.onDestroyView();
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        if (mDisposables != null) {
            if (mDisposables.size() > 0 && !mDisposables.isDisposed()) {
                mDisposables.dispose();
            }
        }
        // Setting the field to null makes the next addDisposable create a new composite.
        mDisposables = null;

    }

    protected void startActivity(Class<? extends Activity> cls) {
        // Intents are built with the attached activity as context.
        startActivity(new Intent(getThis(), cls));
    }

    protected void startActivity(Class<? extends Activity> cls, Bundle bundle) {
        startActivity(new Intent(getThis(), cls).putExtras(bundle));
    }

    protected void startActivity(
            @NonNull Class<? extends Activity> cls,
            @NonNull Bundle intentBundle,
            @NonNull Bundle sharedViewBundle) {
        Intent intent = new Intent(getThis(), cls);
        intent.putExtras(intentBundle);
        startActivity(intent, sharedViewBundle);
    }

    protected void startActivityForResult(Class<? extends Activity> cls, int requestCode) {
        startActivityForResult(new Intent(getThis(), cls), requestCode);
    }

    protected void startActivityForResult(Class<? extends Activity> cls, Bundle bundle, int
            requestCode) {
        startActivityForResult(new Intent(getThis(), cls).putExtras(bundle), requestCode);
    }

    @Override
    public void showTips(String tips) {
        mAttachedActivity.showTips(tips);
    }

    @Override
    public void showTips(int tips) {
        mAttachedActivity.showTips(tips);
    }

    @Override
    public void showTipsLong(String tipsLong) {
        mAttachedActivity.showTipsLong(tipsLong);
    }

    @Override
    public void showTipsLong(int tipsLong) {
        mAttachedActivity.showTipsLong(tipsLong);
    }

    @Override
    public void showDialog(String msg, OnSweetClickListener onConfirmAction) {
        // Defaults come from this fragment's string resources. Every overload ends in the
        // activity's dialog, so the fragment and its host share one dialog.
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
    public void showDialog(String msg, String confirmText, OnSweetClickListener
            onConfirmAction, String cancelText, OnSweetClickListener onCancelAction) {
        mAttachedActivity.showDialog(msg, confirmText, onConfirmAction, cancelText, onCancelAction);
    }

    @Override
    public void showProgress(String tips) {
        // Progress calls reach the host's single progress dialog, so a fragment and its activity
        // show and hide the same one.
        mAttachedActivity.showProgress(tips);
    }

    @Override
    public void showProgress(int tips) {
        mAttachedActivity.showProgress(tips);
    }

    @Override
    public void changeProgressToError(String errMsg) {
        mAttachedActivity.changeProgressToError(errMsg);
    }

    @Override
    public void changeProgressToError(int errMsg) {
        mAttachedActivity.changeProgressToError(errMsg);
    }

    @Override
    public void hideProgress() {
        mAttachedActivity.hideProgress();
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
        // True only when the host is neither finishing nor destroyed and this fragment is added.
        return mAttachedActivity.isActive() && isAdded();
    }

    @Override
    public MVPActivity getThis() {
        return mAttachedActivity;
    }

    @ColorRes
    @Override
    public int getStatusColor() {
        return R.color.status_color;
    }

    /**
     * called before setContentView.
     */
    @CallSuper
    @Override
    public void doBeforeSetContentView() {

    }

    /**
     * if need lazy load, return true
     *
     * @return false
     */
    protected boolean getIsLazyLoad() {
        return false;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract P getPresenter();

    protected abstract void initView();

    /**
     * Called from onCreateView only when arguments are set, before the presenter is obtained.
     */
    protected void initArguments(Bundle bundle) {

    }

}
