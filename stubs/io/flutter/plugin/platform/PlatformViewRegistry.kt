// Stands in for Flutter's engine, the host that loads the plugins.
package io.flutter.plugin.platform

interface PlatformViewRegistry {
    fun registerViewFactory(viewTypeId: String, factory: PlatformViewFactory): Boolean
}
