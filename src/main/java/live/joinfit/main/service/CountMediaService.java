/*
 * Plays counting audio clips through a bound binder. fillData loads thirty raw clips in order.
 * playMedia maps a count to clip (count - 1) modulo the list size, so 1 plays the first clip and
 * 31 wraps back to it.
 */
package live.joinfit.main.service;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.io.IOException;

import live.joinfit.main.R;

/**
 * 计数音频服务
 */
public class CountMediaService extends BaseMediaService {
  private static final String TAG = "CountMediaService";
  private InnerBinder mBinder;

  @Override
  public void onCreate() {
    super.onCreate();
    mBinder = new InnerBinder();
    mCurrentTitle = "男";
  }

  @Override
  protected void fillData() {
    // Clearing first keeps the list at thirty entries if fillData runs more than once.
    mMediaList.clear();
    mMediaList.add(R.raw.count1);
    mMediaList.add(R.raw.count2);
    mMediaList.add(R.raw.count3);
    mMediaList.add(R.raw.count4);
    mMediaList.add(R.raw.count5);
    mMediaList.add(R.raw.count6);
    mMediaList.add(R.raw.count7);
    mMediaList.add(R.raw.count8);
    mMediaList.add(R.raw.count9);
    mMediaList.add(R.raw.count10);
    mMediaList.add(R.raw.count11);
    mMediaList.add(R.raw.count12);
    mMediaList.add(R.raw.count13);
    mMediaList.add(R.raw.count14);
    mMediaList.add(R.raw.count15);
    mMediaList.add(R.raw.count16);
    mMediaList.add(R.raw.count17);
    mMediaList.add(R.raw.count18);
    mMediaList.add(R.raw.count19);
    mMediaList.add(R.raw.count20);
    mMediaList.add(R.raw.count21);
    mMediaList.add(R.raw.count22);
    mMediaList.add(R.raw.count23);
    mMediaList.add(R.raw.count24);
    mMediaList.add(R.raw.count25);
    mMediaList.add(R.raw.count26);
    mMediaList.add(R.raw.count27);
    mMediaList.add(R.raw.count28);
    mMediaList.add(R.raw.count29);
    mMediaList.add(R.raw.count30);
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return mBinder;
  }

  public class InnerBinder extends BaseInnerBinder {

    @Override
    public void playMedia(int count) {
      // A count of 0 plays nothing, which also avoids the -1 index that (0 - 1) % size would
      // produce.
      if (count == 0) {
        return;
      }
      try {
        // A negative count would still give a negative index here.
        CountMediaService.this.playMedia(mMediaList.get((count - 1) % mMediaList.size()));
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
