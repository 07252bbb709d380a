/*
 * Shows one coach's store, using a presenter built from the coach id in the launch intent. The
 * presenter supplies data through showStoreInfo and shows the edit button through whenEditable. It
 * calls whenError, after which this screen closes and, if the intent asked for it, opens the add
 * screen. Tapping the address opens a map at the stored coordinate, the call button dials the
 * stored contact, and edit opens StoreEditOptionActivity. The presenter is started again in
 * onRestart so the shown store is refreshed on return.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.IntentUtils;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.v2.user.coach.StoreInfo;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.MapUtils;
import live.joinfit.main.widget.AutoFitTextView;

public class StorePreviewActivity extends BaseActivity<StorePreviewContract.IPresenter> implements StorePreviewContract.IView {


    /**
     * Extra keys written by newIntent and read back by getPresenter and whenError.
     */
    private static final String KEY_COACH_ID = "COACH_ID";

    private static final String KEY_GOTO_CREATE = "GOTO_CREATE";

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.iv_store)
    ImageView mIvStore;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.btn_edit)
    Button mBtnEdit;
    @BindView(R.id.tv_store_description)
    TextView mTvStoreDescription;


    private StoreInfo mStoreInfo;

    /**
     * 联系方式
     */
    private String mContact;

    /**
     * Preview that only closes, without opening the add screen, when whenError is called.
     */
    public static Intent newIntent(String coachId) {

        return newIntent(coachId, false);
    }

    /**
     * @param gotoCreate 表示若无门店，是否跳转至新增门店
     */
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
    protected void initView() {

    }

    @Override
    public void showStoreInfo(final StoreInfo info) {
        mStoreInfo = info;

        // The store name is used both as the page title and as the name line.
        mTvHead.setText(info.getName());
        mTvStoreName.setText(info.getName());
        mTvAddress.setText(info.getAddress());

        // The contact is kept in its own field for the call button, which dials only when it is
        // non-empty.
        mContact = info.getContact();

        mTvStoreDescription.setText(info.getComment());


        // The image field may hold several comma-separated URLs and only the first is shown, so
        // "a.jpg,b.jpg" displays a.jpg.
        String[] urls = info.getImageUrl().split(",");
        ImageLoader.get(this).displayCenterCropImage(urls[0], mIvStore);

    }

    @Override
    public void whenEditable() {
        // Only this method makes the edit button visible in this class.
        mBtnEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void whenError(boolean gotoCreate) {
        // The flag is read from the launch intent; when it is set, the add screen opens before
        // this one closes, otherwise the screen simply closes.
        if (getIntent().getBooleanExtra(KEY_GOTO_CREATE, false)) {
            startActivity(StoreEditOptionActivity.newIntent());
        }

        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Starting the presenter again when the user returns to this screen reloads the store, so
        // changes made elsewhere are shown.
        mPresenter.start();
    }

    @Override
    protected StorePreviewContract.IPresenter getPresenter() {
        String coachId = getIntent().getStringExtra(KEY_COACH_ID);
        return new StorePreviewPresenter(this, coachId);
    }


    @OnClick({R.id.tv_address, R.id.ib_call, R.id.btn_edit})
    public void onClick(View view) {
        // Clicks that come before showStoreInfo has run are ignored, since every branch needs the
        // store.
        if (mStoreInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_edit:
                startActivity(StoreEditOptionActivity.newIntent(mStoreInfo));
                break;
            case R.id.tv_address:
                // The coordinate is "latitude,longitude", as the edit screen writes it; a value
                // that does not split into exactly two parts skips opening the map.
                String[] strings = mStoreInfo.getCoordinate().split(",");
                if (strings.length == 2) {
                    MapUtils.openMap(this, strings[0], strings[1], mStoreInfo.getAddress());
                }
                break;
            case R.id.ib_call:
                //联系方式
                if (!TextUtils.isEmpty(mContact)) {
                    startActivity(IntentUtils.getDialIntent(mContact));
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_store_preview;
    }


}
