/*
 * Form for the receiver address of one exchange deal. initPreData reads the deal id, getPresenter
 * passes it to ReceiverPresenter, and the presenter fills the form through showReceiverInfo and
 * reports a finished save through saveSuccess. The save text collects all six fields and hands
 * them to the presenter, which checks them before sending.
 */
package com.velrinex.main.ui.personal.mall.receiver;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.ReceiverInfo;
import com.velrinex.main.widget.AutoFitTextView;

/**
 * Receiver address of one exchange deal, whose id comes under "DEAL_ID". The form starts with the
 * address saved last time; a successful save returns RESULT_OK and closes the screen.
 */
public class ReceiverActivity extends BaseActivity<ReceiverPresenter> implements ReceiverContract.IView {
    public static final String KEY_DEAL_ID = "DEAL_ID";

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_receiver_phone)
    EditText etReceiverPhone;
    @BindView(R.id.et_receiver_province)
    EditText etReceiverProvince;
    @BindView(R.id.et_receiver_city)
    EditText etReceiverCity;
    @BindView(R.id.et_receiver_district)
    EditText etReceiverDistrict;
    @BindView(R.id.et_receiver_address)
    EditText etReceiverAddress;

    private String mDealId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_mall_receiver;
    }

    @Override
    protected void initPreData(Intent intent) {
        // This is null when the extra is absent, and it is passed to the presenter unchanged.
        mDealId = intent.getStringExtra(KEY_DEAL_ID);
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.receiver);
        tvRight.setText(R.string.receiver_save);
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected ReceiverPresenter getPresenter() {
        // mDealId comes from initPreData, so that must run before the presenter is built.
        return new ReceiverPresenter(this, mDealId);
    }

    @Override
    public void showReceiverInfo(ReceiverInfo info) {
        // The setters map the entity's names onto the form: shipment person to the name field,
        // contact tel to the phone field, and shipment address to the street line.
        etReceiverName.setText(info.getShipmentPerson());
        etReceiverPhone.setText(info.getContactTel());
        etReceiverProvince.setText(info.getProvinceName());
        etReceiverCity.setText(info.getCityName());
        etReceiverDistrict.setText(info.getDistrictName());
        etReceiverAddress.setText(info.getShipmentAddress());
    }

    @Override
    public void saveSuccess() {
        showTips("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The arguments follow the presenter's order (person, province, city, district,
                // address, phone). The phone field therefore goes last even though it is declared
                // second here, and swapping them would send values under the wrong parameters.
                mPresenter.saveReceiverInfo(getString(etReceiverName), getString(etReceiverProvince),
                        getString(etReceiverCity), getString(etReceiverDistrict),
                        getString(etReceiverAddress), getString(etReceiverPhone));
                break;
        }
    }
}
