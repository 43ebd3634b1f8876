// Stands in for Flutter's engine, the host that loads the plugins.
package io.flutter.plugin.common

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? {
        return (arguments as Map<*, *>?)?.get(key) as T?
    }
}
