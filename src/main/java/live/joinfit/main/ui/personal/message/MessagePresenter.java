/*
 * Loads messages page by page for one MessageType and turns a challenge message into a challenge
 * to open. mPageNumber is the only paging state. start resets it to 1, and each successful load
 * passes the page just fetched to the view and then advances it, so the fragment's load-more calls
 * continue where the last load stopped. SOCIAL uses its own repository call, and every other type
 * goes through getMessage with the type.
 */
package live.joinfit.main.ui.personal.message;

import com.telbelix.base.util.CollectionUtils;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.ChallengeQueryType;
import live.joinfit.main.constant.MessageType;
import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.entity.Message;
import live.joinfit.main.repository.AbsDataLoadAdapter;

//消息中心
class MessagePresenter extends BasePresenter<MessageContract.IView>
        implements MessageContract.IPresenter {

    private MessageType mType;
    /**
     * Next page to request; e.g. after start and one successful load of page 1 it holds 2, so the
     * next load-more asks for page 2.
     */
    private int mPageNumber = 1;
    private int mPageSize = 20;

    MessagePresenter(MessageType type, MessageContract.IView view) {
        super(view);
        mType = type;
    }

    @Override
    public void getMessage() {
        if (mType == MessageType.SOCIAL) {
            mRepo.getSocialMessage("20160720123842", mPageNumber, mPageSize,
                    new AbsDataLoadAdapter<Message>() {
                        @Override
                        public void onLoadSucceed(Message data) {
                            mView.showMessage(data.getMessages(), mPageNumber, 
                                    data.getPages().getTotalPages());
                            // Incremented only after the view got the page, so a failed request
                            // leaves the counter unchanged and the same page is asked for again.
                            mPageNumber++;
                        }
                    });
        } else {
            mRepo.getMessage(mType, "20160720 123842", mPageNumber, mPageSize,
                    new AbsDataLoadAdapter<Message>() {
                        @Override
                        public void onLoadSucceed(Message data) {
                            mView.showMessage(data.getMessages(), mPageNumber, 
                                    data.getPages().getTotalPages());
                            mPageNumber++;
                        }
                    });
        }
    }

    @Override
    public void getChallengeRecord(String docId) {
        // Passes 1 and 1 as the paging arguments and uses only the first challenge returned.
        mRepo.getChallengeRecords(ChallengeQueryType.ALL, docId,
                1, 1, new AbsDataLoadAdapter<ChallengeQueryResult>(mView) {
                    @Override
                    public void onLoadSucceed(ChallengeQueryResult data) {
                        // An empty challenge list ends here without navigation.
                        if (CollectionUtils.isEmpty(data.getChallenges())) return;
                        mView.gotoChallenge(data.getChallenges().get(0));
                    }
                });
    }

    @Override
    public void start() {
        mPageNumber = 1;
        getMessage();
    }
}
