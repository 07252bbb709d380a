/*
 * Loads one equipment item's detail through the repository and turns its purchase URL into a view
 * intent. start calls getDetail. On success, getDetail stores the purchase URL in mJDUrl and
 * passes the detail to the view. parseJDIntent reads only that stored URL, so it returns null
 * until a load has succeeded.
 */
package live.joinfit.main.ui.v2.train.equipment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.v2.equipment.EquipmentDetail;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class EquipmentDetailPresenter extends BasePresenter<EquipmentDetailContract.IView> implements EquipmentDetailContract.IPresenter {

    //匹配京东商品ID
    private static final Pattern JD_PATTERN = Pattern.compile("/(\\d+).html");

    private String mEquipmentId;
    private String mJDUrl;

    EquipmentDetailPresenter (EquipmentDetailContract.IView mView, String equipmentId) {
        super(mView);
        mEquipmentId = equipmentId;
    }

    @Override
    public void start () {

        getDetail();

    }

    @Override
    public void getDetail () {

        mRepo.getEquipmentDetail(mEquipmentId, new AbsDataLoadAdapter<EquipmentDetail>() {
            @Override
            public void onLoadSucceed (EquipmentDetail data) {

                // The URL is stored before the view is updated, so a parseJDIntent call made from
                // showDetail already sees it.
                mJDUrl = data.getPurchaseUrl();
                mView.showDetail(data);

            }
        });

    }

    @Override
    public Intent parseJDIntent () {

        // TextUtils.isEmpty covers both a null URL and an empty one, so there is nothing to match.
        if (TextUtils.isEmpty(mJDUrl)) {

            return null;

        }

        Matcher matcher = JD_PATTERN.matcher(mJDUrl);
        // find matches the first occurrence anywhere in the URL, so text around the path does not
        // matter. A URL without such a segment falls through to null.
        if (matcher.find()) {

            Intent productIntent = new Intent();

            //参数部分
            String productJson =
                    "openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22" + matcher.group(1) + "%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D";
            productIntent.setAction(Intent.ACTION_VIEW);
            productIntent.setData(Uri.parse(productJson));

            return productIntent;

        }

        return null;

    }
}
