// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): what the manager tells a player.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    /** The video played to its end. */
    void onAutoCompletion();

    /** The player was released from outside (another video started, or all were released). */
    void onCompletion();
}
