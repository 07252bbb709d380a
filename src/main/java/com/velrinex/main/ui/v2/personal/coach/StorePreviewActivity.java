/*
 * Shows a coach's store, which the presenter loads for the coach id passed in the intent. The edit
 * button appears only when the presenter reports the store as editable. Tapping the address opens
 * a map at the stored coordinate, and the call button dials the store contact. When loading fails
 * the screen closes, first opening the create form if the launch flag asks for it. onRestart
 * reloads the data, so returning from the edit form shows current values.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.v2.user.coach.StoreInfo;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.MapUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.IntentUtils;

public class StorePreviewActivity extends BaseActivity<StorePreviewContract.IPresenter> implements StorePreviewContract.IView {

    private static final String KEY_COACH_ID = "COACH_ID";
    /**
     * When this flag is set, a load error opens the create form instead of only closing.
     */
    private static final String KEY_GOTO_CREATE = "GOTO_CREATE";

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.iv_store)
    ImageView mIvStore;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_store_description)
    TextView mTvStoreDescription;
    @BindView(R.id.btn_edit)
    Button mBtnEdit;

    private StoreInfo mStoreInfo;
    private String mContact;

    /**
     * Without the flag a load failure just closes the screen.
     */
    public static Intent newIntent(String coachId) {
        return newIntent(coachId, false);
    }

    public static Intent newIntent(String coachId, boolean gotoCreate) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), StorePreviewActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COACH_ID, coachId);
        bundle.putBoolean(KEY_GOTO_CREATE, gotoCreate);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void showStoreInfo(StoreInfo storeInfo) {
        // Kept so the click handlers can act on the loaded store.
        mStoreInfo = storeInfo;
        mTvHead.setText(storeInfo.getName());
        mTvStoreName.setText(storeInfo.getName());
        mTvAddress.setText(storeInfo.getAddress());
        // The contact is kept only for dialing; no view shows it.
        mContact = storeInfo.getContact();
        mTvStoreDescription.setText(storeInfo.getComment());

        // imageUrl may hold several comma-separated URLs and only the first is shown; a string
        // without a comma is used whole.
        String[] urls = storeInfo.getImageUrl().split(",");
        ImageLoader.get(this).displayCenterCropImage(urls[0], mIvStore);

    }

    @Override
    public void whenEditable() {
        mBtnEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void whenError(boolean noStore) {
        // The choice depends only on the launch flag.
        if (getIntent().getBooleanExtra(KEY_GOTO_CREATE, false)) {
            startActivity(StoreEditOptionActivity.newIntent());
        }
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on every return to this screen, for example after editing, so the shown data is
        // current.
        mPresenter.start();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_store_preview;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected StorePreviewContract.IPresenter getPresenter() {
        // The coach id comes from the extra set by newIntent.
        String coachId = getIntent().getStringExtra(KEY_COACH_ID);
        return new StorePreviewPresenter(this, coachId);
    }

    @OnClick({R.id.tv_address, R.id.ib_call, R.id.btn_edit})
    public void onClick(View view) {
        // Clicks are ignored until the first successful load has set the store.
        if (mStoreInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_edit:
                startActivity(StoreEditOptionActivity.newIntent(mStoreInfo));
                break;
            case R.id.tv_address:
                // The edit screen stores the coordinate as "lat,lng". For example "30.5,114.3"
                // splits into two parts, passed as latitude then longitude; any other part count
                // skips opening the map.
                String[] coordinates = mStoreInfo.getCoordinate().split(",");
                if (coordinates.length == 2) {
                    MapUtils.openMap(this, coordinates[0], coordinates[1], mStoreInfo.getAddress());
                }
                break;
            case R.id.ib_call:
                // Nothing is dialed when no contact is stored.
                if (!TextUtils.isEmpty(mContact)) {
                    startActivity(IntentUtils.getDialIntent(mContact));
                }
                break;
            default:
                break;
        }
    }
}
