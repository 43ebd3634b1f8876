/*
 * Shows a banner ad inside a Flutter platform view and reports its lifecycle to Dart over a method
 * channel opened for this view alone. The constructor opens the channel, sends "initializing" and
 * at once requests the ad into a container from SspMob. The SDK callbacks then forward the
 * rendered size, show, error and dismiss events. getView returns that same container and sends the
 * size again once it has a height. dispose empties the container and releases the ad client.
 */
package com.raldenia.ssp_mob.banner

import android.view.View
import com.raldenia.ssp_mob.SspMob
import com.raldenia.ssp_mob.Utils
import com.youxiao.ssp.ad.bean.SSPAd
import com.youxiao.ssp.ad.core.AdClient
import com.youxiao.ssp.ad.listener.AdLoadAdapter
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

class BannerView(messenger: BinaryMessenger, viewId: Int, map: Map<String, Any>?) : PlatformView {
    private val container = SspMob.getEmptyContainer()
    private var methodChannel: MethodChannel? = null
    private var adClient: AdClient? = null

    init {
        // The channel name carries viewId, so each banner instance has its own Dart-side listener.
        methodChannel = MethodChannel(messenger, "mob_banner_view_$viewId")
        methodChannel?.invokeMethod("initializing", null)
        // 请求广告
        val id = map!!["id"] as String?
        adClient = AdClient(Utils.getActivity())
        adClient!!.requestBannerAd(this.container, id, object : AdLoadAdapter() {
            override fun onAdLoad(sspAd: SSPAd) {
                super.onAdLoad(sspAd)
                methodChannel?.invokeMethod(
                    "onRendered",
                    mapOf("width" to sspAd.width, "height" to sspAd.height)
                )
                // The ad view is attached only after Dart has been sent its width and height.
                container.addView(sspAd.view)
            }

            override fun onAdShow(ad: SSPAd?) {
                super.onAdShow(ad)
                methodChannel?.invokeMethod("onShow", null)
            }

            override fun onError(errorCode: Int, message: String) {
                super.onError(errorCode, message)
                methodChannel?.invokeMethod("onError", message)
            }

            override fun onAdDismiss(ad: SSPAd?) {
                methodChannel?.invokeMethod("onDismiss", null)
                // Dismissal removes the ad view, but the client stays alive until dispose releases
                // it.
                container.removeAllViews()
            }
        })
    }

    override fun getView(): View {
        val size = Utils.getSize(this.container)
        // A zero height means nothing has been measured yet, so no event is sent. Otherwise the
        // measured size is sent again, as a second "onRendered".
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
