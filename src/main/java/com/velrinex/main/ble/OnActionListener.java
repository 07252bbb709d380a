package com.velrinex.main.ble;

/**
 * Training-session callbacks: onActionComplete per action, onActionDone after all actions,
 * onFinish with totals.
 */
public interface OnActionListener {

    void onStart();

    void onFailure(String message);

    /**
     * 某动作完成了
     * @param restTime 休息时间
     * @param index 动作的index
     * @param count 完成这个动作总共运动的数量
     * @param tag 动作的标识
     * @param type ActionData.TYPE_PLAN、TYPE_CHALLENGE
     */
    void onActionComplete(int restTime, int index, int count, int tag, int type);

    /**
     * 所有动作结束
     */
    void onActionDone();

    /**
     * 这个设备当前训练结束
     *
     * @param species 此次训练总动作种类
     * @param times   此次训练总时长
     * @param count   此次训练完成数量
     */
    void onFinish(int species, int times, int count, int type);

    /**
     * 次数统计
     */
    void onCount(int count);
}
