// Stand-in for the old blankj utilcode PermissionUtils (com.blankj.utilcode.util): asks the user
// for runtime permissions from a transparent PermissionActivity (declared in the app manifest) and
// reports granted / denied / denied-for-good lists to a FullCallback. A permission group name
// (android.permission-group.PHONE) stands for those of its permissions the app's manifest declares.
package com.blankj.utilcode.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionUtils {

    private static final int REQUEST_CODE = 1;
    private static PermissionUtils pending;

    private final Set<String> permissions = new LinkedHashSet<>();
    private OnRationaleListener rationaleListener;
    private FullCallback callback;
    private ThemeCallback themeCallback;

    private PermissionUtils(String... permissions) {
        List<String> declared = declaredPermissions();
        for (String permission : permissions) {
            // Only the phone group is expanded in this stub, to whichever of READ_PHONE_STATE and
            // CALL_PHONE the manifest declares; any other group name is passed to the system as a
            // plain string. The library expands every group it knows in this way.
            if (Manifest.permission_group.PHONE.equals(permission)) {
                for (String member : new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE}) {
                    if (declared.contains(member)) {
                        this.permissions.add(member);
                    }
                }
            } else {
                this.permissions.add(permission);
            }
        }
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Called with the PermissionActivity as it is created, e.g. to make it full screen. */
    public PermissionUtils theme(ThemeCallback callback) {
        this.themeCallback = callback;
        return this;
    }

    public void request() {
        Application app = Utils.getApp();
        if (denied(app).isEmpty()) {
            if (callback != null) {
                callback.onGranted(new ArrayList<>(permissions));
            }
            return;
        }
        pending = this;
        app.startActivity(new Intent(app, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private List<String> denied(android.content.Context context) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void report(Activity activity) {
        List<String> granted = new ArrayList<>(permissions);
        List<String> denied = denied(activity);
        granted.removeAll(denied);
        List<String> deniedForever = new ArrayList<>();
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                deniedForever.add(permission);
            }
        }
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted);
        } else {
            callback.onDenied(deniedForever, denied);
        }
    }

    private static List<String> declaredPermissions() {
        Application app = Utils.getApp();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions == null ? Collections.emptyList() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            return Collections.emptyList();
        }
    }

    public interface OnRationaleListener {
        /** The user refused before: explain, then call shouldRequest.again(true) to ask once more. */
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public interface ThemeCallback {
        void onActivityCreate(Activity activity);
    }

    /** Transparent activity that makes the system request for the pending PermissionUtils. */
    public static class PermissionActivity extends Activity {

        private PermissionUtils request;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            request = pending;
            pending = null;
            if (request == null) {
                finish();
                return;
            }
            if (request.themeCallback != null) {
                request.themeCallback.onActivityCreate(this);
            }
            String[] toAsk = request.denied(this).toArray(new String[0]);
            boolean explain = false;
            for (String permission : toAsk) {
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
            if (explain && request.rationaleListener != null) {
                request.rationaleListener.rationale(again -> {
                    if (again) {
                        ActivityCompat.requestPermissions(this, toAsk, REQUEST_CODE);
                    } else {
                        finish();
                        request.report(this);
                    }
                });
            } else {
                ActivityCompat.requestPermissions(this, toAsk, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            finish();
            if (requestCode == REQUEST_CODE && request != null) {
                request.report(this);
            }
        }
    }
}
