// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): playback progress, positions in ms.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
