/*
 * Lists the locally cached action videos and deletes them, pairing each cache file name with its
 * ActionVideo record in Realm. One Realm instance is opened in the constructor and closed in
 * detachView, and every query here runs on it. start loads the list through getVideoCaches.
 * clearAll and a confirmed delete both remove files and Realm rows, then call getVideoCaches again
 * so the view shows what remains.
 */
package live.joinfit.main.ui.personal.config;

import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.datebase.ActionVideo;
import live.joinfit.main.entity.Action;
import live.joinfit.main.util.CacheUtils;

class VideoCachePresenter extends BasePresenter<VideoCacheContract.IView>
        implements VideoCacheContract.IPresenter {

    /**
     * Shared by every query in this presenter; it is closed in detachView, so these methods must
     * not be called after that.
     */
    private Realm mRealm;

    VideoCachePresenter(VideoCacheContract.IView iView) {
        super(iView);
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void start() {
        getVideoCaches();
    }

    @Override
    public void getVideoCaches() {
        String[] caches = CacheUtils.getVideoCaches();
        ArrayList<Action.ExerciseBean> items = new ArrayList<>();
        // A null listing from CacheUtils counts as no caches, so the view still receives an empty
        // list.
        for (String cache : caches == null ? new String[0] : caches) {
            Action.ExerciseBean item = getExerciseFromFileName(cache);
            if (item != null) {
                items.add(item);
            }
        }
        mView.showItems(items);
    }

    /**
     * Matches the file name against mVideoCachedName; a file with no matching record returns null
     * and is left out of the list, so files without metadata are not shown.
     */
    private Action.ExerciseBean getExerciseFromFileName(String fileName) {
        ActionVideo v = mRealm.where(ActionVideo.class)
                .equalTo("mVideoCachedName", fileName).findFirst();
        if (v == null) {
            return null;
        }
        return new Action.ExerciseBean(v.getActionId(), v.getActionName(),
                v.getVideoUrl(), fileName, v.getVideoThumbnail());
    }

    @Override
    public void clearAll() {
        // Files go first, then every ActionVideo row in one transaction, then the list reloads so
        // the view shows the emptied cache.
        CacheUtils.clearActionVideo();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(ActionVideo.class).findAll().deleteAllFromRealm();
            }
        });
        getVideoCaches();
    }

    @Override
    public void delete(final List<Action.ExerciseBean> items) {
        // A null or empty selection only shows a tip and opens no confirmation dialog.
        if (CollectionUtils.isEmpty(items)) {
            mView.showTips("请至少选择一个视频");
            return;
        }
        mView.showDialog("是否删除?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                ArrayList<String> names = new ArrayList<>();
                for (final Action.ExerciseBean item : items) {
                    names.add(item.getMd5VideoUrl());
                    // One transaction per item; rows are matched by the md5 name, the same name
                    // collected into names for the file deletion below.
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.where(ActionVideo.class)
                                    .equalTo("mVideoCachedName", item.getMd5VideoUrl())
                                    .findAll().deleteAllFromRealm();
                        }
                    });
                }

                CacheUtils.deleteActionVideo(names.toArray(new String[0]));
                getVideoCaches();
            }
        });
    }

    @Override
    public void detachView() {
        // The check keeps a second detach from closing a Realm that is already closed.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
        super.detachView();
    }
}
