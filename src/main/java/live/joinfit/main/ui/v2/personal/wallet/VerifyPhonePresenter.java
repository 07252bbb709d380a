/*
 * Requests an SMS code, runs a 60-second resend countdown, and checks the entered code with the
 * repository. A code can only be checked after a request has succeeded in this presenter. A passed
 * check tells the view to move on.
 */
package live.joinfit.main.ui.v2.personal.wallet;

import android.text.TextUtils;

import com.telbelix.base.util.ResUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import live.joinfit.main.R;
import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.v2.user.wallet.VerifyResult;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.ConvertUtils;

/**
 * 短信验证码校验 Presenter
 */

class VerifyPhonePresenter
        extends BasePresenter<VerifyPhoneContract.IView>
        implements VerifyPhoneContract.IPresenter {

    /**
     * Set only after a code request succeeds and never reset; verify() refuses to run until it is
     * true.
     */
    private boolean mSentVerify = false;

    VerifyPhonePresenter(VerifyPhoneContract.IView iRegisterView) {
        super(iRegisterView);
    }


    @Override
    public void start() {
        // Filling in the masked phone is the only start-up work.
        maskPhone();
    }

    @Override
    public void getVerifyCode() {
        mRepo.getVerifyCode(getUserLoginId(), false, new AbsDataLoadAdapter<CommonResult>() {
            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                mSentVerify = true;

                startCountDown();
            }
        });
    }

    private void startCountDown() {
        // interval(0, 1s) emits 0, 1, 2… starting at once, take(60) keeps 0 to 59, and map turns
        // each value into 59 minus it, so the view sees 59 down to 0 over about 59 seconds.
        addDisposable(Observable.interval(0, 1, TimeUnit.SECONDS).take(60).map(
                new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 59 - aLong;
                    }
                }
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // observeOn moves ticks to the main thread, since interval emits on a
                        // background scheduler. At 0 the button is re-enabled; any other value,
                        // such as 42, is shown as the remaining time and keeps the button
                        // disabled.
                        if (aLong == 0) {
                            mView.setGetVerifyButtonEnable(true);
                        } else {
                            mView.showTimeCountDown(ResUtils.getString(
                                    R.string.register_count_down_remain, aLong));
                            mView.setGetVerifyButtonEnable(false);
                        }
                    }
                })
        );
    }

    @Override
    public void verify(String code) {
        // This is checked before the code text, so an unrequested code gets the not-sent tip even
        // if a code was typed.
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
            public void onLoadSucceed(VerifyResult verifyResult) {
                String resultCode = verifyResult.getCheckResult();
                // Only the result code "1" counts as a pass; anything else, including null, shows
                // the wrong-code tip.
                if ("1".equals(resultCode)) {
                    mView.verifySuccess();
                } else {
                    mView.showTips("验证码错误");
                }
            }
        });
    }

    @Override
    public void maskPhone() {
        mView.showMaskedPhone(ConvertUtils.getMaskedPhone());
    }
}
