package app.storageinfo;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Map;

import np.manager.Protect;

public final class StorageInfoPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    /**
     * Both fields are public and not final, so they can be changed from outside the class.
     */
    public MethodChannel channel;
    public Context context;

    // Loads and binds the native implementations of this class's methods
    static {Protect.classes3Init0(4);}

    public final native String a(File file);

    public final native long b(File file);

    /**
     * Callers must check for API level 28 (Android P) or higher before calling this and d(); the
     * annotation only drives lint and does not stop calls on older devices.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    public final native Map<String, Object> c();

    @RequiresApi(Build.VERSION_CODES.P)
    public final native String d();

    @Override
    public native void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding);

    /**
     * Marked for API 28 or higher because it may reach c() or d(), so messages on older devices
     * rely on the native body to avoid them.
     */
    @Override
    @RequiresApi(Build.VERSION_CODES.P)
    public native void onMethodCall(MethodCall call, MethodChannel.Result result);

    @Override
    public native void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding);
}
