/*
 * Hosts the photo screen: start asks for camera and external-storage permissions and, only when
 * all are granted, launches this activity for a result with request code 4. onCreate places a
 * TakePhotoFragment in contentFrame, wires it to a new TakePhotoPresenter and passes it the intent
 * extras, which carry the Point written by createIntent. The fragment finishes the activity with
 * the chosen image URI under "key.uri", which getUri reads back from the result intent. Back
 * presses go to the fragment first.
 */
package com.jalrator.textile.common.takephoto;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.takephoto.bean.Point;
import com.jalrator.textile.common.tools.ActivityUtils;
import com.jalrator.textile.common.tools.FileTools;

import java.util.List;

public class TakePhotoActivity extends BaseActivity {
    private TakePhotoFragment fragment;

    public static void start(final Point point, final BaseActivity activity, final BaseActivity.OnActivityResultListener listener) {
        MultiplePermissionsListener dialogMultiplePermissionsListener = new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Any denied permission ends in the settings toast instead of opening the camera.
                if (report.areAllPermissionsGranted()) {
                    FileTools.createAppDir("ExampleApp");
                    activity.startActivityForResult(createIntent(point, activity), 4, listener);
                } else {
                    ToastUtil.show(activity, "请在设置中开启应用权限");
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues the permission request without showing any rationale to the user.
                token.continuePermissionRequest();
            }
        };


        Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(dialogMultiplePermissionsListener)
                .check();

    }

    public static Intent createIntent(Point point, Context context) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(TakePhotoFragment.REVEAL_START_LOCATION, point);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Returns "" for a null intent but null when the extra is absent, so callers must handle both.
     */
    public static String getUri(Intent intent) {
        String resultPicturePathFlow = "";
        if (intent != null) {
            resultPicturePathFlow = intent.getStringExtra("key.uri");
        }
        return resultPicturePathFlow;
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void saveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.takephoto_act);
        initFragment();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    private void initFragment() {
        // Set up the fragment.
        fragment = (TakePhotoFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        // After a configuration change the fragment manager already holds the fragment, so only a
        // newly created one gets a presenter and is added here.
        if (fragment == null) {
            fragment = TakePhotoFragment.newInstance(getIntent().getExtras());
            // The presenter constructor calls setPresenter on the fragment, so no other reference
            // to the new object is needed.
            new TakePhotoPresenter(fragment);
            ActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }

    @Override
    protected boolean handleBackPressed() {
        // The fragment consumes back while its screen is revealed, finishing the activity;
        // otherwise the base handling runs.
        if (fragment != null && fragment.handleBackPressed())
            return true;
        else
            return super.handleBackPressed();
    }
}
