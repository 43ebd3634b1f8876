// Stands in for Flutter's engine, the host that loads the plugins.
package io.flutter.plugin.common

import io.flutter.embedding.engine.FlutterEngine

class MethodChannel(messenger: BinaryMessenger, private val name: String) {
    /**
     * Flutter's channel takes any BinaryMessenger, but this stub casts it to its FlutterEngine, so
     * any other messenger throws ClassCastException.
     */
    private val engine = messenger as FlutterEngine

    /**
     * Flutter sends the encoded call to Dart; this stub only appends it to the engine's sent list.
     */
    fun invokeMethod(method: String, arguments: Any?) {
        engine.sent.add(arrayOf(name, method, arguments))
    }

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        engine.handlers[name] = handler
    }

    interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    interface Result {
        fun success(result: Any?)

        fun notImplemented()
    }
}
