/*
 * Lets a coach add a new store or edit an existing one; the mode depends on whether the launching
 * intent carried a StoreInfo. Tapping a row opens a text editor, a map picker or a single-image
 * chooser. onActivityResult shows the returned value and passes it to the presenter as
 * Option/value pairs. In add mode the presenter collects the values until the save button calls
 * commitAdd. In edit mode each returned value is handed over at once, and either success callback
 * opens StorePreviewActivity for the coach id and closes this screen.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.CollectionUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.v2.user.coach.StoreInfo;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.PictureSelectorUtils;
import live.joinfit.main.widget.AutoFitTextView;

/**
 * 健身房的编辑
 */
public class StoreEditOptionActivity extends BaseActivity<StoreEditOptionContract.IPresenter>
        implements StoreEditOptionContract.IView {

    /**
     * Extra key that the second newIntent uses to store the StoreInfo and that initPreData uses to
     * read it back.
     */
    private static final String KEY_STORE_INFO = "STORE_INFO";

    /**
     * Request codes that onActivityResult uses to tell which editor or picker returned; they only
     * need to differ from one another.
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

    /**
     * 若为null，则表示新增门店
     */
    private StoreInfo mStoreInfo;


    /**
     * Intent with no StoreInfo extra, so initPreData leaves mStoreInfo null and the screen opens
     * in add mode.
     */
    public static Intent newIntent() {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), StoreEditOptionActivity.class.getName());
        return intent;
    }

    /**
     * Intent carrying the store as a Parcelable, which puts the screen in edit mode.
     */
    public static Intent newIntent(StoreInfo info) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), StoreEditOptionActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_STORE_INFO, info);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        // A missing extra gives null here, which initView, getPresenter and onViewClick all treat
        // as add mode.
        mStoreInfo = intent.getParcelableExtra(KEY_STORE_INFO);
    }

    @Override
    protected void initView() {
        // The right-hand save button is made visible only in add mode; in edit mode values are
        // sent field by field instead.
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
        // The presenter receives the mStoreInfo that is current at this point, so assigning a
        // blank StoreInfo later in onViewClick does not move the presenter out of add mode.
        return new StoreEditOptionPresenter(this, mStoreInfo);
    }

    @Override
    public void addSuccess(String coachId) {
        showTips("添加成功");
        // Both success paths replace this screen with the preview for the coach id the presenter
        // returns.
        startActivity(StorePreviewActivity.newIntent(coachId));
        finish();
    }

    @Override
    public void updateSuccess(String coachId) {

        showTips("更新成功");

        startActivity(StorePreviewActivity.newIntent(coachId));
        finish();
    }

    @Override
    public void showStoreInfo(StoreInfo info) {
        ImageLoader.get(this).displayCenterCropImage(info.getImageUrl(), mIvStorePicture);
        mTvStoreName.setText(info.getName());
        mTvStoreAddress.setText(info.getAddress());
        mTvStoreContact.setText(info.getContact());
        mTvStoreDescription.setText(info.getComment());
    }

    @OnClick({R.id.tv_right, R.id.ll_store_picture, R.id.ll_store_name, R.id.ll_store_address, R.id.ll_store_contact, R.id.ll_store_description})
    public void onViewClick(View v) {

        // A blank StoreInfo lets the editor launches below read the current name, contact and
        // comment without a null check; nothing here fills its fields.
        if (mStoreInfo == null) {
            mStoreInfo = new StoreInfo();
        }

        switch (v.getId()) {
            case R.id.ll_store_picture:
                PictureSelectorUtils.startSingleChoose(this, REQ_PICTURE);
                break;
            case R.id.ll_store_name:
                startActivityForResult(StoreEditActivity.newIntent(StoreEditOptionContract.IPresenter.Option.NAME, mStoreInfo.getName()), REQ_NAME);
                break;
            case R.id.ll_store_address:
                // The map picker receives only the ADDRESS title, not the address currently shown.
                startActivityForResult(MapPickerActivity.newIntent(StoreEditOptionContract.IPresenter.Option.ADDRESS.getDescription()), REQ_ADDRESS);
                break;
            case R.id.ll_store_contact:
                startActivityForResult(StoreEditActivity.newIntent(StoreEditOptionContract.IPresenter.Option.CONTACT, mStoreInfo.getContact()), REQ_CONTACT);
                break;
            case R.id.ll_store_description:
                startActivityForResult(StoreEditActivity.newIntent(StoreEditOptionContract.IPresenter.Option.COMMENT, mStoreInfo.getComment()), REQ_COMMENT);
                break;
            case R.id.tv_right:
                // commitAdd checks that every option has a value before anything is posted.
                mPresenter.commitAdd();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, are ignored, so nothing is shown or sent.
        if (resultCode == Activity.RESULT_OK && data != null) {

            if (requestCode == REQ_ADDRESS) {
                // The picker returns a LatLng and an address text. The coordinate is stored as
                // "latitude,longitude", so 30.25 and 120.16 become "30.25,120.16", which
                // StorePreviewActivity later splits on the comma.
                LatLng latLng = data.getParcelableExtra("RET_LATLNG");
                String coordinate = latLng.latitude + "," + latLng.longitude;
                // Address and coordinate go in a single commit, so in edit mode they travel in one
                // update request.
                mPresenter.commit(new Pair<>(StoreEditOptionContract.IPresenter.Option.ADDRESS, data.getStringExtra("RET_ADDRESS")),
                        new Pair<>(StoreEditOptionContract.IPresenter.Option.COORDINATE, coordinate));

                mTvStoreAddress.setText(data.getStringExtra("RET_ADDRESS"));

            } else if (requestCode == REQ_PICTURE) {
                // Only the first chosen media is uploaded, and its local file is displayed at
                // once, before the upload finishes.
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                if (!CollectionUtils.isEmpty(medias)) {
                    mPresenter.uploadImage(medias.get(0));

                    ImageLoader.get(this).displayCenterCropImage(PictureSelectorUtils.getLocalMediaPath(medias.get(0)), mIvStorePicture);
                }

            } else {

                // Text editors return their result under RET_CONTENT; the request code decides
                // which option and which label it belongs to.
                String content = data.getStringExtra("RET_CONTENT");

                StoreEditOptionContract.IPresenter.Option option;
                switch (requestCode) {
                    case REQ_COMMENT:
                        option = StoreEditOptionContract.IPresenter.Option.COMMENT;
                        mTvStoreDescription.setText(content);
                        break;
                    case REQ_CONTACT:
                        option = StoreEditOptionContract.IPresenter.Option.CONTACT;
                        mTvStoreContact.setText(content);
                        break;
                    case REQ_NAME:
                        option = StoreEditOptionContract.IPresenter.Option.NAME;
                        mTvStoreName.setText(content);
                        break;
                    default:
                        // An unrecognised request code returns without showing or committing
                        // anything.
                        return;
                }
                mPresenter.commit(new Pair<>(option, content));
            }

        }
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_store_edit_option;
    }
}
