/*
 * Gives the result screen a share request and no view callbacks.
 */
package live.joinfit.main.ui.train.plan;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface ResultContract {
	interface IPresenter extends IMVPPresenter {
		void doShare();
	}

	interface IView extends IMVPView {

	}
}
