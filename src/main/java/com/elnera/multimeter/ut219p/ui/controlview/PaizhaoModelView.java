/*
 * Embeds a CameraX camera panel that previews the back camera and captures photos and video clips
 * into the app's external cache directory. Making the view visible asks for camera and microphone
 * permission. Once that is granted, it fetches the camera provider and binds preview, image
 * capture and video capture to the host activity's lifecycle. Hiding the view unbinds every use
 * case. takePhoto and startTakeVideo return the target file path at once and report completion
 * later through callbacks. A saved photo can also be recompressed with an optional watermark built
 * from stored preferences.
 */
package com.elnera.multimeter.ut219p.ui.controlview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ViewPaizaoModelBinding;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.ui.dialog.PermissionExplain;
import com.elnera.multimeter.ui.main.TakeImgSettingActivity;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.LogToFile;
import com.elnera.multimeter.utils.SpUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class PaizhaoModelView extends ConstraintLayout {

    private Context mContext;
    private ViewPaizaoModelBinding modelBinding;
    private PaizhaoViewListener listener;
    /**
     * Both capture use cases stay null until bindPreview runs after permission is granted and the
     * provider is ready, so capture calls made earlier see null.
     */
    private VideoCapture videoCapture;
    private ImageCapture imageCapture;
    private ComponentActivity activity;
    /**
     * Set in initCamearProviderFuter and kept after that, so hiding the view can reuse the same
     * future to reach the provider and unbind it.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    public void setListener(PaizhaoViewListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the host close the panel and learn when a recording has finished writing its file.
     */
    public interface PaizhaoViewListener {
        void onCloseView();
        void onVideoSaved();
    }

    public PaizhaoModelView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PaizhaoModelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaizhaoModelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must be called before the view is made visible, because bindPreview passes this activity to
     * bindToLifecycle as the lifecycle owner.
     */
    public void setActivity(ComponentActivity activity) {
        this.activity = activity;
    }

    private void initView(Context context) {
        this.mContext = context;
        modelBinding = ViewPaizaoModelBinding.inflate(LayoutInflater.from(context),this,true);
        modelBinding.paizhaoCloseBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCloseView();
            }
        });
        modelBinding.paizhaoViewEditBtn.setOnClickListener(view -> {
            Intent newIntent = new Intent(mContext, TakeImgSettingActivity.class);
            // The connected device's type name, or an empty string when nothing is connected, goes
            // to the settings screen under "deviceType".
            TestDataModel testDataModel = BleManager.getInstance().getCurConnectModel();
            if (testDataModel != null) {
                newIntent.putExtra("deviceType", testDataModel.getTypeName());
            } else {
                newIntent.putExtra("deviceType", "");
            }
            mContext.startActivity(newIntent);
        });
    }

    public void setCloseBtnVisible(boolean visible) {
        if (visible) {
            modelBinding.paizhaoCloseBtn.setVisibility(VISIBLE);
        } else {
            modelBinding.paizhaoCloseBtn.setVisibility(GONE);
        }
    }

    /**
     * Showing the view starts the permission flow and camera setup, and any other visibility value
     * unbinds the camera, so the caller controls the camera only through visibility.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {  //相机窗口可见
            //准备好相机相关权限

            PermissionExplain permissionExplain = new PermissionExplain(ActivityUtils.getTopActivity().getString(R.string.permission_tip_camera));
            PermissionUtils.permissionGroup("CAMERA", "MICROPHONE")
                    .explain(permissionExplain)
                    .rationale((activity1, shouldRequest) -> {
                        // Each time the rationale appears, the request is simply repeated; a
                        // denial takes no action, so the camera is never bound.
                        shouldRequest.again(true);
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            //打开相机窗口的时候启动拍照或录像等所有相机功能
                            // 初始化相机处理句柄
                            initCamearProviderFuter();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        }
                    })
                    .request();

        } else {
            //关闭相机窗口的时候，停止所有相机相关功能
            try {
                if (cameraProviderFuture != null) {
                    // get() waits for the provider if it has not yet resolved; the null check
                    // skips unbinding when the camera was never started.
                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                    unbindPreview(cameraProvider);
                }
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 初始化相机视图
     */
    private void initCamearProviderFuter() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
        // The listener runs on the main thread once the provider is ready, and that is where use
        // cases are bound; a failed future silently leaves the camera unbound.
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);

            } catch (ExecutionException | InterruptedException e) {
            }
        }, ContextCompat.getMainExecutor(mContext));
    }



    /**
     * Picks a preview resolution close to 9:16 from camera "0"'s output sizes and builds preview,
     * photo and video use cases, then binds them to the back camera.
     */
    private void bindPreview(ProcessCameraProvider cameraProvider) {

        CameraManager mCameraMan = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = null;
        ArrayList<Size> videoSizes = new ArrayList<>();
        // Fallback preview size, kept if no listed size is close enough to 9:16.
        Size preSize = new Size(540,960);
        List<Size> sizes;
        try {
            characteristics = mCameraMan.getCameraCharacteristics("0");
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // 256 = ImageFormat.JPEG
            sizes = Arrays.asList(map.getOutputSizes(256));
            // The first size in list order with width/height within 0.03 of 0.5625 wins: 1080x1920
            // gives 0.5625 and is taken, while 1080x1440 gives 0.75, which is 0.1875 off, and is
            // skipped.
            for (Size size : sizes) {
                double ratio = size.getWidth()*1.0/size.getHeight();
                if (Math.abs(ratio - (9.0/16.0)) <= 0.03) {
                    preSize = size;
                    break;
                }
            }
            Log.e("TAG", sizes.toString());

        } catch (CameraAccessException e) {
            throw new RuntimeException(e);
        }
        Size videoSize = new Size(1080,1920);

        // Set up the preview use case to display camera preview.
        Preview.Builder builder = new Preview.Builder();
        //设置分辨率
        if (sizes.size()>0) {
            // A target resolution is requested only when the camera reported at least one size.
            builder.setTargetResolution(preSize);
        }
        Preview preview = builder .build();
        // Set up the capture use case to allow users to take photos.
        imageCapture = new ImageCapture.Builder().build();
        // Video is requested at 24 frames per second and 1080x1920.
        videoCapture = new VideoCapture.Builder().setVideoFrameRate(24).setTargetResolution(videoSize).build();

        // Choose the camera by requiring a lens facing
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();

        // Connect the preview use case to the previewView
        preview.setSurfaceProvider(modelBinding.paizhaoShowView.getSurfaceProvider());
        // FILL_CENTER scales the preview to fill the view and crops whatever overflows.
        modelBinding.paizhaoShowView.setScaleType(PreviewView.ScaleType.FILL_CENTER);

        // Attach use cases to the camera with the same lifecycle owner
        cameraProvider.bindToLifecycle(activity, cameraSelector, preview,videoCapture, imageCapture);

    }

    /**
     * Removes every use case bound to this provider, so any other use cases bound through it stop
     * too.
     */
    private void unbindPreview(ProcessCameraProvider cameraProvider) {
        cameraProvider.unbindAll();
    }



    /**
     * Brings back the close button hidden by startTakeVideo; the saved-file callback from
     * startRecording fires afterwards.
     */
    public void stopRecordVideo() {
        setCloseBtnVisible(true);
        if (videoCapture != null) {

            videoCapture.stopRecording();
        }

    }

    /**
     * Returns null without hiding nothing else when the camera is not bound yet; otherwise the
     * close button is hidden and the returned path names a file that may still be incomplete until
     * onVideoSaved.
     */
    public String startTakeVideo() {

        setCloseBtnVisible(false);
        if (videoCapture != null) {
            // The file name is "CameraX" plus the current time in milliseconds, so two calls
            // within the same millisecond would target the same file.
            String savePath = mContext.getExternalCacheDir().getPath() + "/CameraX" + System.currentTimeMillis() + ".mp4";
            File savePathFile = new File(savePath);

            VideoCapture.OutputFileOptions outputOptions = new VideoCapture.OutputFileOptions.Builder(savePathFile).build();

            videoCapture.startRecording(outputOptions, ContextCompat.getMainExecutor(mContext), new VideoCapture.OnVideoSavedCallback() {
                @Override
                public void onVideoSaved(@NonNull VideoCapture.OutputFileResults outputFileResults) {
                    if (listener != null) {
                        listener.onVideoSaved();
                    }
                }

                @Override
                public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                }
            });
            return savePath;
        } else {
            return null;
        }
    }


    /**
     * Needs imageCapture to have been built by bindPreview first. The returned path is where the
     * photo is written and then processed, and resultCallback fires only after that processing has
     * finished.
     */
    public String takePhoto(ImageCapture.OnImageSavedCallback resultCallback) {

        String savePath = mContext.getExternalCacheDir().getPath() + "/CameraX" + System.currentTimeMillis() + ".png";
        File savePathFile = new File(savePath);
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(savePathFile).build();

        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture.takePicture(
                outputOptions, ContextCompat.getMainExecutor(mContext), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onError(@NonNull ImageCaptureException exc) {
                        LogToFile.e("照片测试","拍照失败");
                        resultCallback.onError(exc);
                    }

                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {
                        // watermarkStr stays null when the watermark preference is off, and
                        // compressPixel gets that null.
                        String watermarkStr = null;
                        if (SpUtils.getInstance().getBooleanValueFromSP("SP_WATERMARK_SHOW",true)) {
                            boolean showSystemTime = SpUtils.getInstance().getBooleanValueFromSP("SP_SYSTIME_SHOW", true);
                            watermarkStr = SpUtils.getInstance().getStringValueFromSP("SP_WATERMARK_TEXT");
                            if (watermarkStr == null || watermarkStr.isEmpty()) {
                                // An empty or missing stored text falls back to the default
                                // watermark string resource.
                                watermarkStr = mContext.getString(R.string.watermark_tip);
                            }
                            if (showSystemTime) {
                                // With the time option on, the watermark becomes two lines: the
                                // text, then the capture time as yyyy-MM-dd HH:mm:ss.
                                watermarkStr = watermarkStr + "\r\n" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                            }
                        }

                        LogToFile.e("照片测试","拍照完成，路径是：" + savePath);

                        // Processes the saved file at 960x540 with the watermark, and the
                        // resulting bitmap is saved back to the same savePath.
                        Bitmap bitmap = com.elnera.multimeter.utils.ImageUtil.compressPixel(savePath,watermarkStr,960,540);
                        if (bitmap != null) {
                            LogToFile.e("照片测试","压缩了图片");
                            //保存文字水印图片
                            ImageUtil.saveBitmapToSDwithPath(savePath,bitmap);
                            try {
                                // The bitmap is recycled once written, and any exception from
                                // recycling is ignored.
                                bitmap.recycle();
                            } catch (Exception e) {

                            }
                        }
                        LogToFile.e("照片测试","图片处理完成");
                        // The caller's onImageSaved is reached even when compressPixel returned
                        // null, and then the file keeps the unprocessed capture.
                        resultCallback.onImageSaved(output);
                    }
                });
        return savePath;
    }

}
