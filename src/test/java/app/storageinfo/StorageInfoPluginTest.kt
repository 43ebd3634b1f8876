/*
 * Calls the storage plugin over storage_info with faked file-system statistics, then again below
 * Android P and after detaching, checking each answer.
 */
package app.storageinfo

import android.app.Activity
import android.os.Build
import android.os.Environment
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngine.Companion.NOT_IMPLEMENTED
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class StorageInfoPluginTest {
    @Test
    fun answersDartUntilDetached() {
        val plugin = StorageInfoPlugin()
        val engine = FlutterEngine(Robolectric.buildActivity(Activity::class.java).get())
        engine.add(plugin)
        val call = { method: String -> engine.call("storage_info", method, mapOf("path" to "/sdcard")) }
        // The arguments are total, free and available blocks, each block 4096 bytes in
        // Robolectric's shadow.
        ShadowStatFs.registerStats("/sdcard", 1000, 600, 500)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2000, 300, 200)
        val info = mapOf("total" to 2000 * 4096L, "free" to 300 * 4096L)
        val answers = listOf("getFreeSpace", "getFreeSpaceText", "getStorageInfo", "getStorageState", "getSpace").map(call)
        // getFreeSpace gives /sdcard's 500 available blocks, which is 2,048,000 bytes and shows as
        // 2.05 MB, so the text counts 1,000,000 bytes to a MB. getStorageInfo reads the data
        // directory's total and free blocks, not its available ones. The unknown getSpace gets
        // notImplemented.
        assertEquals(listOf(500 * 4096L, "2.05 MB", info, "removed", NOT_IMPLEMENTED), answers)
        // Below Android P only the free space is answered.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.O_MR1)
        val gated = listOf("getFreeSpace", "getStorageInfo", "getStorageState").map(call)
        assertEquals(listOf(500 * 4096L, NOT_IMPLEMENTED, NOT_IMPLEMENTED), gated)
        plugin.onDetachedFromEngine(engine)
        // With no handler left on the channel, the engine returns its preset notImplemented.
        assertEquals(NOT_IMPLEMENTED, call("getFreeSpace"))
    }
}
