package live.joinfit.main.ui.personal.config;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.Action;

/**
 * Pairs the video cache screen with its presenter, which loads caches, deletes a chosen list or
 * clears everything, and hands the view its item list.
 */
interface VideoCacheContract {

	interface IView extends IMVPView {
		void showItems(List<Action.ExerciseBean> list);
	}

	interface IPresenter extends IMVPPresenter {
		void getVideoCaches();

		void delete(List<Action.ExerciseBean> selectedData);

		void clearAll();
	}
}
