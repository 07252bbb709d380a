package com.velrinex.main.constant;

import com.velrinex.main.ui.v2.personal.profile.ProfileFragment2;

/**
 * Choices of the profile steps. The 1-based position of a choice is the value stored and sent for
 * it, so the order of each array must not change.
 */
public class ProfileOptions {

    /**
     * 健身目标 (targetType)
     */
    public static final ProfileFragment2.Option[] PROFILE_OPTIONS_2 = {
            new ProfileFragment2.Option("减脂", "降低体脂，身材更轻盈"),
            new ProfileFragment2.Option("增肌", "增加肌肉量，提升力量"),
            new ProfileFragment2.Option("塑形", "改善线条，身形更匀称"),
            new ProfileFragment2.Option("保持健康", "规律运动，保持好状态")
    };

    /**
     * 健身状况 (trainStatus)
     */
    public static final ProfileFragment2.Option[] PROFILE_OPTIONS_3 = {
            new ProfileFragment2.Option("新手", "很少或从未进行训练"),
            new ProfileFragment2.Option("有一定基础", "偶尔训练，每周一到两次"),
            new ProfileFragment2.Option("经常训练", "每周训练三次以上")
    };
}
