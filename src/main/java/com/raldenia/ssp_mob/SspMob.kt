/*
 * Registers three platform view types, each with a factory that builds the matching ad view from
 * the engine's messenger, the view id and the creation arguments. The activity given on attach is
 * kept in a shared companion field and cleared on detach. getEmptyContainer builds its FrameLayout
 * on that activity through Utils, which throws when none is attached, so containers can only be
 * made while an activity is attached.
 */
package com.raldenia.ssp_mob

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.raldenia.ssp_mob.banner.BannerView
import com.raldenia.ssp_mob.feed.FeedView
import com.raldenia.ssp_mob.splash.SplashView
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.platform.PlatformViewFactory

class SspMob : FlutterPlugin, ActivityAware {

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Each view type is the prefix of the channels its views open.
        val views = mapOf("mob_banner_view" to ::BannerView, "mob_feed_view" to ::FeedView, "mob_splash_view" to ::SplashView)
        for ((type, view) in views) {
            binding.platformViewRegistry.registerViewFactory(type, object : PlatformViewFactory() {
                // The cast checks only that args is a Map: null passes through as null, and any
                // other value throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                override fun create(context: Context?, viewId: Int, args: Any?) =
                    view(binding.binaryMessenger, viewId, args as Map<String, Any>?)
            })
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {}

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    companion object {
        var activity: Activity? = null

        fun getEmptyContainer(): FrameLayout {
            return FrameLayout(Utils.getActivity())
        }
    }
}
