/*
 * Runs the capture screen: one camera preview fragment sits in v_camera, starting on the back
 * camera, and the user can cycle flash, swap cameras, shoot or pick from the gallery. A shot
 * arrives through onPictureTaken and a gallery pick through onActivityResult with request code 1;
 * both go to UCropManager.startCrop. The crop result, with UCrop.REQUEST_CROP, ends in
 * finishWithResult, which returns the URI under "key.uri" and finishes the activity. The revealed
 * flag is set when the view is created, and back or cancel while it is set closes the activity.
 */
package com.jalrator.textile.common.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonsware.cwac.camera.PictureTransaction;
import com.yalantis.ucrop.UCrop;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseFragment;
import com.jalrator.textile.common.takephoto.bean.Point;
import com.jalrator.textile.common.takephoto.camera.MCameraFragment;
import com.jalrator.textile.common.takephoto.manager.UCropManager;
import com.jalrator.textile.common.takephoto.tools.AnimationHelper;

import java.io.File;

public class TakePhotoFragment extends BaseFragment implements TakePhotoContract.View, MCameraFragment.Contract {

    /**
     * Bundle key under which TakePhotoActivity.createIntent stores the Point that readArguments
     * reads.
     */
    public static final String REVEAL_START_LOCATION = "reveal_start_location";

    /**
     * True from view creation until back or cancel; while true, back presses are consumed.
     */
    private boolean revealed;

    private Point startPoint;

    /**
     * Both camera fragments are created on first use and kept, so switching back and forth reuses
     * the same instances.
     */
    private MCameraFragment backCameraFragment = null;

    private MCameraFragment frontCameraFragment = null;

    /**
     * The fragment currently shown in v_camera; flash, switch and shutter actions all go through
     * it and check isReady first.
     */
    private MCameraFragment cameraFragment = null;

    /**
     * True while the front camera is shown; setFlash does nothing in that state.
     */
    private boolean frontCamera;

    /**
     * Read once when the fragment object is constructed; with a single camera switchCamera returns
     * at once.
     */
    private boolean hasMultipleCameras = Camera.getNumberOfCameras() > 1;

    @BindView(R.id.ib_shooting)
    ImageButton ibShooting;

    private String flashMode = "off";

    private TakePhotoContract.Presenter presenter;

