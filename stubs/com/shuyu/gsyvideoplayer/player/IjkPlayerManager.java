// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the ijk player set-up (log level only).
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {

    private static int sLogLevel;

    public static void setLogLevel(int logLevel) {
        sLogLevel = logLevel;
    }
}
