/*
 * Picks which challenge screen to open for a challenge item and builds its intent. Each target
 * activity's own intent factory does the building, except for the detail screen. Callers must
 * handle a null result, which means no screen applies.
 */
package live.joinfit.main.util;

import android.content.Intent;
import android.os.Bundle;

import com.telbelix.base.util.BaseUtils;

import live.joinfit.main.constant.ChallengeResultType;
import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.ui.train.challenge.DetailActivity;
import live.joinfit.main.ui.train.challenge.result.ResultActivity;
import live.joinfit.main.ui.train.challenge.result.UncompletedActivity;
import live.joinfit.main.ui.train.video.VideoActivity;

/**
 * Desc: 挑战导航辅助类
 */

public class ChallengeNavigation {
    public static Intent getIntent(ChallengeQueryResult.ChallengeBean bean) {
        switch (bean.getChallengeStatusType()) {
            case READY:
                if (bean.fromMe()) {
                    if (bean.getMyActionTime() == 0) {
                        return ChallengeNavigation.getVideoIntent(bean);
                    }
                    return ChallengeNavigation.getUncompletedIntent(bean);
                }
                return ChallengeNavigation.getDetailIntent(bean);
            case GOING:
                if (bean.getMyActionTime() == 0) {
                    return ChallengeNavigation.getVideoIntent(bean);
                }
                return ChallengeNavigation.getUncompletedIntent(bean);
            case FINISHED:
                if(bean.getResultType()==ChallengeResultType.REFUSED){
                    return null;
                }
                return ChallengeNavigation.getResultIntent(bean);
        }
        return null;
    }
    public static Intent getVideoIntent(ChallengeQueryResult.ChallengeBean bean) {
        return VideoActivity.getChallengeIntent(bean);
    }

    public static Intent getUncompletedIntent(ChallengeQueryResult.ChallengeBean bean) {
        return UncompletedActivity.getIntent(bean);
    }

    public static Intent getResultIntent(ChallengeQueryResult.ChallengeBean bean) {
        return ResultActivity.getIntent(bean);
    }

    /**
     * Uses an explicit component built from the app package name and the activity class, and
     * passes the challenge as a Parcelable under "CHALLENGE".
     */
    public static Intent getDetailIntent(ChallengeQueryResult.ChallengeBean bean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CHALLENGE", bean);

        intent.setClassName(BaseUtils.getAppPackageName(), DetailActivity.class.getName());
        intent.putExtras(bundle);
        return intent;
    }
}
