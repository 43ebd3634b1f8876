// Stands in for Flutter's engine, the host that loads the plugins.
package io.flutter.embedding.engine.plugins

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewRegistry

interface FlutterPlugin {
    fun onAttachedToEngine(binding: FlutterPluginBinding)

    fun onDetachedFromEngine(binding: FlutterPluginBinding)

    interface FlutterPluginBinding {
        val applicationContext: Context
        val binaryMessenger: BinaryMessenger
        val platformViewRegistry: PlatformViewRegistry
    }
}
