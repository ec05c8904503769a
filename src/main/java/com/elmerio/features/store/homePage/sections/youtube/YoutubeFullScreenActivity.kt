/*
 * Hosts a full-screen view built from a lazily created YoutubeBinding, which is first built when
 * onCreate sets it as content; its ytpv view is released in onDestroy.
 */
package com.elmerio.features.store.homePage.sections.youtube

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import youtube.YoutubeBinding

@Suppress("DEPRECATION")
class YoutubeFullScreenActivity : AppCompatActivity() {
    companion object{
        @JvmField
        val defaultValue = 0
    }

    val binding: YoutubeBinding by lazy { YoutubeBinding(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding)

    }


    override fun onDestroy() {
        super.onDestroy()
        binding.youtube.ytpv.release()
    }

}
