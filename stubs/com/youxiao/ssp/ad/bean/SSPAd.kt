// Stands in for the SSP ad SDK, an ad service; it reaches no network.
package com.youxiao.ssp.ad.bean

import android.view.View

class SSPAd(val view: View, val width: Int, val height: Int)
