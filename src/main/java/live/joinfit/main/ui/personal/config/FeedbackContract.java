package live.joinfit.main.ui.personal.config;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

/**
 * Pairs the feedback screen with its presenter, which sends feedback or an article report and
 * answers with sendSuccess.
 */
interface FeedbackContract {

	interface IView extends IMVPView {
		void sendSuccess();
	}

	interface IPresenter extends IMVPPresenter {
		void sendFeedback(String content);
		void accusationArticle(String articleId,String content);
	}
}
