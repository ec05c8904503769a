/*
 * Shows a YouTube video full screen. The player view is built lazily, set as the content view in
 * onCreate, and its player is released in onDestroy.
 */
package com.elmerio.controller.fragments.main.shoppingFeed.views.youtube

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import youtubeplayer.YoutubeVideoView

class YoutubeFullScreenActivity : AppCompatActivity() {

    private val playerView by lazy {
        // A missing "videoId" extra is passed on as an empty string.
        YoutubeVideoView(this, intent.getStringExtra("videoId").orEmpty()).apply {
            // prepare the player before it is shown
            youtube.ytpv.d_4.h
                .a()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(playerView)
    }

    override fun onDestroy() {
        super.onDestroy()
        playerView.youtube.ytpv.release()
    }

}
