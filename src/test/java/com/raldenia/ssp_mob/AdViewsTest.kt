/*
 * Creates each ad view type through the plugin's factories with view id 7, then reads the messages
 * each view sent on its own channel, named by type and id, to check their order and contents. Taps
 * and long presses on the ad view play the user's clicks and closes. After dispose, a later event
 * must send nothing more.
 */
package com.raldenia.ssp_mob

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// xxhdpi: 3 pixels to a logical pixel.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class AdViewsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh engine. Adding SspMob
     * stores the activity that the ad containers are built on.
     */
    private val engine = FlutterEngine(Robolectric.buildActivity(Activity::class.java).get()).apply { add(SspMob()) }

    private fun create(type: String, id: String = "a1") = engine.createView(type, 7, mapOf("id" to id))

    private fun sent(channel: String) = engine.sent.filter { it[0] == channel }.joinToString { "${it[1]} ${it[2]}" }

    @Test
    fun banner() {
        val banner = create("mob_banner_view")
        val container = banner.getView() as ViewGroup
        val ad = container.getChildAt(0)
        // 960 × 150 pixels at density 3 is 320 × 50 logical pixels. The second getView reports
        // these as the doubles 320.0 and 50.0, while the first onRendered carried the ad's own
        // integer size.
        container.layout(0, 0, 960, 150)
        banner.getView()
        ad.performLongClick()
        assertEquals(0, container.childCount)
        banner.dispose()
        ad.performLongClick()
        assertEquals("initializing null, onRendered {width=320, height=50}, onShow null, " +
            "onRendered {width=320.0, height=50.0}, onDismiss null", sent("mob_banner_view_7"))
    }

    @Test
    fun feed() {
        val feed = create("mob_feed_view")
        val container = feed.getView() as ViewGroup
        val ad = container.getChildAt(0)
        assertEquals(Color.WHITE, (container.background as ColorDrawable).color)
        ad.performClick()
        ad.performLongClick()
        assertEquals(0, container.childCount)
        feed.dispose()
        ad.performClick()
        assertEquals("initializing null, onRendered {width=320, height=250}, onShow null, onClick null, onDismiss null",
            sent("mob_feed_view_7"))
    }

    @Test
    fun splash() {
        val container = create("mob_splash_view").getView() as ViewGroup
        container.getChildAt(0).performLongClick()
        assertEquals(0, container.childCount)
        assertEquals("initializing null, onRendered null, onShow null, onDismiss null", sent("mob_splash_view_7"))
    }

    @Test
    fun emptyIdIsAnError() {
        create("mob_feed_view", "")
        assertEquals("initializing null, onError ad id is empty", sent("mob_feed_view_7"))
    }
}
