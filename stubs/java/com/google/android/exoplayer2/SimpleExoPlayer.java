// Stand-in for ExoPlayer (com.google.android.exoplayer2): no video is decoded or shown; the player keeps its source, settings and position.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer implements Player {

    private MediaSource mediaSource;
    private boolean playWhenReady;
    private boolean prepared;
    private boolean released;
    private int repeatMode = REPEAT_MODE_OFF;
    private long positionMs;

    private SimpleExoPlayer() {
    }

    public static final class Builder {

        /**
         * The context is ignored here; ExoPlayer's builder uses it to create the player's parts.
         */
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    public void setMediaSource(MediaSource mediaSource, boolean resetPosition) {
        this.mediaSource = mediaSource;
        prepared = false;
        if (resetPosition) {
            positionMs = 0;
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public void prepare() {
        if (released) {
            throw new IllegalStateException("Player is released");
        }
        prepared = mediaSource != null;
    }

    @Override
    public long getContentPosition() {
        // Only seeks move this here, as nothing plays; ExoPlayer advances it during playback.
        return positionMs;
    }

    @Override
    public void release() {
        released = true;
        prepared = false;
        mediaSource = null;
    }
}
