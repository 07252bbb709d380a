// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): player event callbacks.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    void onAutoComplete(String url, Object... objects);
}
