/*
 * Robolectric tests of the barcode scanning screen. Each test signs in, opens the scanner from the
 * home screen and grants the camera permission, then fakes a decode by calling handleResult
 * directly and drives the quantity dialog that follows. Results are checked three ways: the toast
 * or message dialog, whether the shadow camera is previewing again after
 * BarcodeActivity.DELAY_MILLIS on the main looper, and the cart the server returns through the
 * activity's own apiSecure client. The scanner view's camera and camera thread are read by
 * reflection with setAccessible. The camera registered in openScanner is cleared after every test.
 */
package com.pridarex.android.features.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pridarex.android.R;
import com.pridarex.android.ShopTest;
import com.pridarex.android.api.Factory;
import com.pridarex.android.data.models.AddProductBarcodeBody;
import com.pridarex.android.data.models.CartResponse;
import com.pridarex.android.data.models.OrderItem;
import com.pridarex.android.features.home.HomeActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import rx.Subscriber;

public class BarcodeActivityTest extends ShopTest {

    /**
     * Kept so the first test can pause and resume home after the scanner finishes and read its
     * badge.
     */
    private HomeActivity home;
    private BarcodeActivity scanner;
    /**
     * The scanner's ZXingScannerView, whose camera field camera() and previewing() read.
     */
    private ZXingScannerView reader;

