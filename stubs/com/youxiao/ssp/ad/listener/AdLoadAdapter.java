// Stands in for the SSP ad SDK, an ad service; it reaches no network.
package com.youxiao.ssp.ad.listener;

import com.youxiao.ssp.ad.bean.SSPAd;

public class AdLoadAdapter {

    public void onAdLoad(SSPAd ad) {
    }

    public void onAdShow(SSPAd ad) {
    }

    public void onAdClick(SSPAd ad) {
    }

    public void onAdDismiss(SSPAd ad) {
    }

    public void onError(int errorCode, String message) {
    }
}
