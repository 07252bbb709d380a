package com.velrinex.main.ui.v2.personal.push;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 训练推送 Contract
 */
public interface TrainPushContract {

    /**
     * The view shows the time text and the weekday text, and keeps the day numbers for the picker.
     */
    interface IView extends IMVPView {
        /**
         * 显示推送时间
         *
         * @param time 推送时间
         */
        void showRemindingTime(String time);

        /**
         * 展示训练推送时间
         *
         * @param value 汉字
         * @param data  数字
         */
        void showTrainRemindingDate(String value, ArrayList<String> data);
    }

    interface IPresenter extends IMVPPresenter {
        /**
         * 获取训练推送时间
         */
        void getTrainRemindingDate();

        /**
         * 更改推送时间
         */
        void updateRemindingTime(int hour, int minute);

        /**
         * 更新训练推送时间
         *
         * @param numbers 执行推送的周数
         */
        void updateTrainRemindingDate(List<String> numbers);
    }
}
