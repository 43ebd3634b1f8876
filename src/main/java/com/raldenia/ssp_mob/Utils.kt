package com.raldenia.ssp_mob

import android.app.Activity
import android.view.View

object Utils {
    class Size(val width: Double, val height: Double)

    fun getActivity(): Activity {
        /**
         * Throws NullPointerException when no activity is attached.
         */
        return SspMob.activity!!
    }

    // The view's laid-out size in logical pixels, as Flutter measures it.
    fun getSize(view: View): Size {
        val density = view.resources.displayMetrics.density.toDouble()
        // At density 3, a 960×150 px view gives 320.0×50.0.
        return Size(view.width / density, view.height / density)
    }
}
