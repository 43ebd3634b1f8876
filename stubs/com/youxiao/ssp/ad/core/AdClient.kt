// Stands in for the SSP ad SDK, an ad service; it reaches no network.
package com.youxiao.ssp.ad.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.youxiao.ssp.ad.bean.SSPAd
import com.youxiao.ssp.ad.listener.AdLoadAdapter

// An ad is a view of one colour filling its slot; a tap clicks it, a long press closes it.
class AdClient(private val activity: Activity) {
    private var released = false

    // BannerView adds the banner ad to its container itself.
    fun requestBannerAd(container: ViewGroup, id: String?, listener: AdLoadAdapter) {
        load(null, id, listener, 0xFFE67800.toInt(), 320, 50)
    }

    fun requestExpressAd(container: ViewGroup, id: String?, listener: AdLoadAdapter) {
        load(container, id, listener, 0xFF1E5AC8.toInt(), 320, 250)
    }

    fun requestSplashAd(container: ViewGroup, id: String?, listener: AdLoadAdapter) {
        load(container, id, listener, 0xFF009650.toInt(), 0, 0)
    }

    fun release() {
        released = true
    }

    private fun load(container: ViewGroup?, id: String?, listener: AdLoadAdapter, color: Int, width: Int, height: Int) {
        if (id.isNullOrEmpty()) {
            listener.onError(4001, "ad id is empty")
            return
        }
        val view = View(activity)
        view.setBackgroundColor(color)
        val ad = SSPAd(view, width, height)
        view.setOnClickListener { if (!released) listener.onAdClick(ad) }
        view.setOnLongClickListener { if (!released) listener.onAdDismiss(ad); true }
        container?.addView(view)
        listener.onAdLoad(ad)
        listener.onAdShow(ad)
    }
}
