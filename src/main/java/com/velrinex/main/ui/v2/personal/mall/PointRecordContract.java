/*
 * The view receives each page of point records with its page number and the total page count, plus
 * the current balance. The presenter exposes separate loads for the records and for the balance.
 */
package com.velrinex.main.ui.v2.personal.mall;

import com.velrinex.main.entity.PointRecordList;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

/**
 * Description: 积分记录
 */

interface PointRecordContract {

    interface IView extends IMVPView {
        void showPointDetail(List<PointRecordList.PointBean> data, int pageNum, int totalPages);

        void showCurrentPoint(int point);
    }

    interface IPresenter extends IMVPPresenter {
        void getPointRecord();

        void getCurrentPoint();
    }

}
