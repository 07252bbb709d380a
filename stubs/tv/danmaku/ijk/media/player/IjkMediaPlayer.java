// Stand-in for ijkplayer (tv.danmaku.ijk): only the log level constant that is called.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {

    public static final int IJK_LOG_SILENT = 8;
}
