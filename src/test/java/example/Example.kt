// The start: plays the Flutter host under Robolectric and prints all that Dart would hear.
package example

import android.app.Activity
import app.storageinfo.StorageInfoPlugin
import com.example.imagegallerysaver.SaveResultModel
import com.raldenia.ssp_mob.SspMob
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val engine = FlutterEngine(activity)
        // As a Flutter app's plugin registrant adds them.
        engine.add(StorageInfoPlugin())
        engine.add(SspMob())
        // Each type must already be registered by SspMob, since createView looks the factory up
        // with getValue and throws for an unknown type. With view id 1, the messages go to
        // channels such as mob_banner_view_1.
        for (type in listOf("mob_banner_view", "mob_feed_view", "mob_splash_view")) {
            engine.createView(type, 1, mapOf("id" to "ad1"))
        }
        for (method in listOf("getFreeSpace", "getFreeSpaceText", "getStorageInfo", "getStorageState")) {
            println(method + ": " + engine.call("storage_info", method, mapOf("path" to activity.filesDir.path)))
        }
        println(SaveResultModel(true, "/sdcard/1.jpg").toHashMap())
        println(SaveResultModel(false, errorMessage = "no permission").toHashMap())
        // These print last, so all ad-view messages, sent when the views were created, follow the
        // storage answers; each prints as [channel, method, arguments].
        engine.sent.forEach { println(it.contentToString()) }
    }
}
