/*
 * Composes a circle post from text, picked photos and an optional location, then hands them to the
 * presenter for publishing. Photo and address pickers report back through onActivityResult, and
 * each is told apart by its own request code. The address result stores the POI and its prefix,
 * and the post button later passes both to doPost. Tapping the location asks for fine-location
 * permission and then asks the presenter to select an address. The presenter may locate first and
 * then calls selectAddress(lat, lng) back, which opens SelectAddressActivity with the current
 * area.
 */
package live.joinfit.main.ui.circle.post;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.ResUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.widget.PhotoLayout;

public class PostActivity extends BaseActivity<PostContract.IPresenter>
        implements PostContract.IView {
    /**
     * These two codes are how onActivityResult tells a photo-picker result from an address-picker
     * result.
     */
    private static final int REQ_CODE_PHOTO = 100;
    private static final int REQ_CODE_ADDRESS = 101;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.pl_content)
    PhotoLayout plContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * mAddress is the text currently shown and is sent as AREA to the address picker. The prefix
     * and POI are what the post actually carries.
     */
    private String mAddress;
    private String mAddressPrefix;
    private PoiItem mPoiItem;

    public static Intent newIntent() {
        Intent intent = new Intent();
        // The target is set by package and class name, resolved against this app's own package.
        intent.setClassName(BaseUtils.getAppPackageName(), PostActivity.class.getName());
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_post;
    }

    @Override
    protected void initView() {
        tvRight.setText(R.string.circle_post);
        tvRight.setTextColor(ResUtils.getColor(R.color.colorPrimary));
        tvRight.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_close_999);
        plContent.setDownloadable(false);
        // The photo layout starts its picker with REQ_CODE_PHOTO, so that picker's result comes
        // back into the photo branch below.
        plContent.setReqCode(REQ_CODE_PHOTO);
        etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is consumed once the text already fills its maximum number of lines, which
                // blocks further line breaks. All other keys pass through.
                return keyCode == KeyEvent.KEYCODE_ENTER && etContent.getLineCount() >= etContent.getMaxLines();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored, so the previous photos and address stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_PHOTO:
                    plContent.resolveSelect(data);
                    break;
                case REQ_CODE_ADDRESS:
                    mPoiItem = data.getParcelableExtra("POI");
                    mAddressPrefix = data.getStringExtra("ADDRESS_PREFIX");
                    // A result with no POI is treated as a choice to hide the location, and it is
                    // shown as such.
                    if (mPoiItem == null) {
                        showNoAddress();
                    } else {
                        showAddress(mPoiItem.getTitle());
                    }
                    break;
            }
        }
    }

    @Override
    protected PostContract.IPresenter getPresenter() {
        return new PostPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The presenter, not this screen, rejects empty text or an empty photo list.
                mPresenter.doPost(etContent.getText().toString(),
                        plContent.getStringData(),
                        mAddressPrefix,
                        mPoiItem);
                break;
            case R.id.tv_location:
                // The permission subscription is registered with the activity's disposables.
                addDisposable(new RxPermissions(this)
                        .request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                mPresenter.selectAddress();
                            }
                        }));
                break;
        }
    }

    @Override
    public void showAddress(String address) {
        tvLocation.setText(address);
        mAddress = address;
    }

    @Override
    public void showNoAddress() {
        tvLocation.setText("不显示位置");
        // Removes the text view's drawables, such as an icon, so only the plain label remains.
        tvLocation.setCompoundDrawables(null, null, null, null);
        // Set to empty so the address picker receives an empty AREA next time.
        mAddress = "";
    }

    @Override
    public void postSuccess() {
        showTips(getString(R.string.circle_post_success));
        finish();
    }

    @Override
    public void selectAddress(double latitude, double longitude) {
        Bundle bundle = new Bundle();
        bundle.putDouble("LATITUDE", latitude);
        bundle.putDouble("LONGITUDE", longitude);
        bundle.putString("AREA", mAddress);
        // The coordinates and the current area travel in the bundle, and the picker's result
        // returns under REQ_CODE_ADDRESS.
        startActivityForResult(SelectAddressActivity.class, bundle, REQ_CODE_ADDRESS);
    }

    @Override
    public void waiting() {
        // Shown while the presenter locates the device. Both of the presenter's locate callbacks
        // hide it.
        showProgress(R.string.common_waiting);
    }
}
