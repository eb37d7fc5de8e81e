// Stand-in for ExoPlayer (com.google.android.exoplayer2): a media player's controls.
package com.google.android.exoplayer2;

public interface Player {

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ALL = 2;

    void setPlayWhenReady(boolean playWhenReady);

    void seekTo(long positionMs);

    void setRepeatMode(int repeatMode);

    void prepare();

    long getContentPosition();

    void release();
}
