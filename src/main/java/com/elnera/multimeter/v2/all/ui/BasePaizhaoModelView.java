/*
 * Camera panel that shows a back-camera preview and saves photos and videos into the app's
 * external cache directory. Making the view visible asks for camera and microphone permissions.
 * Once they are granted, the CameraX provider is fetched asynchronously and the preview, image
 * capture and video capture are bound to the activity given through setActivity, which must be set
 * before then. Hiding the view unbinds all of them. Photos get an optional watermark and
 * downsizing before the caller's callback runs, and the close button stays hidden while a video
 * records.
 */
package com.elnera.multimeter.v2.all.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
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
import androidx.camera.core.AspectRatio;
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
import com.blankj.utilcode.util.UtilsTransActivity;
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

public class BasePaizhaoModelView extends ConstraintLayout {

    private ViewPaizaoModelBinding modelBinding;
    private Context mContext;
    private ComponentActivity activity;
    /**
     * Assigned only after permissions are granted, so it stays null until the view is first shown
     * with permission. This is why the hiding path checks it.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * videoCapture and imageCapture are assigned only in bindPreview, so recording and photo calls
     * depend on the camera having been bound first.
     */
    private VideoCapture videoCapture;

    private ImageCapture imageCapture;

    public void setListener(PaizhaoViewListener listener) {
        this.listener = listener;
    }

    /**
     * Optional: close clicks and finished recordings are dropped when it is null.
     */
    private PaizhaoViewListener listener;

    public interface PaizhaoViewListener {
        void onCloseView();

        void onVideoSaved();
    }


    public BasePaizhaoModelView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BasePaizhaoModelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BasePaizhaoModelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setActivity(ComponentActivity activity) {
        this.activity = activity;
    }

