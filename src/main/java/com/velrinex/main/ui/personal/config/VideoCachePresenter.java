/*
 * Lists cached exercise videos and removes them, keeping the cache files and their Realm
 * ActionVideo records in step. Each listing joins the cached file names from CacheUtils with the
 * records whose mVideoCachedName matches. Every delete or clear ends by rebuilding that list and
 * sending it to the view. One Realm instance is opened with the presenter and closed in
 * detachView.
 */
package com.velrinex.main.ui.personal.config;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.datebase.ActionVideo;
import com.velrinex.main.entity.Action;
import com.velrinex.main.util.CacheUtils;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

class VideoCachePresenter extends BasePresenter<VideoCacheContract.IView> implements
        VideoCacheContract.IPresenter {

    /**
     * Opened in the constructor and closed in detachView. A Realm instance is bound to the thread
     * that opened it, so every query here must run on that thread and none may run after
     * detachView.
     */
    private Realm mRealm;

    VideoCachePresenter(VideoCacheContract.IView view) {
        super(view);

        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void start() {
        getVideoCaches();
    }

    @Override
    public void getVideoCaches() {
        String[] videoCaches = CacheUtils.getVideoCaches();
        ArrayList<Action.ExerciseBean> items = new ArrayList<>();

        // A null file list is treated as empty, so the view still receives an empty list instead
        // of the loop failing.
        for (String cache : videoCaches == null ? new String[0] : videoCaches) {
            Action.ExerciseBean item = getExerciseFromFileName(cache);
            // A cache file with no matching Realm record is left out of the list, though the file
            // itself stays on disk.
            if (item != null) {
                items.add(item);
            }
        }

        mView.showItems(items);
    }

    private Action.ExerciseBean getExerciseFromFileName(final String fileName) {
        // Because of findFirst, only one record is used if several share the same cached name.
        ActionVideo video = mRealm.where(ActionVideo.class).equalTo("mVideoCachedName", fileName)
                                  .findFirst();

        if (video == null) {
            return null;
        } else {
            return new Action.ExerciseBean(
                    video.getActionId(),
                    video.getActionName(),
                    video.getVideoUrl(),
                    fileName,
                    video.getVideoThumbnail()
            );
        }
    }

    @Override
    public void clearAll() {
        // The files are removed first, then every ActionVideo record in one transaction, and the
        // refresh reads the file list again afterwards.
        CacheUtils.clearActionVideo();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(ActionVideo.class)
                     .findAll()
                     .deleteAllFromRealm();
            }
        });
        getVideoCaches();
    }

    @Override
    public void delete(final List<Action.ExerciseBean> items) {
        if (CollectionUtils.isEmpty(items)) {
            // When the selection is null or empty, nothing is deleted and no dialog opens; the
            // view only gets a tip asking for at least one video.
            mView.showTips("请至少选择一个视频");
            return;
        }

        mView.showDialog("是否删除?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                List<String> files = new ArrayList<>();

                for (final Action.ExerciseBean item : items) {
                    files.add(item.getMd5VideoUrl());

                    // delete from realm
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.where(ActionVideo.class)
                                 .equalTo("mVideoCachedName", item.getMd5VideoUrl())
                                 .findAll()
                                 .deleteAllFromRealm();
                        }
                    });
                }
                // All collected names go to CacheUtils in one call, and the list is then rebuilt
                // from what remains.
                CacheUtils.deleteActionVideo(files.toArray(new String[0]));
                getVideoCaches();
            }
        });
    }

    @Override
    public void detachView() {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
        super.detachView();
    }
}
