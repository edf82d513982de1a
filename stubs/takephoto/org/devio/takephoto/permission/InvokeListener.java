// Stand-in for TakePhoto's InvokeListener (org.devio.takephoto): asked before each call on the
// TakePhoto proxy whether the call may run now (see TakePhotoInvocationHandler).
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
