/*
 * Creates a new coach store or edits an existing one, depending on whether a StoreInfo extra
 * arrived with the intent. Each row click opens a picker or a single-field editor for a result.
 * onActivityResult writes the returned value into the row and hands it to the presenter. The
 * presenter buffers values for a new store, or sends an update right away for an existing one.
 * mStoreInfo must be set by initPreData before getPresenter runs, because the presenter picks its
 * mode from that value. Either kind of success opens the store preview for the coach and closes
 * this screen.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.v2.user.coach.StoreInfo;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.PictureSelectorUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.CollectionUtils;

import java.util.List;

public class StoreEditOptionActivity extends BaseActivity<StoreEditOptionContract.IPresenter>
        implements StoreEditOptionContract.IView {


    /**
     * Extra key for the Parcelable StoreInfo; when it is absent the screen runs in create mode.
     */
    private static final String KEY_STORE_INFO = "STORE_INFO";

    /**
     * Request codes tell onActivityResult which editor returned, so each must be distinct.
     */
    private static final int REQ_NAME = 100;
    private static final int REQ_CONTACT = 101;
    private static final int REQ_COMMENT = 102;
    private static final int REQ_ADDRESS = 103;
    private static final int REQ_PICTURE = 104;

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;

    @BindView(R.id.tv_right)
    TextView mTvRight;

    @BindView(R.id.iv_store_picture)
    ImageView mIvStorePicture;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_store_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_store_contact)
    TextView mTvStoreContact;
    @BindView(R.id.tv_store_description)
    TextView mTvStoreDescription;

    private StoreInfo mStoreInfo;

    /**
     * Carries no store, so the screen opens in create mode.
     */
    public static Intent newIntent() {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), StoreEditOptionActivity.class.getName());
        return intent;
    }

    /**
     * Carries the store to edit, so the screen opens in edit mode and the presenter sends each
     * change immediately.
     */
    public static Intent newIntent(StoreInfo storeInfo) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), StoreEditOptionActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_STORE_INFO, storeInfo);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Called by the presenter's start only in edit mode, to fill every row from the existing
     * store.
     */
    @Override
    public void showStoreInfo(StoreInfo storeInfo) {
        ImageLoader.get(this).displayCenterCropImage(storeInfo.getImageUrl(), mIvStorePicture);
        mTvStoreName.setText(storeInfo.getName());
        mTvStoreAddress.setText(storeInfo.getAddress());
        mTvStoreContact.setText(storeInfo.getContact());
        mTvStoreDescription.setText(storeInfo.getComment());
    }

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        // Stays null when the screen was launched through the no-argument newIntent.
        mStoreInfo = intent.getParcelableExtra(KEY_STORE_INFO);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_store_edit_option;
    }

    /**
     * Opens the preview for the returned coach id and finishes, so pressing back from the preview
     * does not return to this form.
     */
    @Override
    public void addSuccess(String coachId) {
        showTips("添加成功");
        startActivity(StorePreviewActivity.newIntent(coachId));
        finish();
    }

    /**
     * In edit mode every accepted field update lands here, so one successful change closes the
     * form and shows the preview.
     */
    @Override
    public void updateSuccess(String coachId) {
        showTips("更新成功");
        startActivity(StorePreviewActivity.newIntent(coachId));
        finish();
    }

    @Override
    protected void initView() {
        // Only create mode shows the save button, because edit mode commits each field as soon as
        // it returns.
        if (mStoreInfo == null) {
            mTvHead.setText("新增门店信息");
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText("保存");
        } else {
            mTvHead.setText("编辑门店信息");
        }

    }

    @Override
    protected StoreEditOptionContract.IPresenter getPresenter() {
        // The presenter keeps the value it receives here; null puts it into buffering (create)
        // mode.
        return new StoreEditOptionPresenter(this, mStoreInfo);
    }

    @OnClick({R.id.ll_store_picture, R.id.ll_store_name, R.id.ll_store_address, R.id.ll_store_contact, R.id.ll_store_description,
            R.id.tv_right})
    public void onViewClick(View view) {
        // The placeholder only lets the editors below read current values without null checks. The
        // presenter still holds null, so it stays in create mode.
        if (mStoreInfo == null) {
            mStoreInfo = new StoreInfo();
        }
        switch (view.getId()) {
            case R.id.ll_store_picture:
                PictureSelectorUtils.startSingleChoose(this, REQ_PICTURE);
                break;
            case R.id.ll_store_name:
                startActivityForResult(StoreEditActivity.newIntent(StoreEditOptionContract.IPresenter.Option.NAME, mStoreInfo.getName()), REQ_NAME);
                break;
            case R.id.ll_store_address:
                // The map picker receives only the option's description as its title, not the
                // current address.
                startActivityForResult(MapPickerActivity.newIntent(StoreEditOptionContract.IPresenter.Option.ADDRESS.getDescription()), REQ_ADDRESS);
                break;
            case R.id.ll_store_contact:
                startActivityForResult(StoreEditActivity.newIntent(StoreEditOptionContract.IPresenter.Option.CONTACT, mStoreInfo.getContact()), REQ_CONTACT);
                break;
            case R.id.ll_store_description:
                startActivityForResult(StoreEditActivity.newIntent(StoreEditOptionContract.IPresenter.Option.COMMENT, mStoreInfo.getComment()), REQ_COMMENT);
                break;
            case R.id.tv_right:
                // The presenter checks that every option has a value before sending; a missing one
                // shows its tip instead.
                mPresenter.commitAdd();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (RESULT_OK == resultCode && data != null) {
            if (requestCode == REQ_ADDRESS) {
                LatLng latLng = data.getParcelableExtra("RET_LATLNG");
                // For example, latitude 30.5 and longitude 114.3 give "30.5,114.3"; the preview
                // screen splits this on the comma to open the map.
                String coordinate = latLng.latitude + "," + latLng.longitude;
                // Address and coordinate go in a single call, so in edit mode they travel together
                // in one update request.
                mPresenter.commit(
                        new Pair<>(StoreEditOptionContract.IPresenter.Option.ADDRESS, data.getStringExtra("RET_ADDRESS")),
                        new Pair<>(StoreEditOptionContract.IPresenter.Option.COORDINATE, coordinate));
                mTvStoreAddress.setText(data.getStringExtra("RET_ADDRESS"));

            } else if (requestCode == REQ_PICTURE) {
                // Only the first selection is used, matching the single-choice picker started for
                // REQ_PICTURE.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (!CollectionUtils.isEmpty(list)) {
                    // The upload result, not this local path, becomes the stored image URL; the
                    // local file is only shown as an immediate preview.
                    mPresenter.uploadImage(list.get(0));
                    ImageLoader.get(this).displayCenterCropImage(PictureSelectorUtils.getLocalMediaPath(list.get(0)), mIvStorePicture);
                }

            } else {
                // The remaining request codes come from StoreEditActivity, which returns its text
                // under RET_CONTENT.
                String content = data.getStringExtra("RET_CONTENT");
                StoreEditOptionContract.IPresenter.Option option;
                switch (requestCode) {
                    case REQ_NAME:
                        option = StoreEditOptionContract.IPresenter.Option.NAME;
                        mTvStoreName.setText(content);
                        break;
                    case REQ_CONTACT:
                        option = StoreEditOptionContract.IPresenter.Option.CONTACT;
                        mTvStoreContact.setText(content);
                        break;
                    case REQ_COMMENT:
                        option = StoreEditOptionContract.IPresenter.Option.COMMENT;
                        mTvStoreDescription.setText(content);
                        break;
                    default:
                        // An unknown request code commits nothing.
                        return;
                }
                mPresenter.commit(new Pair<>(option, content));
            }
        }
    }
}
