// Stands in for Flutter's engine, the host that loads the plugins.
package io.flutter.embedding.engine

import android.app.Activity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformViewFactory
import io.flutter.plugin.platform.PlatformViewRegistry

/** Runs plugins on one activity; Dart's calls are answered at once. */
class FlutterEngine(override val activity: Activity) : FlutterPlugin.FlutterPluginBinding, ActivityPluginBinding,
    BinaryMessenger, PlatformViewRegistry, MethodChannel.Result {
    override val applicationContext get() = activity.applicationContext
    override val binaryMessenger get() = this
    override val platformViewRegistry get() = this

    // Each call sent to Dart, in order: {channel, method, arguments}.
    val sent = mutableListOf<Array<Any?>>()
    val handlers = mutableMapOf<String, MethodChannel.MethodCallHandler?>()
    private val factories = mutableMapOf<String, PlatformViewFactory>()
    private var answer: Any? = null

    fun add(plugin: FlutterPlugin) {
        plugin.onAttachedToEngine(this)
        (plugin as? ActivityAware)?.onAttachedToActivity(this)
    }

    /**
     * A reply is read as soon as onMethodCall returns, so a later reply is lost, where Flutter
     * would still deliver it.
     */
    fun call(channel: String, method: String, arguments: Any?): Any? {
        answer = NOT_IMPLEMENTED
        handlers[channel]?.onMethodCall(MethodCall(method, arguments), this)
        return answer
    }

    fun createView(type: String, viewId: Int, args: Any?) = factories.getValue(type).create(activity, viewId, args)

    override fun registerViewFactory(viewTypeId: String, factory: PlatformViewFactory) =
        factories.putIfAbsent(viewTypeId, factory) == null

    override fun success(result: Any?) {
        answer = result
    }

    override fun notImplemented() {
        answer = NOT_IMPLEMENTED
    }

    companion object {
        // Dart's answer from notImplemented() or from a channel with no handler.
        val NOT_IMPLEMENTED: Any = "notImplemented"
    }
}
