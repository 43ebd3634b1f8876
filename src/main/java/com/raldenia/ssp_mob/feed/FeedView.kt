/*
 * Shows an express feed ad inside a Flutter platform view and relays its events to Dart over a
 * method channel named by the view id. The constructor opens the channel, announces "initializing"
 * and requests the ad into a container from SspMob. The callbacks report the size on load and
 * forward show, click, error and dismiss events. getView paints the container white and sends the
 * size again once it has a height. dispose clears the container and releases the client.
 */
package com.raldenia.ssp_mob.feed

import android.graphics.Color
import android.view.View
import com.raldenia.ssp_mob.SspMob
import com.raldenia.ssp_mob.Utils
import com.youxiao.ssp.ad.bean.SSPAd
import com.youxiao.ssp.ad.core.AdClient
import com.youxiao.ssp.ad.listener.AdLoadAdapter
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

class FeedView(messenger: BinaryMessenger, viewId: Int, map: Map<String, Any>?) : PlatformView {
    private val container = SspMob.getEmptyContainer()
    private var methodChannel: MethodChannel? = null
    private var adClient: AdClient? = null

    init {
        methodChannel = MethodChannel(messenger, "mob_feed_view_$viewId")
        methodChannel?.invokeMethod("initializing", null)
        // 请求广告
        val id = map!!["id"] as String
        adClient = AdClient(Utils.getActivity())
        adClient!!.requestExpressAd(container, id, object : AdLoadAdapter() {
            // Only the size is reported here; no view is added to the container by this callback.
            override fun onAdLoad(ad: SSPAd) {
                super.onAdLoad(ad)
                methodChannel?.invokeMethod(
                    "onRendered",
                    mapOf("width" to ad.width, "height" to ad.height)
                )
            }

            override fun onAdShow(sspAd: SSPAd) {
                super.onAdShow(sspAd)
                methodChannel?.invokeMethod("onShow", null)
            }


            override fun onError(errorCode: Int, message: String) {
                super.onError(errorCode, message)
                methodChannel?.invokeMethod("onError", message)
                // On error the container is emptied, so a failed ad leaves nothing on screen.
                container.removeAllViews()
            }

            override fun onAdClick(ad: SSPAd?) {
                super.onAdClick(ad)
                methodChannel?.invokeMethod("onClick", null)
            }

            override fun onAdDismiss(ad: SSPAd?) {
                super.onAdDismiss(ad)
                methodChannel?.invokeMethod("onDismiss", null)
                container.removeAllViews()
            }
        })
    }

    override fun getView(): View {
        // The white background is set on every getView call, before the size check.
        container.setBackgroundColor(Color.WHITE);
        val size = Utils.getSize(this.container)
        // With a height of 0.0 nothing is sent; any measured height sends a second "onRendered"
        // with the container's size.
        if (size.height!=0.0){
            methodChannel?.invokeMethod(
                "onRendered",
                mapOf("width" to size.width, "height" to size.height)
            )
        }
        
        return container
    }

    override fun dispose() {
        container.removeAllViews()
        adClient?.release()


    }
}
