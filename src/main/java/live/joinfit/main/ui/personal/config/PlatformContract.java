package live.joinfit.main.ui.personal.config;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.PlatformBindInfo;

/**
 * Pairs the platform screen with its presenter, which loads the platform list and toggles a
 * binding. The view shows the list or refreshes one row.
 */
interface PlatformContract {

	interface IView extends IMVPView {
		void bindSuccess(int position);

		void showPlatformInfo(List<PlatformBindInfo.PlatformsBean> platforms);
	}

	interface IPresenter extends IMVPPresenter {
		void getPlatformBindInfo();
		void whenItemClicked(PlatformBindInfo.PlatformsBean bean,int position);
	}
}
