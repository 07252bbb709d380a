package live.joinfit.main.ui.v2.explore.train.exercise;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.v2.train.Exercise;

/**
 * Pairs the exercise video screen with its presenter. The view only displays and forwards events,
 * and the presenter decides what plays next.
 */
interface ExerciseVideoContract {
  interface IView extends IMVPView {
    /**
     * STATE_REST releases the current video and shows the next exercise. Only STATE_PLAYING leads
     * back to playback.
     */
    enum VideoPlayState {
      STATE_PLAYING, STATE_PAUSE, STATE_REST
    }


    /**
     * 单个动作视频播放完毕
     */
    void whenSingleActionVideoFinished();

    /**
     * 计划动作视频播放完毕
     */
    void whenPlanVideoFinished(String planId, String traineePlanId, String restTime, String bodyFeel, String planName);

    /**
     * 数据有异
     */
    void whenDataError();

    /**
     * 播放选中视频
     *
     * @param exercise  视频
     * @param videoInfo 视频信息
     * @param head      是否队头
     * @param tail      是否队尾
     */
    void playVideo(Exercise exercise, String videoInfo, boolean head, boolean tail);

    /**
     * 计划时间显示
     *
     * @param time xx'xx''
     */
    void showTiming(String time);

    /**
     * 改变播放状态
     *
     * @param videoPlayState 状态
     */
    void changePlayState(VideoPlayState videoPlayState);

    /**
     * 显示剩余时间
     *
     * @param current current
     */
    void showCurrentVideoElapsedTimeAndName(CharSequence current);

    /**
     * 显示视频播放进度
     *
     * @param progress 当前播放进度
     */
    void showVideoProgress(int progress);

    /**
     * 设置当前最大进度
     *
     * @param allDuration d
     */
    void setupAllVideoMaxProgress(int allDuration);

    /**
     * 隐藏SeekBar
     */
    void hideSeekBar();

    /**
     * 显示SeekBar拐点
     */
    void showSeekBarPoint(List<Integer> integers);

    /**
     * 显示休息界面
     *
     * @param exercise 下一个视频
     */
    void showRest(Exercise exercise);

    /**
     * 展示休息倒计时
     *
     * @param countDown 倒计时
     */
    void showRestCountDown(String countDown);
  }

  /**
   * The view calls onVideoPause and onVideoResume on every state change and lifecycle pause or
   * resume, so repeated calls must be harmless. In requestPlayVideo, true means the next exercise
   * and false the previous one.
   */
  interface IPresenter extends IMVPPresenter {
    /**
     * 暂停回调
     */
    void onVideoPause();


    /**
     * 开始播放
     */
    void onVideoResume();

    /**
     * 播放进度
     *
     * @param progress 进度
     * @param duration 持续
     */
    void onVideoProgress(int progress, int duration);

    /**
     * 播放结束
     */
    void onVideoFinished();

    /**
     * 加入SQL
     *
     * @param exercise 视频
     */
    void insertCachedVideoInfoToDatabase(Exercise exercise);

    /**
     * 跳过休息
     */
    void skipRest();

    /**
     * 请求播放视频
     *
     * @param nextOrPrev true 下一个, false 上一个
     */
    void requestPlayVideo(boolean nextOrPrev);
  }
}
