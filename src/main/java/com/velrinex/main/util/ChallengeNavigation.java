/*
 * Picks the screen to open for a challenge from its status, whether it came from the current user
 * and whether that user's action time is still zero. Most targets come from the activities' own
 * intent factories; the detail intent is built here with an explicit class name and the challenge
 * as a Parcelable.
 */
package com.velrinex.main.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velrinex.main.constant.ChallengeResultType;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.ui.train.challenge.DetailActivity;
import com.velrinex.main.ui.train.challenge.result.ResultActivity;
import com.velrinex.main.ui.train.challenge.result.UncompletedActivity;
import com.velrinex.main.ui.train.video.VideoActivity;
import com.telbelix.base.util.BaseUtils;

/**
 * 挑战导航，用于获取挑战对应页面的 Intent
 */

public class ChallengeNavigation {
    @Nullable
    public static Intent getIntent(ChallengeQueryResult.ChallengeBean challenge) {
        // A null status type throws NullPointerException from this switch; any status other than
        // the three cases falls through to null, so callers must check the result.
        switch (challenge.getChallengeStatusType()) {
            default:
                break;

            case READY:
                if (challenge.fromMe()) {
                    // For example, a READY challenge where fromMe is true and the action time is 0
                    // opens the video screen; with a nonzero time it opens the uncompleted screen.
                    return challenge.getMyActionTime() == 0 ? getVideoIntent(challenge) : getUncompletedIntent(challenge);
                } else {
                    return getDetailIntent(challenge);
                }

            case GOING:
                return challenge.getMyActionTime() == 0 ? getVideoIntent(challenge) : getUncompletedIntent(challenge);

            case FINISHED:
                // A refused finished challenge has no screen and yields null.
                if (challenge.getResultType() == ChallengeResultType.REFUSED) {
                    return null;
                } else {
                    return getResultIntent(challenge);
                }
        }

        return null;
    }

    @NonNull
    public static Intent getVideoIntent(ChallengeQueryResult.ChallengeBean challenge) {
        return VideoActivity.getChallengeIntent(challenge);
    }

    @NonNull
    public static Intent getUncompletedIntent(ChallengeQueryResult.ChallengeBean challenge) {
        return UncompletedActivity.getIntent(challenge);
    }

    @NonNull
    public static Intent getResultIntent(ChallengeQueryResult.ChallengeBean challenge) {
        return ResultActivity.getIntent(challenge);
    }

    @NonNull
    public static Intent getDetailIntent(ChallengeQueryResult.ChallengeBean challenge) {
        Intent detailIntent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putParcelable("CHALLENGE", challenge);
        detailIntent.setClassName(BaseUtils.getAppPackageName(), DetailActivity.class.getName());
        detailIntent.putExtras(bundle);

        return detailIntent;
    }

}
