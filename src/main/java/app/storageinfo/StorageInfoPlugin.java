/*
 * Answers Flutter method-channel messages on "storage_info" with disk-space figures from StatFs
 * and the external storage state. onAttachedToEngine stores the application context and registers
 * this object as the handler, onMethodCall routes each message by method name, and
 * onDetachedFromEngine removes the handler. Free-space requests are served on any API level, but
 * storage info and storage state are served only on API 28 or higher.
 */
package app.storageinfo;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import androidx.annotation.RequiresApi;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class StorageInfoPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    public MethodChannel channel;
    public Context context;

    public final String getFreeSpaceText(File file) {
        // Needs context to be set by onAttachedToEngine first, since formatFileSize uses it for
        // locale-dependent units.
        return Formatter.formatFileSize(context, getFreeSpace(file));
    }

    public final long getFreeSpace(File file) {
        // Available bytes are those usable by apps, so this can be lower than the "free" figure
        // from getStorageInfo for the same volume.
        return new StatFs(file.getPath()).getAvailableBytes();
    }

    /**
     * Callers must check for API level 28 (Android P) or higher before calling this and
     * getStorageState(); the annotation only drives lint and does not stop calls on older devices.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    public final Map<String, Object> getStorageInfo() {
        // Always measures the data partition and ignores any path argument.
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        Map<String, Object> info = new HashMap<>();
        info.put("total", stats.getTotalBytes());
        info.put("free", stats.getFreeBytes());
        return info;
    }

    @RequiresApi(Build.VERSION_CODES.P)
    public final String getStorageState() {
        return Environment.getExternalStorageState();
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "storage_info");
        channel.setMethodCallHandler(this);
    }

    /**
     * Marked for API 28 or higher because it may reach getStorageInfo() or getStorageState(); on
     * older devices those messages are answered with notImplemented().
     */
    @Override
    @RequiresApi(Build.VERSION_CODES.P)
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Read for every message but used only by the two free-space branches; a missing argument
        // gives null, and new File(null) throws NullPointerException.
        String path = call.argument("path");
        if ("getFreeSpace".equals(call.method)) {
            result.success(getFreeSpace(new File(path)));
        } else if ("getFreeSpaceText".equals(call.method)) {
            result.success(getFreeSpaceText(new File(path)));
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            result.notImplemented();
        } else if ("getStorageInfo".equals(call.method)) {
            result.success(getStorageInfo());
        } else if ("getStorageState".equals(call.method)) {
            result.success(getStorageState());
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Assumes onAttachedToEngine ran first, or channel is still null.
        channel.setMethodCallHandler(null);
    }
}
