// Stands in for Flutter's engine, the host that loads the plugins.
package io.flutter.embedding.engine.plugins.activity

import android.app.Activity

interface ActivityPluginBinding {
    val activity: Activity
}
