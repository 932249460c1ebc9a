/*
 * Reads the permissions the package requests from PackageManager once in onCreate. On resume it
 * checks each one and requests all the ungranted ones together under code 102. If the system asks
 * for a rationale for any of them, a non-cancelable alert appears first, and the request starts
 * only from its OK button.
 */
package com.elnera.multimeter.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.elnera.multimeter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for every permission declared in the manifest that is not yet granted, on every resume
 * except the one that directly follows its own request.
 */
public abstract class PermissionsActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_PERMISSIONS = 102;

    private String mPermissions[];

    private boolean mSkipNextCheck;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Results for code 102 are not acted on here. The resume right after the request skips
            // the check; later resumes check all permissions again.
            case REQUEST_CODE_PERMISSIONS:
                mSkipNextCheck = true;
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (mSkipNextCheck) {
            mSkipNextCheck = false;
        } else {
            checkPermissions();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取基本权限
        try {
            PackageManager info = getPackageManager();
            PackageInfo packageInfo = info.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            mPermissions = packageInfo.requestedPermissions;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to an empty array when the lookup fails or nothing is requested, so
        // checkPermissions loops zero times and requests nothing.
        if (mPermissions == null) {
            mPermissions = new String[]{};
        }
    }

    // 检查系统权限
    private boolean checkPermissions() {
        // The result is true only when every listed permission is already granted.
        boolean isPassed = true;

        List<String> requestPermissions = new ArrayList();
        boolean isShowAlert = false;
        for (int i = 0; i < mPermissions.length; i++) {
            int result = ActivityCompat.checkSelfPermission(this, mPermissions[i]);
            if (result != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(mPermissions[i]);
                // Once any ungranted permission needs a rationale, isShowAlert stays true for the
                // rest of the loop.
                if(isShowAlert || ActivityCompat.shouldShowRequestPermissionRationale(this, mPermissions[i])) {
                    isShowAlert = true;
                }
                isPassed = false;
            }
        }

        // 请求权限
        if (requestPermissions.size() > 0) {
            String requestPermissionsArray[] = new String[requestPermissions.size()];
            requestPermissionsArray = requestPermissions.toArray(requestPermissionsArray);
            requestPermissions(requestPermissionsArray, isShowAlert);
        }

        return isPassed;
    }

    private void requestPermissions(final String permissions[], boolean isShowAlert) {
        if(isShowAlert) { // 显示一个alert
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.alert_permissions_title);
            builder.setMessage(R.string.alert_permissions_message);
            // The alert cannot be cancelled and has no negative button, so the user must press OK,
            // which starts the request.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.button_ok, (dialog, which) -> {
                ActivityCompat.requestPermissions(PermissionsActivity.this, permissions, REQUEST_CODE_PERMISSIONS);
            });

            builder.show();
        } else {
            // When no rationale is needed, the system permission dialog is requested directly.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSIONS);
        }
    }
}