    /** Signs in, taps the home screen's scan button and allows the back camera when asked. */
    private void openScanner(String user, String password) throws Exception {
        // One back-facing camera at id 0 gives the scanner view a camera to open; without it
        // camera() would stay null and the final await would not pass.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        home = signIn(user, password);
        click(home.findViewById(R.id.btnScan));
        scanner = next(home, BarcodeActivity.class);
        reader = (ZXingScannerView) scanner.findViewById(R.id.qrCodeReader);
        // The scanner must already have asked for CAMERA; its request code and permission array
        // are replayed into onRequestPermissionsResult below.
        ShadowActivity.PermissionsRequest request = shadowOf(scanner).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Granting at the application shadow means a permission check made on resume also sees
        // CAMERA granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // As on a device, the permission dialog pauses the screen and the answer comes before it
        // resumes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(scanner);
        scanner.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(scanner);
        // The camera opens on the scanner's own thread.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Non-null only once the scanner view's camera field has been filled, so the test
                // goes on only after the camera is open.
                return camera() != null;
            }
        });
    }

    /** The shadow camera's list of cameras outlives the test. */
    @After
    public void removeCamera() {
        ShadowCamera.clearCameraInfo();
    }

    /** What the scanner does on decoding a code: it stops its preview and hands over the result. */
    private AlertDialog scan(String code) {
        // With the preview stopped here, a later previewing() of true can only come from the
        // activity restarting it.
        reader.setResultHandler(null);
        reader.stopCameraPreview();
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.EAN_13));
        // The cast assumes handleResult has just shown an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the scanner view's private mCamera field; it is null until the camera has been opened.
     */
    private Camera camera() throws ReflectiveOperationException {
        Field camera = BarcodeScannerView.class.getDeclaredField("mCamera");
        camera.setAccessible(true);
        return (Camera) camera.get(reader);
    }

    /**
     * Asks the Robolectric shadow of that camera whether its preview is running.
     */
    private boolean previewing() throws ReflectiveOperationException {
        return shadowOf(camera()).isPreviewing();
    }

    /** The lines the server holds in the user's cart, as "part x quantity"; empty without a cart. */
    private String serverCart() throws Exception {
        // The call completes asynchronously, so onNext or onError adds exactly one entry and the
        // await below polls until it is there.
        final List<String> answer = new ArrayList<>();
        scanner.apiSecure.cart(scanner.storeId).subscribe(new Subscriber<CartResponse>() {
            @Override
            public void onNext(CartResponse cart) {
                StringBuilder lines = new StringBuilder();
                // A cart with one line of part OPD-10001 and quantity 3 gives "OPD-10001 x 3;".
                for (OrderItem item : cart.getOrderItem()) {
                    lines.append(item.getPartNumber()).append(" x ").append(item.getQuantity()).append(';');
                }
                answer.add(lines.toString());
            }

            @Override
            public void onError(Throwable e) {
                // A failed call, as when the user has no cart, yields the empty string.
                answer.add("");
            }

            @Override
            public void onCompleted() {
            }
        });
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !answer.isEmpty();
            }
        });
        return answer.get(0);
    }

    private static String message(Dialog dialog) {
        // Assumes the dialog has a standard android.R.id.message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void scannedCodeAsksTheQuantityAndAddsToTheCart() throws Exception {
        openScanner("demo", "demo123");
        AlertDialog dialog = scan("9312345000012");
        // The dialog's title shows it is asking for the quantity.
        assertEquals(scanner.getString(R.string.title_dialog_fav_quantity),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        ((EditText) dialog.findViewById(R.id.input)).setText("3");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The add request is asynchronous; the toast is the sign that it finished.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("Succesfully added product to cart", ShadowToast.getTextOfLatestToast());
        // Right after success the preview is still off; moving the main looper's clock by
        // DELAY_MILLIS runs the delayed restart.
        assertFalse(previewing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BarcodeActivity.DELAY_MILLIS));
        assertTrue(previewing());
        // The server holds one line with the quantity typed into the dialog.
        assertEquals("OPD-10001 x 3;", serverCart());

        // Back on the home screen the badge shows the server's cart.
        scanner.finish();
        // Pausing and resuming home takes it through onResume; the badge is then awaited to read
        // 1, the one line in the cart.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        final TextView badge = (TextView) MenuItemCompat.getActionView(
                ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_cart));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(badge.getText().toString());
            }
        });
    }

    @Test
    public void unknownCodeShowsTheServerMessageAndEveryOutcomeResumesTheScanner() throws Exception {
        // A second user whose cart the test expects to stay empty throughout, as the last
        // assertion checks.
        openScanner("buyer", "buyer123");
        AlertDialog dialog = scan("4000000000000");
        ((EditText) dialog.findViewById(R.id.input)).setText("2");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // A refused code ends in a message dialog rather than a toast, so this waits for a showing
        // AlertDialog with a non-empty message to replace the quantity dialog.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog latest = ShadowDialog.getLatestDialog();
                return latest instanceof AlertDialog && latest.isShowing() && message(latest).length() > 0;
            }
        });
        assertEquals("No product has the bar code 4000000000000.", message(ShadowDialog.getLatestDialog()));
        // A refusal also restarts the preview after the same delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BarcodeActivity.DELAY_MILLIS));
        assertTrue(previewing());

        // No number: nothing is sent and scanning goes on at once.
        dialog = scan("9312345000012");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // idle() runs only tasks already due without advancing the clock, so a previewing camera
        // here means no delay was used.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(previewing());

        dialog = scan("9312345000012");
        // Cancelling the dialog is the third outcome and also resumes scanning at once.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(previewing());
        // None of the three attempts left anything in this user's cart.
        assertEquals("", serverCart());
    }

    /** Counts the camera's opens. */
    @Implements(Camera.class)
    public static class CountedCamera extends ShadowCamera {
        /**
         * Static because the shadowed open() is static; the test sets it to 0 before use.
         */
        static int opens;

        @Implementation
        protected static Camera open() {
            opens++;
            // Passes on to the default shadow, so the scanner still gets a working camera.
            return ShadowCamera.open();
        }
    }

    @Test
    @Config(shadows = CountedCamera.class)
    public void allowingTheCameraOpensItOnce() throws Exception {
        // Reset because the static count lives on across tests run in the same class loader.
        CountedCamera.opens = 0;
        openScanner("demo", "demo123");
        // Idling the scanner's camera thread runs any open still queued there, so a count of 1
        // also rules out a second, later open.
        Field thread = BarcodeScannerView.class.getDeclaredField("mCameraHandlerThread");
        thread.setAccessible(true);
        shadowOf(((HandlerThread) thread.get(reader)).getLooper()).idle();
        assertEquals(1, CountedCamera.opens);
    }

    @Test
    public void addByBarcodeBodyCarriesTheCodeAndQuantityOnly() {
        // Checks only how the body serializes; no server is involved.
        AddProductBarcodeBody body = new AddProductBarcodeBody();
        body.setQuickOrder("true");
        body.setXInventoryValidation("true");
        body.getOrderItem().add(OrderItem.forBarcode("9312345000012", "3"));
        // Besides the fields set here, the expected JSON holds the values the body and the line
        // carry by default, and comparing whole strings also fixes the key order.
        assertEquals("{\"orderId\":\".\",\"quickOrder\":\"true\",\"orderItem\":[{\"barCode\":\"9312345000012\","
                        + "\"quantity\":\"3\",\"currency\":\"AUD\"}],\"x_calculateOrder\":\"1\","
                        + "\"x_calculationUsage\":\"-1,-2,-3,-4,-5,-6,-7\",\"x_inventoryValidation\":\"true\"}",
                Factory.gson().toJson(body));
    }
}
