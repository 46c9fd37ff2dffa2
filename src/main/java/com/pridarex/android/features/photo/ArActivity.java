/*
 * Shows a full-screen camera preview with an overlay image that is loaded from a URL and that the
 * user can scale, rotate and move with touch gestures. A tap on capture decodes the JPEG and
 * rotates it. It then stretches the image to the preview's size and draws a snapshot of the
 * overlay container on top. The result is saved through CapturePhotoUtils and opened in
 * PhotoDisplayActivity. The camera follows the surface callbacks: created opens it and wires the
 * buttons, changed configures and starts the preview, destroyed releases it. On Android M and
 * later, the surface callback is only registered once all three permissions are granted. The
 * gesture listeners share the scale, rotation and focus fields, which updateImageMatrix turns into
 * the overlay's matrix.
 */
package com.pridarex.android.features.photo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.common.base.Strings;
import com.pridarex.android.R;
import com.pridarex.android.base.BaseActivity;
import com.pridarex.android.common.Utils;

import java.io.IOException;

/**
 * Deprecation warnings are suppressed because the class uses the old android.hardware.Camera API
 * throughout.
 */
@SuppressWarnings("deprecation")
public class ArActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnTouchListener {

    private static final String KEY_URL = "KEY_URL";
    /**
     * Request code matched in onActivityResult to recognise the gallery pick.
     */
    private static final int SELECT_PICTURE = 1001;
    /**
     * Request code matched in onRequestPermissionsResult for the combined permission request.
     */
    private static final int CAMERA_PERMISSION = 505;
    /**
     * Both are filled by the JPEG callback, with the decoded capture and a byte-for-byte copy of
     * its JPEG data.
     */
    Bitmap bmp;
    byte[] bitmapArray;
    boolean isOrientationLandScape = false;

    /**
     * Passed straight to Camera.open and compared with the CameraInfo facing constants. The
     * starting 0 takes the back-camera branch when rotating captures.
     */
    int currentCameraId = 0;
    /**
     * Cycled OFF, ON, AUTO, then back to OFF by the flash button, and pushed into the live camera
     * parameters.
     */
    String currentCameraFlashMode = Camera.Parameters.FLASH_MODE_OFF;

    boolean isLandScapeView = false;
    @SuppressWarnings("unused")
    int currentRotation = 0;
    Context context;
    @BindView(R.id.img)
    ImageView img;

