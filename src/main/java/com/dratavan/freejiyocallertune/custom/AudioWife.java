/*
 * Wraps a single MediaPlayer, shared through getInstance, and keeps the player screen's views in
 * step with it. init releases the previous song and prepares the new one, after which the setters
 * attach views and listeners. setSeekBar and setTotalTimeView read the duration, so they must come
 * after init. Playing starts a main-thread loop that refreshes the seek bar and run time once a
 * second until a pause, completion or release stops it.
 */
package com.dratavan.freejiyocallertune.custom;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dratavan.freejiyocallertune.ui.activity.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One MediaPlayer for the player screen, wired to its play and pause views, seek bar and time
 * views. Each setter returns the instance so that calls can be chained after init.
 */
public class AudioWife {

    private static final String TAG = AudioWife.class.getSimpleName();
    private static final int UPDATE_INTERVAL_MS = 1000;
    private static AudioWife mAudioWife;

    /**
     * Bound to the main looper so that progress updates touch the views on the UI thread.
     */
    private final Handler mProgressUpdateHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mMediaPlayer;
    private View mPlayButton, mPauseButton;
    private SeekBar mSeekBar;
    private TextView mRunTime, mTotalTime;
    private final ArrayList<MediaPlayer.OnCompletionListener> mCompletionListeners = new ArrayList<>();
    private final ArrayList<View.OnClickListener> mPlayListeners = new ArrayList<>();
    private final ArrayList<View.OnClickListener> mPauseListeners = new ArrayList<>();

    /**
     * Reposts itself only while the player is playing, so the loop ends by itself after a pause or
     * at the end of the song; play restarts it.
     */
    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                updateProgress();
                mProgressUpdateHandler.postDelayed(this, UPDATE_INTERVAL_MS);
            }
        }
    };

    public static AudioWife getInstance() {
        if (mAudioWife == null) {
            mAudioWife = new AudioWife();
        }
        return mAudioWife;
    }

    /**
     * Releases any earlier song and prepares this one.
     */
    public AudioWife init(Context context, Uri uri) {
        // Also drops the previous song's views and listeners, which is why setters and listeners
        // have to be applied after this call.
        release();
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(context, uri);
            mMediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot play " + uri, e);
        }
        // On completion the play button comes back and the seek bar and run time get a final
        // position. Then the added listeners run in the order they were added.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showPlay();
                updateProgress();
                for (MediaPlayer.OnCompletionListener listener : mCompletionListeners) {
                    listener.onCompletion(mp);
                }
            }
        });
        return this;
    }

    public AudioWife setPlayView(View play) {
        mPlayButton = play;
        // Replaces any click listener already on the view, and playback starts before the added
        // play listeners run.
        mPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
                for (View.OnClickListener listener : mPlayListeners) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public AudioWife setPauseView(View pause) {
        mPauseButton = pause;
        mPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
                for (View.OnClickListener listener : mPauseListeners) {
                    listener.onClick(v);
                }
            }
        });
        // Resets the buttons to the paused look; the play button is shown only if setPlayView was
        // called before this.
        showPlay();
        return this;
    }

    public AudioWife setSeekBar(SeekBar seekBar) {
        mSeekBar = seekBar;
        // Max is the duration in milliseconds, so progress and player position share a unit. For a
        // 180000 ms song, a drag to 90000 seeks to 1:30.
        mSeekBar.setMax(mMediaPlayer.getDuration());
        mSeekBar.setProgress(0);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the loop's own setProgress calls arrive with fromUser
                // false and so never move the player.
                if (fromUser) {
                    mMediaPlayer.seekTo(progress);
                    updateRuntime(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return this;
    }

    public AudioWife setRuntimeView(TextView runTime) {
        mRunTime = runTime;
        return this;
    }

    public AudioWife setTotalTimeView(TextView totalTime) {
        mTotalTime = totalTime;
        // The duration in ms is cut to whole seconds, so 185400 becomes 185.
        mTotalTime.setText(BaseActivity.makeShortTimeString(totalTime.getContext(), mMediaPlayer.getDuration() / 1000));
        return this;
    }

    public AudioWife addOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mCompletionListeners.add(listener);
        return this;
    }

    public AudioWife addOnPlayClickListener(View.OnClickListener listener) {
        mPlayListeners.add(listener);
        return this;
    }

    public AudioWife addOnPauseClickListener(View.OnClickListener listener) {
        mPauseListeners.add(listener);
        return this;
    }

    public void play() {
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.start();
        if (mPlayButton != null) {
            mPlayButton.setVisibility(View.GONE);
        }
        if (mPauseButton != null) {
            mPauseButton.setVisibility(View.VISIBLE);
        }
        // Removing before posting keeps a single update loop even when play is tapped repeatedly.
        mProgressUpdateHandler.removeCallbacks(mUpdateProgressTask);
        mProgressUpdateHandler.post(mUpdateProgressTask);
    }

    public void pause() {
        // Pause is sent to the player only while it plays, and the buttons are reset either way.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        showPlay();
    }

    /**
     * Stops playback and forgets the player, its views and listeners.
     */
    public void release() {
        mProgressUpdateHandler.removeCallbacks(mUpdateProgressTask);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPlayButton = null;
        mPauseButton = null;
        mSeekBar = null;
        mRunTime = null;
        mTotalTime = null;
        mCompletionListeners.clear();
        mPlayListeners.clear();
        mPauseListeners.clear();
    }

    private void showPlay() {
        mProgressUpdateHandler.removeCallbacks(mUpdateProgressTask);
        if (mPlayButton != null) {
            mPlayButton.setVisibility(View.VISIBLE);
        }
        if (mPauseButton != null) {
            mPauseButton.setVisibility(View.GONE);
        }
    }

    private void updateProgress() {
        // Called only from the update loop and the completion listener, and both of these run with
        // a live player.
        int position = mMediaPlayer.getCurrentPosition();
        if (mSeekBar != null) {
            mSeekBar.setProgress(position);
        }
        updateRuntime(position);
    }

    private void updateRuntime(int position) {
        if (mRunTime != null) {
            // Positions are in ms and are passed on as whole seconds, so 65700 becomes 65.
            mRunTime.setText(BaseActivity.makeShortTimeString(mRunTime.getContext(), position / 1000));
        }
    }
}
