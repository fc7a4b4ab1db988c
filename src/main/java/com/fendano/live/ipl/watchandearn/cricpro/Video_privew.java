/*
 * YouTube player activity. onCreate sets the title from extra title, makes a new YouTubePlayerView
 * the whole content and starts its initialization with the configured key, with this activity as
 * the listener. On success the video id from extra id is loaded; on failure a long toast shows the
 * result.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays the YouTube video whose id comes as extra "id".
 */
public class Video_privew extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        YouTubePlayerView playerView = new YouTubePlayerView(this);
        setContentView(playerView);
        playerView.initialize(Config.YOUTUBE_API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its own state, and loading again would restart the video. So
        // only a fresh player loads the id.
        if (!wasRestored) {
            player.loadVideo(getIntent().getStringExtra("id"));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(this, "Cannot play the video: " + result, Toast.LENGTH_LONG).show();
    }
}
