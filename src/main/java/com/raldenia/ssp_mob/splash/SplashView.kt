/*
 * Shows a splash ad inside a Flutter platform view and sends its events to Dart over a method
 * channel for this view id. The constructor announces "initializing" and requests the ad into a
 * container from SspMob. Showing sends "onRendered" without a size and then "onShow". Dismissal
 * empties the container. getView just returns the container. dispose releases the client before
 * clearing the container.
 */
package com.raldenia.ssp_mob.splash

import android.view.View
import com.raldenia.ssp_mob.SspMob
import com.raldenia.ssp_mob.Utils
import com.youxiao.ssp.ad.bean.SSPAd
import com.youxiao.ssp.ad.core.AdClient
import com.youxiao.ssp.ad.listener.AdLoadAdapter
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

class SplashView(messenger: BinaryMessenger, viewId: Int,map: Map<String, Any>?) : PlatformView {
    private val container = SspMob.getEmptyContainer()
    private var methodChannel: MethodChannel? = null

    private var adClient: AdClient?=null
 init {
     methodChannel = MethodChannel(messenger, "mob_splash_view_$viewId")
     methodChannel?.invokeMethod("initializing", null)
     // 请求广告
     val id = map!!["id"] as String?
     adClient= AdClient(Utils.getActivity())
     adClient!!.requestSplashAd(container,id,object : AdLoadAdapter(){
         override fun onAdShow(sspAd: SSPAd) {
             super.onAdShow(sspAd)
             // No size is passed, so the Dart side gets no dimensions from this view.
             methodChannel?.invokeMethod("onRendered", null)
             methodChannel?.invokeMethod("onShow", null)
         }

         override fun onError(errorCode: Int, message: String) {
             super.onError(errorCode, message)
             methodChannel?.invokeMethod("onError", message)
         }

         override fun onAdDismiss(ad: SSPAd) {
             super.onAdDismiss(ad)
             methodChannel?.invokeMethod("onDismiss", null)
             container.removeAllViews()
         }
     })
 }
    override fun getView(): View {
        return container
    }
    override fun dispose() {
        adClient?.release()
        // Nulling the field makes a second dispose skip release through the safe call.
        adClient=null
        container.removeAllViews()
    }
}
