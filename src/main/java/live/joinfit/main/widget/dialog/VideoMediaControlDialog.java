/*
 * A full-screen overlay with play/pause, previous, next and close buttons for background music,
 * plus a label for the current track. The dialog tracks play state in mBgmPlaying: setPlaying
 * updates both the flag and the button icon, and the play button flips the state before reporting
 * the new value. Previous and next are passed straight to the listener, and close dismisses.
 */
package live.joinfit.main.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import live.joinfit.main.R;

public class VideoMediaControlDialog extends Dialog {

    @BindView(R.id.ib_bgm_play)
    ImageButton ibBgmPlay;
    @BindView(R.id.tv_bgm_current)
    TextView tvBgmCurrent;

    private OnControlClickListener mOnControlClickListener;
    /**
     * Starts false, so the first play tap reports true unless setPlaying was called earlier.
     */
    private boolean mBgmPlaying = false;

    public interface OnControlClickListener {
        void onPlayClicked(boolean isPlaying);

        void onPreviousClicked();

        void onNextClicked();
    }

    public VideoMediaControlDialog(@NonNull Context context) {
        super(context, R.style.DimDialog_FullScreen);
        setContentView(R.layout.dialog_video_media_control);
        ButterKnife.bind(this);
    }

    public void setCurrent(String current) {
        // String.valueOf turns a null argument into the text "null" rather than throwing.
        tvBgmCurrent.setText(String.valueOf(current));
    }

    public void setPlaying(boolean playing) {
        mBgmPlaying = playing;
        // The icon shows the action available next: a pause icon while playing and a play icon
        // while stopped.
        ibBgmPlay.setImageResource(playing ? R.drawable.ic_pause_circle_outline_white_24dp : R.drawable.ic_play_circle_outline_white_24dp);
    }

    @OnClick({R.id.ib_bgm_play, R.id.ib_bgm_next, R.id.ib_bgm_previous, R.id.ib_close})
    public void onClick(View view) {
        // With no listener set, every button except close is ignored.
        if (mOnControlClickListener == null && view.getId() != R.id.ib_close) {
            return;
        }
        switch (view.getId()) {
            case R.id.ib_bgm_play:
                // The state flips before the listener call, so onPlayClicked receives the new
                // state: from stopped, it gets true.
                setPlaying(!mBgmPlaying);
                mOnControlClickListener.onPlayClicked(mBgmPlaying);
                break;
            case R.id.ib_bgm_next:
                mOnControlClickListener.onNextClicked();
                break;
            case R.id.ib_bgm_previous:
                mOnControlClickListener.onPreviousClicked();
                break;
            case R.id.ib_close:
                // Close only dismisses and sends nothing to the listener.
                dismiss();
                break;
        }
    }

    public void setOnControlClickListener(OnControlClickListener onControlClickListener) {
        mOnControlClickListener = onControlClickListener;
    }

}