    private void initView(Context context) {
        mContext = context;
        modelBinding = ViewPaizaoModelBinding.inflate(LayoutInflater.from(context), this, true);
        modelBinding.paizhaoCloseBtn.setOnClickListener(v -> {
            if (listener != null)
                listener.onCloseView();
        });

        // Opens the image settings screen with deviceType set to the connected model's type name,
        // or to an empty string when no model is connected.
        modelBinding.paizhaoViewEditBtn.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, TakeImgSettingActivity.class);
            TestDataModel curModel = BleManager.getInstance().getCurConnectModel();
            if (curModel != null)
                intent.putExtra("deviceType", curModel.getTypeName());
            else intent.putExtra("deviceType", "");
            mContext.startActivity(intent);
        });
    }

    public void setCloseBtnVisible(boolean visible) {
        if (visible)
            modelBinding.paizhaoCloseBtn.setVisibility(VISIBLE);
        else
            modelBinding.paizhaoCloseBtn.setVisibility(GONE);
    }

    /**
     * Visibility drives the camera: VISIBLE starts the permission and binding path, and any other
     * value releases the camera.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            PermissionExplain explain = new PermissionExplain(ActivityUtils.getTopActivity().getString(R.string.permission_tip_camera));
            PermissionUtils.permissionGroup("CAMERA", "MICROPHONE")
                    .explain(explain)
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(@NonNull UtilsTransActivity activity, @NonNull PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            // Whenever a rationale is needed the request is made again instead of
                            // being dropped.
                            shouldRequest.again(true);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> granted) {
                            initCamearProviderFuter();
                        }

                        @Override
                        public void onDenied(List<String> deniedForever, List<String> denied) {
                        }
                    }).request();
        } else {

            try {
                // get() waits for the provider future to finish before unbindAll releases every
                // bound use case.
                if (cameraProviderFuture != null)
                    unbindPreview(cameraProviderFuture.get());
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void initCamearProviderFuter() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(mContext);


        // The listener runs on the main thread once the provider is ready. Failures are swallowed,
        // which leaves nothing bound.
        cameraProviderFuture.addListener(() -> {
            // Used to bind the lifecycle of cameras to the lifecycle owner
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (ExecutionException e) {
                // No errors need to be handled for this Future.
                // This should never be reached.
            } catch (InterruptedException e) {
            }
        }, ContextCompat.getMainExecutor(mContext));

    }

    /**
     * Binds three use cases together on the back lens: a 16:9 preview, 16:9 still capture, and 24
     * fps video targeting 1920 by 1080.
     */
    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        CameraManager cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        ArrayList<Size> filterSizes = new ArrayList<>();
        Size videoSize = new Size(960, 540);
        // Reads and logs the JPEG output sizes of camera id "0". An access failure is rethrown
        // unchecked, which aborts binding.
        try {
            //得出符合比例的size
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics("0");
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] sizes = map.getOutputSizes(ImageFormat.JPEG);
            List<Size> sizeList = Arrays.asList(sizes);
            for (Size value : sizeList) {
                LogToFile.e("camman", value.getWidth() + "-" + value.getHeight());
                if (Math.abs((value.getWidth() * 1.0) / value.getHeight() - (16d / 9)) <= 0.03) {

                    break;
                }
            }
            Log.e("TAG", sizeList.toString());

        } catch (CameraAccessException e) {
            throw new RuntimeException(e);
        }
        videoSize = new Size(1920, 1080);
        Preview preview = new Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .build();


        ImageCapture.Builder builder = new ImageCapture.Builder();

        imageCapture = builder
                .setTargetAspectRatio(AspectRatio.RATIO_16_9).build();


        videoCapture = new VideoCapture.Builder()
                .setVideoFrameRate(24)//video frame rate
                .setTargetResolution(videoSize)
                .build();

        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();


        preview.setSurfaceProvider(modelBinding.paizhaoShowView.getSurfaceProvider());
        // FILL_CENTER scales the preview to fill the view and crops any overflow around the
        // center.
        modelBinding.paizhaoShowView.setScaleType(PreviewView.ScaleType.FILL_CENTER);
        // The use cases follow the activity's lifecycle, so the camera stops and resumes with it.
        cameraProvider.bindToLifecycle(activity, cameraSelector,
                preview,
                videoCapture,
                imageCapture
        );


    }

    private void unbindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        cameraProvider.unbindAll();
    }

    /**
     * Shows again the close button that startTakeVideo hid. The recording's result arrives through
     * the callback set up there.
     */
    public void stopRecordVideo() {
        setCloseBtnVisible(true);
        if (videoCapture != null) {
            videoCapture.stopRecording();
        }
    }

    /**
     * Returns the planned mp4 path at once, before anything is written, or null when video capture
     * has not been bound. The close button is hidden in both cases, and the file name carries the
     * current time in milliseconds.
     */
    public String startTakeVideo() {
        setCloseBtnVisible(false);
        if (videoCapture != null) {
            String fileName = mContext.getExternalCacheDir().getPath() + "/CameraX" + System.currentTimeMillis() + ".mp4";

            File file = new File(fileName);
            VideoCapture.OutputFileOptions outputOptions = new VideoCapture.OutputFileOptions.Builder(file).build();


            videoCapture.startRecording(
                    outputOptions,
                    ContextCompat.getMainExecutor(mContext),
                    new VideoCapture.OnVideoSavedCallback() {
                        @Override
                        public void onVideoSaved(@NonNull VideoCapture.OutputFileResults outputFileResults) {
                            // The listener is not given the path; callers use the path this method
                            // returned.
                            if (listener != null)
                                listener.onVideoSaved();
                            //在onVideoSaved函数中接收录制完毕的回调
                        }

                        @Override
                        public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                            //在onError函数中接收录制错误时的回调
                        }
                    }
            );

            return fileName;
        }
        return null;
    }

    /**
     * Starts a capture to a png path named with the current time in the external cache and returns
     * that path at once. The caller's callback fires only after the saved image has been
     * processed. This relies on imageCapture having been set by bindPreview.
     */
    public String takePhoto(ImageCapture.OnImageSavedCallback imageSavedCallback) {
        String fileName = mContext.getExternalCacheDir().getPath() + "/CameraX" + System.currentTimeMillis() + ".png";
        File file = new File(fileName);
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(file).build();


        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(mContext), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                //在onImageSaved函数中接收拍照成功时的回调
                String waterMassageInImg = null;
                // Watermarking is on unless disabled in preferences. When it is off,
                // waterMassageInImg stays null and compressPixel gets null text.
                if (SpUtils.getInstance().getBooleanValueFromSP("SP_WATERMARK_SHOW", true)) {

//                水印
                    boolean shuitea_need_time = SpUtils.getInstance().getBooleanValueFromSP("SP_SYSTIME_SHOW", true);
                    String waterMassageInImg1 = SpUtils.getInstance().getStringValueFromSP("SP_WATERMARK_TEXT");
                    // A missing or empty custom text falls back to the default watermark string.
                    if(waterMassageInImg1 == null || waterMassageInImg1.isEmpty())
                        waterMassageInImg1 =  mContext.getString(R.string.watermark_tip);


                    // With the time option on, the text becomes two lines: the message, a CRLF,
                    // then the current local time as yyyy-MM-dd HH:mm:ss.
                    if (shuitea_need_time)
                        waterMassageInImg = waterMassageInImg1 + "\r\n" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    else
                        waterMassageInImg=waterMassageInImg1;

                }
                LogToFile.e("照片测试","拍照完成，路径是："+fileName);
                // The image is compressed with 960 by 540 as the target size and with the
                // watermark text. A non-null result overwrites the file at the same path, so the
                // caller sees the processed image.
                Bitmap bitmap = ImageUtil.compressPixel(fileName, waterMassageInImg, 960,540);
                if (bitmap != null) {
                    LogToFile.e("照片测试","压缩了图片");
                    ImageUtil.saveBitmapToSDwithPath(fileName, bitmap);
                    try {
                        bitmap.recycle();
                    } catch (Exception e) {
                    }


                }
                LogToFile.e("照片测试","图片处理完成");
                // The caller is notified whether or not compression produced a bitmap.
                imageSavedCallback.onImageSaved( outputFileResults);


            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                LogToFile.e("照片测试","拍照失败");
                // Capture errors go straight to the caller's callback, and no processing is done.
                imageSavedCallback.onError(exception);
            }
        });

        return fileName;
    }
}
