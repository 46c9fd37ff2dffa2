/*
 * Exercises the camera overlay screen reached from a product's detail. A @Before registers a back
 * and a front shadow camera and reports front-camera and flash support. openCamera goes from a
 * search to the detail and through the camera button, and cameraAllowed then either grants the
 * requested permissions or replays the preview surface's callbacks so the camera opens. capture
 * wraps the screen's JPEG callback so a generated shot reaches it, and streams registered on the
 * content resolver's shadow receive or supply the saved file. Touch helpers build multi-pointer
 * MotionEvents to drag, pinch and turn the overlay, whose image matrix is then read back, while
 * the dialog helpers read and confirm the newest dialog on failure paths.
 */
package com.pridarex.android.features.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.pridarex.android.R;
import com.pridarex.android.ShopTest;
import com.pridarex.android.features.product.ProductDetailActivity;
import com.pridarex.android.features.product.ProductDetailActivityTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The camera overlay, opened from the detail of a product made for it. The device's cameras are
 * Robolectric's shadow cameras; the shadow delivers no image data, so the sensor's shot is handed
 * in where the device would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArActivityTest extends ShopTest {

    /**
     * The order matters: it is compared element by element with the requested permissions, and the
     * grant results passed to onRequestPermissionsResult line up with these positions.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The first image the media store takes in a test.
     */
    private static final Uri SAVED = Uri.parse("content://media/external/images/media/1");

    /**
     * Kept in a field because cameraButton and decodedWidth tap the button on the detail that a
     * test opened earlier; it must be set before they are called.
     */
    private ProductDetailActivity detail;

    /**
     * A back camera and a front camera with flash, as on a phone.
     */
    @Before
    public void device() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Camera id 0 is the back camera and id 1 the front; the flip tests check that id 1 was
        // the last one opened.
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Both features are reported as present, which the flip and flash steps of the tests rely
        // on.
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
    }

    /**
     * Opens the desk lamp's detail, taps its camera button and lets the camera be used.
     */
    private ArActivity openCamera() throws Exception {
        detail = ProductDetailActivityTest.openFromSearch("lamp");
        return cameraAllowed(cameraButton());
    }

    /**
     * Taps the camera button of the detail shown.
     */
    private ArActivity cameraButton() {
        click(detail.findViewById(R.id.imgArBtn2));
        return next(detail, ArActivity.class);
    }

    /**
     * The first time the screen asks for the camera and storage and is given them; once given, the
     * camera opens when the preview's surface comes up.
     */
    private static ArActivity cameraAllowed(ArActivity screen) {
        // A null request means permissions were already granted earlier in the same test, for
        // example to the second screen a test opens. In that case the camera is opened through the
        // surface callbacks instead.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null) {
            assertArrayEquals(PERMISSIONS, request.requestedPermissions);
            // Consumes whatever start the permission request recorded, so a later next or peek
            // sees only the screen's own starts.
            shadowOf(screen).getNextStartedActivity();
            // Granting at application level as well makes later screens in the same test skip the
            // request and take the surface branch.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
            screen.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                    PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        } else {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(screen.cameraSurfaceView).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                // For every registered callback, the surface is created and then changed to the
                // view's current size, as when a surface comes up.
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, screen.cameraSurfaceView.getWidth(),
                        screen.cameraSurfaceView.getHeight());
            }
        }
        return screen;
    }

    private static void awaitOverlay(final ArActivity screen) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.img.getDrawable() != null;
            }
        });
    }

    private static Camera camera(ArActivity screen) {
        // Reads the screen's private field by reflection, so after a flip it returns the camera
        // that is open now rather than the one used earlier.
        return ReflectionHelpers.getField(screen, "camera");
    }

    /**
     * A JPEG shot of one colour, as the sensor would deliver it.
     */
    private static byte[] shot(int color) {
        // The 640 × 480 size is what decodedWidth's expected widths are measured against.
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(color);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        return jpeg.toByteArray();
    }

    /**
     * Taps the shutter; the camera hands the picture callback the given shot.
     */
    private static void capture(ArActivity screen, final byte[] shot) {
        // The screen's own callback is kept and wrapped: its data argument is ignored and the shot
        // is passed on. The swap has to happen before the tap so the capture the tap starts
        // reaches the wrapper.
        final Camera.PictureCallback jpeg = screen.cameraPictureCallbackJpeg;
        screen.cameraPictureCallbackJpeg = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                jpeg.onPictureTaken(shot, camera);
            }
        };
        click(screen.btnCapture);
    }

    private static boolean near(int expected, int actual) {
        // Each colour channel may differ by less than 24, because JPEG compression shifts colours,
        // and alpha is ignored. For example, blue (0, 0, 255) accepts (10, 5, 240), since 10, 5
        // and 15 are all below 24.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24;
    }

    /**
     * The row the media store made for a saved image: its title and type.
     */
    private static String[] row(Uri uri) {
        // Try-with-resources closes the cursor. The result is null when the store has no row at
        // the URI, which the failed-save test asserts.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.TITLE, MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1)} : null;
        }
    }

    @Test
    public void cameraShowsTheProductOverThePreviewAndTheCaptureIsSavedAndShown() throws Exception {
        ArActivity screen = openCamera();
        assertTrue(screen.getIntent().getStringExtra("KEY_URL").endsWith("/images/products/deskmate-lamp.png"));
        assertTrue(shadowOf(camera(screen)).isPreviewing());
        // The preview must be drawn into this screen's own surface view holder.
        assertEquals(screen.cameraSurfaceView.getHolder(), shadowOf(camera(screen)).getPreviewDisplay());
        awaitOverlay(screen);

        // Drag the overlay 60 px right and 80 px down, then take the picture. The media store
        // makes the row; its file is this stream.
        drag(screen.img, 100, 100, 160, 180);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        shadowOf(screen.getContentResolver()).registerOutputStream(SAVED, file);
        capture(screen, shot(Color.BLUE));

        assertTrue(screen.isFinishing());
        // The saved URI is handed to the next screen as KEY_URL. peek leaves that start in place
        // so next can take it at the end of the test.
        assertEquals(SAVED.toString(), shadowOf(screen).peekNextStartedActivity().getStringExtra("KEY_URL"));
        assertArrayEquals(new String[]{"ArImage", "image/jpeg"}, row(SAVED));

        // The photo fills the preview's size and the overlay is drawn where it was dragged to.
        Bitmap photo = BitmapFactory.decodeByteArray(file.toByteArray(), 0, file.size());
        // Because the photo has the preview's size, a point on screen and the same point in the
        // photo share coordinates, so the overlay's position on screen can be checked directly in
        // the photo.
        assertEquals(screen.cameraSurfaceView.getWidth(), photo.getWidth());
        assertEquals(screen.cameraSurfaceView.getHeight(), photo.getHeight());
        Bitmap overlay = ((GlideBitmapDrawable) screen.img.getDrawable()).getBitmap();
        float[] centre = {overlay.getWidth() / 2f, overlay.getHeight() / 2f};
        screen.img.getImageMatrix().mapPoints(centre);
        // Starting from the scale of 2 checked in the next test and adding the 60 px drag, a 100
        // px wide overlay has its centre at 50 × 2 + 60 = 160.
        assertEquals(overlay.getWidth() + 60f, centre[0], 0.5f);
        assertEquals(overlay.getHeight() + 80f, centre[1], 0.5f);
        int overlayColour = overlay.getPixel(overlay.getWidth() / 2, overlay.getHeight() / 2);
        // The saved photo holds the overlay's centre colour at the overlay's on-screen centre, so
        // the overlay was composited where it was dragged to.
        assertTrue(near(overlayColour, photo.getPixel((int) centre[0], (int) centre[1])));
        // Near the far corner the blue shot itself still shows.
        assertTrue(near(Color.BLUE, photo.getPixel(photo.getWidth() - 10, photo.getHeight() - 10)));

        // Serves the saved bytes back as input so the display screen can load the image from the
        // URI.
        shadowOf(screen.getContentResolver()).registerInputStream(SAVED, new ByteArrayInputStream(file.toByteArray()));
        final PhotoDisplayActivity display = next(screen, PhotoDisplayActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) display.findViewById(R.id.imgPhoto)).getDrawable() != null;
            }
        });
    }

    /**
     * Builds one event with one finger pointer per point, with ids 0, 1 and so on in order. The
     * trailing arguments are meta state, button state, x and y precision 1, and device, edge
     * flags, source and flags all 0. Every event of a gesture shares the same down time.
     */
    private static MotionEvent event(long down, int action, float[]... points) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, points.length, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * One finger from (x0, y0) to (x1, y1) in ten steps.
     */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, new float[]{x0, y0}));
        for (int i = 1; i <= 10; i++) {
            // Step i lies i tenths of the way along. From (100, 100) to (160, 180), step 3 is at
            // (118, 124).
            view.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE,
                    new float[]{x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10}));
        }
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, new float[]{x1, y1}));
    }

    /**
     * Two fingers through the given positions (each {x0, y0, x1, y1}), the first position being
     * where they go down.
     */
    private static void twoFingers(View view, float[]... steps) {
        long down = SystemClock.uptimeMillis();
        float[] a = {steps[0][0], steps[0][1]};
        float[] b = {steps[0][2], steps[0][3]};
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, a));
        // The second finger goes down with pointer index 1 packed into the action's index bits,
        // and the event carries both pointers.
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), a, b));
        for (int i = 1; i < steps.length; i++) {
            a = new float[]{steps[i][0], steps[i][1]};
            b = new float[]{steps[i][2], steps[i][3]};
            view.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, a, b));
        }
        // The second finger (index 1) lifts first, then ACTION_UP ends the gesture with only the
        // first finger.
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), a, b));
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, a));
    }

    private static float[] values(ImageView view) {
        // The nine values of the 3 × 3 matrix in row order, indexed by the Matrix constants.
        float[] v = new float[9];
        view.getImageMatrix().getValues(v);
        return v;
    }

    @Test
    public void dragPinchAndTurnMoveTheOverlayAndTheButtonsWork() throws Exception {
        ArActivity screen = openCamera();
        awaitOverlay(screen);
        float[] start = values(screen.img);
        assertEquals(2f, start[Matrix.MSCALE_X], 0.001f);

        drag(screen.img, 100, 100, 130, 140);
        float[] dragged = values(screen.img);
        // A drag changes only the translation, by exactly the finger's travel of 30 and 40 px.
        assertEquals(start[Matrix.MTRANS_X] + 30, dragged[Matrix.MTRANS_X], 0.01f);
        assertEquals(start[Matrix.MTRANS_Y] + 40, dragged[Matrix.MTRANS_Y], 0.01f);

        // Fingers 200 px apart start to spread at 300 px and end 600 px apart: twice the size.
        twoFingers(screen.img, new float[]{160, 135, 160, 335}, new float[]{160, 85, 160, 385},
                new float[]{160, -65, 160, 535});
        float[] pinched = values(screen.img);
        // The scale follows the distance from where spreading began, 600 / 300 = 2, so 2 × 2 = 4;
        // measuring from the 200 px start would have given 6.
        assertEquals(4f, pinched[Matrix.MSCALE_X], 0.001f);

        // Both fingers turn a quarter clockwise about their middle; the overlay turns about its
        // centre, which stays where it was.
        float[] centre = {screen.img.getDrawable().getIntrinsicWidth() / 2f,
                screen.img.getDrawable().getIntrinsicHeight() / 2f};
        float[] before = centre.clone();
        // The overlay's centre on screen before the turn, to compare against after it.
        screen.img.getImageMatrix().mapPoints(before);
        twoFingers(screen.img, new float[]{100, 300, 300, 300}, new float[]{129.3f, 229.3f, 270.7f, 370.7f},
                new float[]{200, 200, 200, 400});
        float[] turned = values(screen.img);
        // For a rotation θ at scale s, MSCALE_X is s·cosθ and MSKEW_Y is s·sinθ, so atan2 yields θ
        // whatever the scale. The fingers go from (100, 300)–(300, 300) to (200, 200)–(200, 400),
        // turning the vector between them from (200, 0) to (0, 200) about the middle point (200,
        // 300).
        assertEquals(90f, (float) Math.toDegrees(Math.atan2(turned[Matrix.MSKEW_Y], turned[Matrix.MSCALE_X])), 0.5f);
        screen.img.getImageMatrix().mapPoints(centre);
        assertEquals(before[0], centre[0], 0.5f);
        assertEquals(before[1], centre[1], 0.5f);

        // Grid on and off.
        click(screen.imgGrid);
        // The grid background toggles between VISIBLE and INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, screen.imgGridBg.getVisibility());
        click(screen.imgGrid);
        assertEquals(View.INVISIBLE, screen.imgGridBg.getVisibility());

        // Flash cycles on, auto, off.
        click(screen.imgFlash);
        assertEquals("Flash Mode: ON", ShadowToast.getTextOfLatestToast());
        // The camera's own parameters follow the mode each toast announces.
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera(screen).getParameters().getFlashMode());
        click(screen.imgFlash);
        assertEquals("Flash Mode: AUTO", ShadowToast.getTextOfLatestToast());
        click(screen.imgFlash);
        assertEquals("Flash Mode: OFF", ShadowToast.getTextOfLatestToast());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera(screen).getParameters().getFlashMode());

        // Flip to the front camera, where the flash does nothing.
        Camera back = camera(screen);
        click(screen.imgFlip);
        // Flipping releases the back camera before opening id 1 and restarting the preview.
        assertTrue(shadowOf(back).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera(screen)).isPreviewing());
        click(screen.imgFlash);
        assertEquals("Flash Mode: OFF", ShadowToast.getTextOfLatestToast());
        // Four flash taps but only three toasts: the tap on the front camera shows no new toast,
        // and the newest toast is still the earlier OFF.
        assertEquals(3, ShadowToast.shownToastCount());

        // A photo from the gallery goes behind the overlay; clear takes it away.
        click(screen.btnAddPhoto);
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri picked = Uri.parse("content://com.example.gallery/photos/7");
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(shot(Color.GREEN)));
        // The result is delivered against the chooser's intent, so it matches the recorded
        // request.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertNotNull(screen.imgNewPhoto.getDrawable());
        click(screen.btnClear);
        assertNull(screen.imgNewPhoto.getDrawable());

        click(screen.imgClose);
        assertTrue(screen.isFinishing());
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Accepts any dialog type and gives an empty string when none is showing or the dialog has
        // no message view.
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    private static void awaitDialog(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An exact match, unlike a substring check.
                return dialogMessage().equals(text);
            }
        });
    }

    private static void ok() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The newest dialog may be either a support or a framework AlertDialog. Idling the main
        // looper afterwards runs the work the click posts.
        click(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theScreenClosesWhenTheCameraIsRefusedTheOverlayIsMissingOrTheSaveFails() throws Exception {
        detail = ProductDetailActivityTest.openFromSearch("standing desk");

        ArActivity refused = cameraButton();
        assertArrayEquals(PERMISSIONS, shadowOf(refused).getLastRequestedPermission().requestedPermissions);
        shadowOf(refused).getNextStartedActivity();
        // A single denied permission among three is enough to close the screen.
        refused.onRequestPermissionsResult(shadowOf(refused).getLastRequestedPermission().requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(refused.isFinishing());

        // The shop has no image at the overlay's path.
        ArActivity missing = cameraAllowed(Robolectric.buildActivity(ArActivity.class,
                ArActivity.newIntent(detail, "https://store.example/wcsstore/overlays/none")).setup().get());
        // The notice stays up and the screen stays open until OK is tapped.
        awaitDialog("Image Not found for Augmented Reality");
        assertFalse(missing.isFinishing());
        ok();
        assertTrue(missing.isFinishing());

        // The media store's file can't be written.
        ArActivity full = cameraAllowed(cameraButton());
        awaitOverlay(full);
        // Every write throws, so the compressed photo can never reach the media store's file.
        shadowOf(full.getContentResolver()).registerOutputStream(SAVED, new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        });
        capture(full, shot(Color.BLUE));
        awaitDialog("Cannot save image to gallery! Please check available space and try again!");
        // No display screen is started and no media store row is left at SAVED.
        assertNull(shadowOf(full).peekNextStartedActivity());
        assertNull(row(SAVED));
        assertFalse(full.isFinishing());
        ok();
        assertTrue(full.isFinishing());
    }

    /**
     * Takes a 640 x 480 shot with the camera set to the picture size; the width it was decoded at.
     */
    private int decodedWidth(int width, int height) {
        // Each call opens a new screen from the same detail. Permissions were granted on the first
        // call, so later calls open the camera through the surface branch.
        ArActivity screen = cameraAllowed(cameraButton());
        Camera.Parameters parameters = camera(screen).getParameters();
        parameters.setPictureSize(width, height);
        camera(screen).setParameters(parameters);
        capture(screen, shot(Color.BLUE));
        return screen.bmp.getWidth();
    }

    /**
     * The picture size in megapixels (of 1,024,000 pixels) sets the sample size: above 5 a sixth,
     * above 4 a quarter, above 3 a half.
     */
    @Test
    public void biggerPicturesAreDecodedSmaller() throws Exception {
        detail = ProductDetailActivityTest.openFromSearch("lamp");
        // Megapixels are pixels / 1,024,000. 1280 × 960 is 1.2, so it is unsampled at 640; 2048 ×
        // 1536 is about 3.07, so a half, 320; 2592 × 1944 is about 4.92, so a quarter, 160; 3000 ×
        // 2000 is about 5.86, so a sixth, 640 / 6 = 106 in integer division.
        assertEquals(640, decodedWidth(1280, 960));
        assertEquals(320, decodedWidth(2048, 1536));
        assertEquals(160, decodedWidth(2592, 1944));
        assertEquals(640 / 6, decodedWidth(3000, 2000));
        assertEquals(640 / 6, decodedWidth(3264, 2448));
    }

    /**
     * The preview's surface goes away and comes back, as when the screen is left and shown again.
     */
    private static void leaveAndReturn(ArActivity screen) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(screen.cameraSurfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            // For every callback, the surface is destroyed, created and changed in that order, so
            // the camera is released and then opened again.
            callback.surfaceDestroyed(holder);
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, screen.cameraSurfaceView.getWidth(),
                    screen.cameraSurfaceView.getHeight());
        }
    }

    @Test
    public void theFrontCameraIsBackAfterLeavingTheScreen() throws Exception {
        ArActivity screen = openCamera();
        click(screen.imgFlip);
        leaveAndReturn(screen);
        // The front camera chosen before leaving is the one opened again.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera(screen)).isPreviewing());
    }

    /**
     * A camera another app holds.
     */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            // Every open fails, and open(int) delegates here so opening by id fails too.
            throw new RuntimeException("Fail to connect to camera service");
        }

        @Implementation
        protected static Camera open(int cameraId) {
            return open();
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void aBusyCameraShowsTheNoticeAndTheScreenStays() throws Exception {
        ArActivity screen = openCamera();
        leaveAndReturn(screen);
        // An exact match, including the double space in the message.
        assertEquals("Device camera  is not working properly, please try after sometime.",
                ShadowToast.getTextOfLatestToast());
        // One notice for the first failed opening and one after the return; the screen stays open
        // after both.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(screen.isFinishing());
    }
}