    public static TakePhotoFragment newInstance(Bundle bundle) {
        TakePhotoFragment fragment = new TakePhotoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(TakePhotoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must come before readArguments, since readArguments ends in toggleReveal, which
        // enables the ibShooting button that ButterKnife injects.
        View rootView = inflater.inflate(R.layout.takephoto_frag, container, false);
        ButterKnife.bind(this, rootView);
        readArguments();
        return rootView;
    }

    @Override
    public boolean handleBackPressed() {
        if (revealed) {
            toggleReveal(startPoint);
            return true;
        }
        return false;
    }

    private void readArguments() {
        // The Point comes from the Bundle given to newInstance and is kept only to pass to
        // toggleReveal.
        startPoint = getArguments().getParcelable(REVEAL_START_LOCATION);
        startReveal();
    }

    private void closeActivity() {
        getActivity().finish();
    }

    private void startReveal() {
        toggleReveal(startPoint);
        addCameraFragment();
    }

    private void addCameraFragment() {
        frontCamera = false;
        cameraFragment = getBackCameraFragment();
        // replace removes whatever is in v_camera, so only one camera fragment is shown at a time.
        getFragmentManager().beginTransaction().replace(R.id.v_camera, cameraFragment).commit();
    }

    private void switchCamera() {
        if (!hasMultipleCameras) return;

        // release camera resource first
        if (cameraFragment != null)
            cameraFragment.onPause();

        // Example: starting on the back camera, the first switch sets frontCamera true and shows
        // the front fragment; the next switch restores the back one.
        if (!frontCamera) {
            // switch camera from back camera to front camera;
            frontCamera = true;
            cameraFragment = getFrontCameraFragment();
        } else {
            // switch camera front to back;
            frontCamera = false;
            cameraFragment = getBackCameraFragment();
        }
        getFragmentManager().beginTransaction().replace(R.id.v_camera, cameraFragment).commit();
    }

    private MCameraFragment getBackCameraFragment() {
        // Registers this fragment as the camera fragment's Contract so that onPictureTaken calls
        // land here.
        if (backCameraFragment == null) {
            backCameraFragment = MCameraFragment.newInstance(false);
            backCameraFragment.setContract(this);
        }
        return backCameraFragment;
    }

    private MCameraFragment getFrontCameraFragment() {
        if (frontCameraFragment == null) {
            frontCameraFragment = MCameraFragment.newInstance(true);
            frontCameraFragment.setContract(this);
        }
        return frontCameraFragment;
    }

    /**
     * The first call enables the shutter and marks the screen revealed; a later call while
     * revealed disables the shutter and finishes the activity.
     */
    public void toggleReveal(Point point) {
        if (!revealed) {
            ibShooting.setEnabled(true);
            revealed = true;
        } else {
            ibShooting.setEnabled(false);
            closeActivity();
            revealed = false;
        }
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.iv_flash)
    public void setFlash(ImageView imageView) {
        if (cameraFragment == null || !cameraFragment.isReady() || frontCamera)
            return;
        // The next mode is derived from the mode the camera reports, not from the flashMode field.
        String mode = cameraFragment.getFlashMode();

        int rs = R.mipmap.ic_flash_off;
        AnimationHelper.getInstance().animateClick(imageView);
        // The cycle is off, auto, on, off; e.g. a camera reporting "auto" gets the on icon and
        // mode "on". A mode outside these three gets the off icon and the previous flashMode is
        // applied again.
        if ("off".equals(mode)) {
            rs = R.mipmap.ic_flash_aut;
            flashMode = "auto";
        } else if ("auto".equals(mode)) {
            rs = R.mipmap.ic_flash_on;
            flashMode = "on";
        } else if ("on".equals(mode)) {
            rs = R.mipmap.ic_flash_off;
            flashMode = "off";
        }
        imageView.setImageResource(rs);
        cameraFragment.setFlashMode(flashMode);
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.iv_transfor)
    public void oerturnPhotograph(ImageView imageView) {
        if (cameraFragment == null || !cameraFragment.isReady())
            return;
        switchCamera();
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.ib_shooting)
    public void takePhotograph() {
        if (cameraFragment == null || !cameraFragment.isReady())
            return;

        // The loading dialog and disabled shutter block a second shot until onPictureTaken
        // re-enables it or the error path below runs.
        LoadingDialog.show(getActivity(), R.string.save_local_ing);
        ibShooting.setEnabled(false);
        try {
            cameraFragment.takePicture();
        } catch (Exception ignore) {
            String error = ignore.getMessage();
            // Only this exact auto-focus message gets its own toast; other failures show nothing
            // beyond the reset below.
            if (StringUtil.isNotEmpty(error) && error.equals("Camera cannot take a picture while auto-focusing")) {
                ToastUtil.show(getContext(), R.string.auto_focusing);
            }
            // After 300 ms the dialog is dismissed and the shutter re-enabled so the user can try
            // again.
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                    ibShooting.setEnabled(true);
                }
            }, 300);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.start();

    }

    @SuppressWarnings("unused")
    @OnClick(R.id.iv_cancle)
    public void cancleTake() {
        // Same effect as back: while revealed, finishes the activity without setting a result, so
        // the caller gets RESULT_CANCELED.
        if (revealed) {
            toggleReveal(startPoint);
        }
    }

    @Override
    public void onPictureTaken(PictureTransaction xact, File picture) {
        // The dialog is dismissed and the shutter re-enabled through handler message 0 even when
        // no file came back; only a non-null file goes on to cropping.
        LoadingDialog.dismiss();
        handler.sendEmptyMessage(0);
        if (picture != null) {
            UCropManager.startCrop(TakePhotoFragment.this, picture);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.iv_photo)
    public void pickFromGallery(ImageView imageView) {
        if (presenter != null) {
            // Request code 1 is the code onActivityResult treats as a gallery pick.
            presenter.openGallery(this, getString(R.string.label_select_picture)
                    , 1);
        } else {
            ToastUtil.showLong(getActivity(), "数据丢失，请重新打开改页面");
        }
    }

    // re-enables the shutter button once a picture has been handled
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0, sent by onPictureTaken, is acted on.
            if (msg.what == 0) {
                ibShooting.setEnabled(true);
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery picks (code 1) and crop results (UCrop.REQUEST_CROP) are handled only for
        // RESULT_OK; other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    // A URI whose text contains "file" is cropped as is; any other, such as a
                    // content URI, is resolved through the MediaStore DATA column to a file URI,
                    // keeping the original URI when no path is found.
                    if (!selectedUri.toString().contains("file")) {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContext().getContentResolver().query(selectedUri, filePathColumn, null,
                                null, null);
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                    // getColumnIndex returns -1 when the provider lacks the
                                    // column, and that case yields no path.
                                    String filePath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                                    if (filePath != null) {
                                        selectedUri = Uri.fromFile(new File(filePath));
                                    }
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                    }

                    UCropManager.startCrop(this, selectedUri);
                } else {
                    ToastUtil.showLong(getActivity(), R.string.toast_cannot_retrieve_selected_image);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }

        // Checked apart from the RESULT_OK branch, so a crop error is reported whatever the
        // request code.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    private void finishWithResult(String uri) {
        Intent result = new Intent();
        result.putExtra("key.uri", uri);
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }

    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        // Without an output URI the user gets a toast and the activity stays open.
        if (resultUri != null) {
            finishWithResult(resultUri.toString());
        } else {
            ToastUtil.show(getActivity(), R.string.toast_cannot_retrieve_cropped_image);
        }
    }

    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        // Shows the crop error's message, or a generic error text when UCrop supplies no error.
        if (cropError != null) {
            ToastUtil.show(getActivity(), cropError.getMessage());
        } else {
            ToastUtil.show(getActivity(), R.string.toast_unexpected_error);
        }
    }
}
