/*
 * Pairs the fee screen's view, which only reports success, with a presenter that takes the raw
 * amount text.
 */
package live.joinfit.main.ui.v2.personal.wallet;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface SetQueryAmountContract {

    interface IView extends IMVPView {

        void success();
    }

    interface IPresenter extends IMVPPresenter {

        void setQueryFee(String amount);
    }
}
