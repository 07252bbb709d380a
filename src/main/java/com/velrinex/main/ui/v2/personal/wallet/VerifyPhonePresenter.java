/*
 * Requests an SMS code for the logged-in user, runs a countdown that locks the code button, and
 * checks the entered code with the repository. mSentVerify is the shared state: only a successful
 * code request sets it, and verify refuses to reach the repository until then. start fills in the
 * masked phone number.
 */
package com.velrinex.main.ui.v2.personal.wallet;

import android.text.TextUtils;

import com.velrinex.main.R;
import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.v2.user.wallet.VerifyResult;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.ConvertUtils;
import com.telbelix.base.util.ResUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

class VerifyPhonePresenter extends BasePresenter<VerifyPhoneContract.IView>
        implements VerifyPhoneContract.IPresenter {

    /**
     * Once set, it stays true; nothing here resets it, so later verify calls skip the sent check.
     */
    private boolean mSentVerify = false;

    VerifyPhonePresenter(VerifyPhoneContract.IView view) {
        super(view);
    }

    @Override
    public void start() {
        maskPhone();
    }

    @Override
    public void getVerifyCode() {
        // The countdown starts only when the request succeeds, so after a failed request the
        // button stays usable.
        mRepo.getVerifyCode(getUserLoginId(), false, new AbsDataLoadAdapter<CommonResult>() {
            @Override
            public void onLoadSucceed(CommonResult data) {
                mSentVerify = true;
                startCountDown();
            }
        });
    }

    private void startCountDown() {
        // interval emits 0 to 59 and the map turns them into 59 down to 0. The first tick fires at
        // once and shows 59 with the button disabled; tick 59 maps to 0 about 59 seconds later and
        // re-enables it. The subscription is registered through addDisposable.
        addDisposable(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 60 - aLong - 1;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong == 0) {
                            VerifyPhonePresenter.this.mView.setGetVerifyButtonEnable(true);
                        } else {
                            VerifyPhonePresenter.this.mView.showTimeCountDown(
                                    ResUtils.getString(R.string.register_count_down_remain, aLong));
                            VerifyPhonePresenter.this.mView.setGetVerifyButtonEnable(false);
                        }
                    }
                }));
    }

    @Override
    public void verify(String code) {
        // The sent check comes first, so before any code is requested even empty input gets this
        // tip.
        if (!mSentVerify) {
            mView.showTips(R.string.register_have_not_verify);
            return;
        }

        if (TextUtils.isEmpty(code)) {
            mView.showTips("请输入验证码");
            return;
        }

        mRepo.checkVerifyCode(code, new AbsDataLoadAdapter<VerifyResult>(mView) {
            @Override
            public void onLoadSucceed(VerifyResult data) {
                // Only the check result "1" counts as accepted; any other value shows an error tip
                // and the screen stays.
                if ("1".equals(data.getCheckResult())) {
                    VerifyPhonePresenter.this.mView.verifySuccess();
                } else {
                    VerifyPhonePresenter.this.mView.showTips("验证码错误");
                }
            }
        });
    }

    @Override
    public void maskPhone() {
        mView.showMaskedPhone(ConvertUtils.getMaskedPhone());
    }
}
