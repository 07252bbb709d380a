/*
 * A full-screen control panel for background music, with previous, play/pause, next and close
 * buttons and a text line for the current track. The host pushes state in through setCurrent and
 * setPlaying, and button presses go out through OnControlClickListener. The dialog keeps its own
 * playing flag and flips it on each play tap before reporting. setPlaying is how the host brings
 * that flag back in line with real playback.
 */
package com.velrinex.main.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrinex.main.R;

public class VideoMediaControlDialog extends Dialog {

    @BindView(R.id.ib_bgm_play)
    ImageButton ibBgmPlay;

    @BindView(R.id.tv_bgm_current)
    TextView tvBgmCurrent;

    /**
     * Starts as false, so the first play tap reports true.
     */
    private boolean mBgmPlaying = false;

    private OnControlClickListener mOnControlClickListener;

    public VideoMediaControlDialog(@NonNull Context context) {
        super(context, R.style.DimDialog_FullScreen);
        setContentView(R.layout.dialog_video_media_control);
        ButterKnife.bind(this);
    }

    public void setCurrent(String current) {
        // String.valueOf turns a null argument into the text "null".
        tvBgmCurrent.setText(String.valueOf(current));
    }

    public void setPlaying(boolean playing) {
        mBgmPlaying = playing;
        // Shows the pause icon while playing and the play icon while paused.
        ibBgmPlay.setImageResource(mBgmPlaying ?
                R.drawable.ic_pause_circle_outline_white_24dp : R.drawable.ic_play_circle_outline_white_24dp);
    }

    @OnClick({R.id.ib_bgm_next, R.id.ib_bgm_play, R.id.ib_bgm_previous, R.id.ib_close})
    public void onClick(View view) {
        // With no listener every button except close is ignored, and the play icon does not
        // toggle.
        if (mOnControlClickListener == null && view.getId() != R.id.ib_close) {
            return;
        }
        switch (view.getId()) {
            case R.id.ib_bgm_next:
                mOnControlClickListener.onNextClicked();
                break;
            case R.id.ib_bgm_play:
                // The flag and icon flip first, so the listener receives the new state: from
                // paused, a tap reports true.
                setPlaying(!mBgmPlaying);
                mOnControlClickListener.onPlayClicked(mBgmPlaying);
                break;
            case R.id.ib_bgm_previous:
                mOnControlClickListener.onPreviousClicked();
                break;
            case R.id.ib_close:
                // Close works without a listener and dismisses the dialog without notifying
                // anyone.
                dismiss();
                break;
        }
    }

    public void setOnControlClickListener(OnControlClickListener onControlClickListener) {
        mOnControlClickListener = onControlClickListener;
    }

    public interface OnControlClickListener {

        void onNextClicked();

        void onPreviousClicked();

        void onPlayClicked(boolean playing);

    }

}
