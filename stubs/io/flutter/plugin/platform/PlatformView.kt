// Stands in for Flutter's engine, the host that loads the plugins.
package io.flutter.plugin.platform

import android.view.View

interface PlatformView {
    fun getView(): View

    fun dispose()
}
