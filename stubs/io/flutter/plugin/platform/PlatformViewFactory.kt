// Stands in for Flutter's engine, the host that loads the plugins.
package io.flutter.plugin.platform

import android.content.Context

/**
 * Flutter's constructor takes a codec to decode creation args; this has none.
 */
abstract class PlatformViewFactory {
    abstract fun create(context: Context?, viewId: Int, args: Any?): PlatformView
}
