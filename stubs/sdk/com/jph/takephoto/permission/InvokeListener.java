/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no reachable registry serves:
 * asked by TakePhotoInvocationHandler before each pick; WAIT holds the call.
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
