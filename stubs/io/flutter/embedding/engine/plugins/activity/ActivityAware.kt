// Stands in for Flutter's engine, the host that loads the plugins.
package io.flutter.embedding.engine.plugins.activity

/**
 * Flutter's also has the config-change detach and reattach calls.
 */
interface ActivityAware {
    fun onAttachedToActivity(binding: ActivityPluginBinding)

    fun onDetachedFromActivity()
}