    /**
     * The URL travels as an extra read in onCreate; a null or empty value falls back to a built-in
     * overlay address.
     */
    public static Intent newIntent(Activity activity, String url) {
        Intent i = new Intent(activity, ArActivity.class);
        i.putExtra(ArActivity.KEY_URL, url);
        return i;
    }
    /**
     * All three are requested together, and onRequestPermissionsResult needs every one granted
     * before the camera is used.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    @BindView(R.id.surface)
    SurfaceView cameraSurfaceView;
    @BindView(R.id.imgFlash)
    ImageView imgFlash;
    @BindView(R.id.imgGrid)
    ImageView imgGrid;
    @BindView(R.id.imgFlip)
    ImageView imgFlip;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.topCamLayout)
    LinearLayout topCamLayout;
    @BindView(R.id.btnAddPhoto)
    ImageView btnAddPhoto;
    @BindView(R.id.btnCapture)
    ImageView btnCapture;
    @BindView(R.id.imgGridBg)
    ImageView imgGridBg;
    @BindView(R.id.imgNewPhoto)
    ImageView imgNewPhoto;
    @BindView(R.id.btnClear)
    Button btnClear;
    @BindView(R.id.bottomCamLayout)
    LinearLayout bottomCamLayout;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * The shutter and raw callbacks do nothing but are handed to takePicture alongside the JPEG
     * callback.
     */
    ShutterCallback cameraShutterCallback = new ShutterCallback() {

        public void onShutter() {
        }
    };
    PictureCallback cameraPictureCallbackRaw = new PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {

        }
    };

    /**
     * Runs once per capture, since the capture button only fires once. It builds the final image
     * and leaves the activity, either through an alert or by opening the display screen.
     */
    PictureCallback cameraPictureCallbackJpeg = new PictureCallback() {

        public void onPictureTaken(byte[] data, Camera camera) {

            imgGridBg.setVisibility(View.INVISIBLE);
            // A 16 KB scratch buffer for the decoder.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inTempStorage = new byte[16 * 1024];
            // Despite the variable's name, this is the still-picture size from the parameters, not
            // the preview size.
            Size previewSize = camera.getParameters().getPictureSize();
            // Megapixels with their fraction. For example, 2592 x 1944 = 5,038,848 gives 4.92,
            // which passes the "> 4" test and decodes at inSampleSize 4.
            float mp = (previewSize.height * previewSize.width) / 1024000f;
            // Larger pictures are decoded at a fraction of their size: for example, 2048 x 1536
            // gives 3.07, so inSampleSize 2 halves each side. At 3 or below, the default full size
            // is kept.
            if (mp > 5.0f) {
                options.inSampleSize = 6;
            } else if (mp > 4f) {
                options.inSampleSize = 4;
            } else if (mp > 3f) {
                options.inSampleSize = 2;
            }

            // In landscape, the display orientation is turned 90 degrees here and the flag is
            // recorded.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                camera.setDisplayOrientation(90);
                isLandScapeView = true;
            } else {
                isLandScapeView = false;
            }

            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
                    options);

            bmp = bitmap;
            // A private copy of the JPEG bytes is kept in bitmapArray, alongside the decoded
            // bitmap in bmp.
            bitmapArray = new byte[data.length];
            System.arraycopy(data, 0, bitmapArray, 0, data.length);

            int wid = bitmap.getWidth();
            int hgt = bitmap.getHeight();
            Log.d("wid", " wid new Image " + wid);
            Log.d("hgt", " wid hgt new Image " + hgt);
            // The output is exactly the preview surface's size, so the saved image matches what
            // was on screen.
            Bitmap target = Bitmap.createBitmap(cameraSurfaceView.getWidth(), cameraSurfaceView.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas can = new Canvas(target);
            Bitmap rotated;
            // The back camera (id 0) is turned 90 degrees and any other 270. This puts the
            // sensor's landscape frame upright for a portrait screen.
            if (currentCameraId == 0) {
                rotated = RotateBitmap(bitmap, 90);
            } else {
                rotated = RotateBitmap(bitmap, 270);
            }
            // The whole rotated photo is stretched into the surface-sized rectangle, so its aspect
            // ratio is not preserved when it differs from the surface's.
            Rect rect = new Rect(0, 0, rotated.getWidth(), rotated.getHeight());
            Rect dest = new Rect(0, 0, cameraSurfaceView.getWidth(), cameraSurfaceView.getHeight());
            can.drawBitmap(rotated, rect, dest, null);
            // The container's drawing cache is its current rendering, including the transformed
            // overlay, which is painted over the photo. The cache is only enabled for this read.
            container.setDrawingCacheEnabled(true);
            can.drawBitmap(container.getDrawingCache(), 0, 0, null);
            container.setDrawingCacheEnabled(false);
            // An empty or null result is treated as a failed save and ends in an alert; otherwise
            // the display screen opens and this one finishes.
            String url = CapturePhotoUtils.insertImage(getContentResolver(), target, "ArImage", "");

            if (Strings.isNullOrEmpty(url)) {
                Utils.displayAlertMessageAndFinish(ArActivity.this, "Information", "Cannot save image to gallery! Please check available space and try again!");
            } else {
                startActivity(PhotoDisplayActivity.newIntent(ArActivity.this, url));
                finish();
            }
        }
    };

    private boolean canTakePicture = true;
    private Camera camera = null;
    private SurfaceHolder cameraSurfaceHolder = null;
    private boolean previewing = false;

    /**
     * The matrix rotates about the origin, and createBitmap sizes the result to the rotated bounds
     * with filtering on. For example, 4000 x 3000 turned 90 degrees becomes 3000 x 4000.
     */
    static public Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Combines the sensor mounting angle with the screen rotation so the preview appears upright.
     * For example, a back camera mounted at 90 with the screen at 0 gives (90 - 0 + 360) % 360 =
     * 90. A front camera at 270 with the screen at 90 gives (270 + 90) % 360 = 0, then (360 - 0) %
     * 360 = 0.
     */
    public void setCameraDisplayOrientation(Activity activity,
                                            int cameraId, Camera camera) {
        android.hardware.Camera.CameraInfo info =
                new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        int degrees = 0;
        // An unlisted rotation value leaves degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                currentRotation = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                currentRotation = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                currentRotation = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                currentRotation = 270;
                break;
        }

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    private boolean allowCamera = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, and binding must follow it,
        // since cameraSurfaceView is read right after.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ar);
        ButterKnife.bind(this);
        context = this;
        cameraSurfaceHolder = cameraSurfaceView.getHolder();
        /**
         *  Camera Permission for M
         */
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            previewing= false;
            allowCamera=false;
            checkCameraPermission();
        }else{
            allowCamera=true;
            previewing= true;
            cameraSurfaceHolder.addCallback(ArActivity.this);
        }
        // The overlay URL comes from newIntent; an empty or missing one is replaced by the default
        // address.
        imgurl = getIntent().getStringExtra(KEY_URL);

        if (Strings.isNullOrEmpty(imgurl)) {
            imgurl = "https://catalog.example/assets/images/overlay.jpg";
        }
        // Loading needs img, which exists only after binding.
        loadImg();

        // Setup Gesture Detectors
        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());
        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());
        mShoveDetector = new ShoveGestureDetector(getApplicationContext(), new ShoveListener());

        img.setOnTouchListener(this);
    }
    @TargetApi(Build.VERSION_CODES.M)
    protected void checkCameraPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        int permissionCheckStore = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheckRead = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionCheckRead == PackageManager.PERMISSION_GRANTED && permissionCheckStore == PackageManager.PERMISSION_GRANTED) {
            cameraSurfaceHolder.addCallback(this);
        } else {
            requestPermissions(PERMISSIONS, CAMERA_PERMISSION);
            allowCamera=false;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty result array, as for a cancelled request, counts as denied, and so does any
        // single refusal; both finish the activity.
        if (requestCode == CAMERA_PERMISSION) {
            boolean isAllGranted=true;
            for (int i = 0; i < grantResults.length; i++) {
                isAllGranted=(isAllGranted && grantResults[i]== PackageManager.PERMISSION_GRANTED);
            }
            if (grantResults.length > 0 && isAllGranted) {
                allowCamera=true;
                // The callback is added for later surface events, and the camera is also opened
                // directly because the surface may already exist and will not report creation
                // again.
                cameraSurfaceHolder.addCallback(this);
                initCameraFromNewPermission();
            }else{
                finish();
            }
        }
    }
    @OnClick(R.id.btnAddPhoto)
    public void chooseSingleImageFromGallery() {
        // Create intent to Open Image applications like Gallery,
        // Google Photos
        Intent galleryIntent = new Intent();
        // Set the MIME type
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        // Start the activity to choose View.
        startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), SELECT_PICTURE);
    }

    @OnClick(R.id.btnClear)
    public void removeGalleryImage() {
        // Clearing the drawable removes the picked photo; the overlay is untouched.
        imgNewPhoto.setImageDrawable(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the stored gesture transform so the overlay keeps its position, size and angle
        // when the activity comes back.
        updateImageMatrix(img);
    }

    private String imgurl;
    private void loadImg() {
        Glide.with(this)
            .load(imgurl)
            .listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                    // A failed load shows a non-cancellable dialog whose only button finishes the
                    // activity. Returning false still lets Glide run its own error handling on
                    // img.
                    new AlertDialog.Builder(ArActivity.this)
                            .setMessage("Image Not found for Augmented Reality")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ArActivity.this.finish();
                                }
                            }).show();
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // The image's size sets its centre; the focus starts there, so the image
                    // starts where it was drawn before. Returning false lets Glide place it into img.
                    mImageWidth = resource.getIntrinsicWidth();
                    // For example, a 400 x 300 image at the starting scale 2 gets focus (400,
                    // 300), the centre of the scaled image.
                    mImageHeight = resource.getIntrinsicHeight();
                    mFocusX = mImageWidth * mScaleFactor / 2f;
                    mFocusY = mImageHeight * mScaleFactor / 2f;
                    return false;
                }
            })

            .into(img);
    }
    // AppDefault Flash Mode is 'Off'
    private void setCameraFlash() {
        // The front camera's taps are ignored and the mode stays put; on the back camera each tap
        // advances the cycle and toasts the new mode.
        imgFlash.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                String toastMessage;
                if(currentCameraId==Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return;
                }
                if(currentCameraFlashMode.contentEquals(Camera.Parameters.FLASH_MODE_OFF)){
                    currentCameraFlashMode = Camera.Parameters.FLASH_MODE_ON;
                    toastMessage="Flash Mode: ON";
                }else if(currentCameraFlashMode.contentEquals(Camera.Parameters.FLASH_MODE_ON)){
                    currentCameraFlashMode = Camera.Parameters.FLASH_MODE_AUTO;
                    toastMessage="Flash Mode: AUTO";
                }else{
                    currentCameraFlashMode = Camera.Parameters.FLASH_MODE_OFF;
                    toastMessage="Flash Mode: OFF";
                }
                // The new mode is written into the open camera's parameters immediately, not only
                // remembered.
                Camera.Parameters p = camera.getParameters();
                p.setFlashMode(currentCameraFlashMode);
                camera.setParameters(p);
                camera.setParameters(p);
                Toast.makeText(ArActivity.this, toastMessage, Toast.LENGTH_LONG).show();
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful gallery pick is handled; a cancelled one leaves imgNewPhoto unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {
                // Get the url of the image from data
                Uri selectedImageUri = data.getData();
                imgNewPhoto.setImageURI(selectedImageUri);
            }
        }
    }
    // AppDefault Camera Id is 'back'
    private void setCameraFlip() {
        // Switching stops the preview and releases the current camera before opening the other,
        // because the old one must be freed first. The orientation is then recomputed for the new
        // camera before its preview starts.
        imgFlip.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                if(previewing){
                    camera.stopPreview();
                    previewing=false;
                }
                camera.release();
                if(currentCameraId==Camera.CameraInfo.CAMERA_FACING_BACK) {
                    currentCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                }else{
                    currentCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                }

                camera = Camera.open(currentCameraId);
                setCameraDisplayOrientation(ArActivity.this, currentCameraId, camera);
                try {
                    camera.setPreviewDisplay(cameraSurfaceHolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                camera.startPreview();

            }});

    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
        // Without a camera (it failed to open) there is no preview to change.
        if (camera == null) return;
        if (previewing) {
            camera.stopPreview();
            previewing = false;
        }
        try {
            Camera.Parameters p = camera.getParameters();
            p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            Log.d("parameters ", "parameters sa" + p);

            if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                camera.setDisplayOrientation(90);
            } else {
                isOrientationLandScape = true;
            }
            camera.setParameters(p);
            camera.setPreviewDisplay(cameraSurfaceHolder);
            camera.startPreview();
            previewing = true;
            setCameraDisplayOrientation(ArActivity.this, currentCameraId, camera);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
        // The surface now exists, so the camera can be opened and the buttons wired.
        initCamera();
    }

    private void initCamera(){
        try{
            // The camera last chosen (the back one at first) is opened. If this throws, only a
            // toast appears: camera stays null and no buttons are wired.
            camera = Camera.open(currentCameraId);
            initButtons();
        }catch(RuntimeException e){
            Toast.makeText(getApplicationContext(), "Device camera  is not working properly, please try after sometime.", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Wires the capture, close and grid buttons always. It wires flip only when the device has a
     * front camera, and flash only when it has a flash.
     */
    private void initButtons() {

        btnCapture.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only the first tap takes a picture
                if (canTakePicture) {
                    // The flag is cleared before takePicture and never set back to true in this
                    // class, so taps while a capture is in progress are ignored.
                    canTakePicture = false;
                    camera.takePicture(cameraShutterCallback, cameraPictureCallbackRaw,
                            cameraPictureCallbackJpeg);
                }
            }
        });
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            setCameraFlip();
        }
        imgClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }

        });
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            setCameraFlash();
        }
        // Toggles the grid background's visibility; the JPEG callback hides it before the snapshot
        // is drawn.
        imgGrid.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (imgGridBg.getVisibility() == View.VISIBLE) {
                    imgGridBg.setVisibility(View.INVISIBLE);
                } else {
                    imgGridBg.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void initCameraFromNewPermission() {
        try{
            // The no-argument open takes the first back-facing camera. surfaceChanged is called by
            // hand, with its unused size arguments as zeros, to start the preview on a surface
            // that may already exist.
            camera = Camera.open();
            surfaceChanged(cameraSurfaceHolder,0,0,0);
            initButtons();
        }catch(RuntimeException e){
            Toast.makeText(getApplicationContext(), "Device camera  is not working properly, please try after sometime.", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        // Nothing to release if the camera never opened. Otherwise it is released so other apps
        // can use it, and nulled so the guards in surfaceChanged apply.
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        camera = null;
        previewing = false;
    }

    /**
     * Reused and reset on every update rather than reallocated per touch event.
     */
    private Matrix mMatrix = new Matrix();
    private ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;
    private ShoveGestureDetector mShoveDetector;

    /**
     * The overlay starts at double size; ScaleListener keeps the factor between 0.5 and 10.
     */
    private float mScaleFactor = 2f;
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    /**
     * Kept between 0 and 255 by ShoveListener.
     */
    private int mAlpha = 255;
    private int mImageWidth;
    private int mImageHeight;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every event goes to all four detectors, so pinch, twist, drag and shove can act in the
        // same gesture. Returning true keeps the rest of the gesture coming here.
        mScaleDetector.onTouchEvent(event);
        mRotateDetector.onTouchEvent(event);
        mMoveDetector.onTouchEvent(event);
        mShoveDetector.onTouchEvent(event);
        updateImageMatrix((ImageView) view);

        return true;
    }

    private void updateImageMatrix(ImageView view) {
        // The pivot is the centre of the scaled image. The image is scaled, turned about that
        // centre, then shifted so the centre lands on the focus. For example, 400 x 300 at scale 2
        // gives pivot (400, 300), and a focus of (450, 280) shifts it by (50, -20).
        float px = (mImageWidth * mScaleFactor) / 2f;
        float py = (mImageHeight * mScaleFactor) / 2f;

        mMatrix.reset();
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postRotate(mRotationDegrees, px, py);
        mMatrix.postTranslate(mFocusX - px, mFocusY - py);
        view.setImageMatrix(mMatrix);
    }

    private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            // The shove distance is added to the alpha and clamped. For example, 250 + 10 = 260
            // becomes 255.
            mAlpha = (int) (mAlpha + detector.getShovePixelsDelta());
            if (mAlpha > 255) {
                mAlpha = 255;
            } else if (mAlpha < 0) {
                mAlpha = 0;
            }
            return true;
        }
    }

    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            // Drag movement accumulates into the focus point that updateImageMatrix uses as the
            // image centre.
            mFocusX += d.x;
            mFocusY += d.y;

            return true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Pinches multiply the running scale, then clamp it. For example, 8 x 1.5 = 12 becomes
            // 10.
            mScaleFactor *= detector.getScaleFactor();
            mScaleFactor = Math.max(0.5f, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }

    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // Each twist's delta is subtracted from the running angle applied about the image
            // centre.
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }
}
