/*
 * Loads help questions from the repository and passes them to the view, starting with an
 * unfiltered request when the screen starts.
 */
package live.joinfit.main.ui.v2.personal;

import android.text.TextUtils;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.v2.user.HelperQuestionList;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class HelperPresenter extends BasePresenter<HelperContract.IView> implements HelperContract.IPresenter {

    HelperPresenter(HelperContract.IView baseView) {
        super(baseView);
    }

    @Override
    public void getQuestions(String question) {
        mRepo.getHelper(question, new AbsDataLoadAdapter<HelperQuestionList>() {
            @Override
            public void onLoadSucceed(HelperQuestionList questionList) {
                // An empty or null query marks the result as the full list; start() uses this by
                // passing an empty string.
                mView.showQuestions(questionList.getDatas(), TextUtils.isEmpty(question));
            }
        });
    }

    @Override
    public void start() {
        getQuestions("");
    }
}
