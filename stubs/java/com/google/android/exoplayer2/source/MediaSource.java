// Stand-in for ExoPlayer (com.google.android.exoplayer2): the media a player is given to play.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
