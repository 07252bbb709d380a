/*
 * Loads the description for one DescriptionType from the repository on start and passes its
 * content text to the view.
 */
package live.joinfit.main.ui.personal.description;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.DescriptionType;
import live.joinfit.main.entity.Description;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class DescriptionPresenter extends BasePresenter<DescriptionContract.IView>
        implements DescriptionContract.IPresenter {

    private DescriptionType mDescriptionType;

    DescriptionPresenter(DescriptionContract.IView iView, DescriptionType type) {
        super(iView);
        mDescriptionType = type;
    }

    @Override
    public void start() {
        getDescription();
    }

    @Override
    public void getDescription() {
        // Only onLoadSucceed is overridden, so this class does nothing on failure, and a null
        // result would throw at getContent.
        mRepo.getDescription(mDescriptionType, new AbsDataLoadAdapter<Description>() {
            @Override
            public void onLoadSucceed(Description t) {
                mView.showDescription(t.getContent());
            }
        });
    }
}
