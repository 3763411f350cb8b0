/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no reachable registry serves:
 * the camera and storage permission checks for the pick calls.
 */
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    private static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED, ONLY_CAMERA_DENIED, ONLY_STORAGE_DENIED
    }

    /** GRANTED or NOT_NEED when the call may run now; otherwise asks for what is missing and answers WAIT. */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String[] needed;
        if (method.getName().contains("Capture")) {
            needed = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else if (method.getName().contains("Gallery")) {
            needed = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return TPermissionType.GRANTED;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return TPermissionType.NOT_NEED;
        if (grantResults.length == 0) return TPermissionType.DENIED;
        boolean camera = true;
        boolean storage = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (Manifest.permission.CAMERA.equals(permissions[i])) camera = false;
                else storage = false;
            }
        }
        if (camera && storage) return TPermissionType.GRANTED;
        if (!camera && !storage) return TPermissionType.DENIED;
        return camera ? TPermissionType.ONLY_STORAGE_DENIED : TPermissionType.ONLY_CAMERA_DENIED;
    }

    /** On GRANTED runs the held call on the real TakePhoto; on a denial tells the user and the listener. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        String msg;
        switch (type) {
            case GRANTED:
                if (invokeParam == null) return;
                Object target = invokeParam.getProxy();
                if (Proxy.isProxyClass(target.getClass())) {
                    InvocationHandler handler = Proxy.getInvocationHandler(target);
                    if (handler instanceof TakePhotoInvocationHandler) {
                        target = ((TakePhotoInvocationHandler) handler).getDelegate();
                    }
                }
                try {
                    invokeParam.getMethod().invoke(target, invokeParam.getArgs());
                } catch (Exception e) {
                    listener.takeFail(TResult.of(null), "调用失败：" + (e.getCause() != null ? e.getCause() : e));
                }
                return;
            case DENIED:
                msg = "没有相机和存储权限";
                break;
            case ONLY_CAMERA_DENIED:
                msg = "没有相机权限";
                break;
            case ONLY_STORAGE_DENIED:
                msg = "没有存储权限";
                break;
            default:
                return;
        }
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        listener.takeFail(TResult.of(null), msg);
    }
}
