/*
 * Owns one MediaPlayer per service and plays raw resources from a list that the subclass supplies.
 * onCreate creates the player before calling fillData, so subclasses can rely on it there;
 * onDestroy resets and then releases it. Every play path sets the current index or resource and
 * then goes through playMedia, which resets the player, loads the resource through its file
 * descriptor, prepares synchronously and starts.
 */
package live.joinfit.main.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.support.annotation.RawRes;

import java.io.IOException;
import java.util.LinkedList;

@SuppressLint("Registered")
public abstract class BaseMediaService extends Service {
	private static final String TAG = "BaseMediaService";

	protected MediaPlayer mMediaPlayer;
	protected LinkedList<Integer> mMediaList = new LinkedList<>();
	protected String mCurrentTitle;

	protected int mCurrentRes = 0;
	protected int mCurrentIndex = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		mMediaPlayer = new MediaPlayer();
		fillData();
	}

	@Override
	public void onDestroy() {
		stopMediaAndReset();
		mMediaPlayer.release();
		super.onDestroy();
	}

	protected abstract void fillData();

	protected void playMedia(@RawRes int res) throws IOException {
		mCurrentRes = res;
		// Resetting first puts the player back in the idle state that setDataSource needs,
		// whatever state it was in before.
		stopMediaAndReset();
		AssetFileDescriptor afd = getResources().openRawResourceFd(res);
		mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		mMediaPlayer.prepare();
		mMediaPlayer.start();
		afd.close();
	}

	public void stopMediaAndReset() {
		if (mMediaPlayer.isPlaying()) {
			mMediaPlayer.stop();
		}
		mMediaPlayer.reset();
	}

	public class BaseInnerBinder extends Binder {
		public boolean isPlaying() {
			return mMediaPlayer.isPlaying();
		}

		public void playNext() {
			if (mMediaList.isEmpty()) {
				return;
			}
			try {
				// With 3 tracks, index 2 becomes 3 and plays item (3 % 3 + 3) % 3 = 0; if loading
				// fails, the index has already moved on.
				mCurrentIndex++;
				BaseMediaService.this.playMedia(mMediaList.get((mCurrentIndex % mMediaList.size() + mMediaList.size()) % mMediaList.size()));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		public void playPrevious() {
			if (mMediaList.isEmpty()) {
				return;
			}
			try {
				mCurrentIndex--;
				// With 3 tracks, index 0 becomes -1 and plays item (-1 % 3 + 3) % 3 = 2.
				BaseMediaService.this.playMedia(mMediaList.get((mCurrentIndex % mMediaList.size() + mMediaList.size()) % mMediaList.size()));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		public void playMedia(@RawRes int res) {
			// indexOf gives -1 for a resource not in the list, so a later playNext starts from
			// item 0.
			mCurrentIndex = mMediaList.indexOf(res);
			try {
				BaseMediaService.this.playMedia(res);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		public void playCurrentByIndex(int index) {
			// index must fall inside the list, because get throws IndexOutOfBoundsException
			// otherwise; no wrap-around is applied here.
			mCurrentIndex = index;
			try {
				BaseMediaService.this.playMedia(mMediaList.get(mCurrentIndex));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		public void pause() {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.pause();
			}
		}

		public void resume() {
			if (!mMediaPlayer.isPlaying()) {
				mMediaPlayer.start();
			}
		}

		public String getCurrentTitle() {
			return mCurrentTitle;
		}
	}
}
