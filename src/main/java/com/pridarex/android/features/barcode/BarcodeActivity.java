/*
 * Scans product barcodes with the camera and adds each scanned item to the cart. The scanner
 * passes the decoded text to handleResult, which opens a quantity dialog. A valid whole number
 * leads to addToCart, which posts the barcode and quantity; on a response or an error it resumes
 * the preview after DELAY_MILLIS through the shared Handler. The allowCamera flag ties the
 * permission request to the lifecycle: onResume and onPause start and stop the camera only while
 * it is true, and the permission result either sets it or closes the screen.
 */
package com.pridarex.android.features.barcode;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.zxing.Result;
import com.pridarex.android.R;
import com.pridarex.android.api.ErrorHandlingSubscriber;
import com.pridarex.android.api.Factory;
import com.pridarex.android.api.ISecureClient;
import com.pridarex.android.base.BaseActivity;
import com.pridarex.android.data.models.AddProductBarcodeBody;
import com.pridarex.android.data.models.OrderItem;
import com.pridarex.android.data.models.ProductBarcodeResponse;

import javax.inject.Inject;
import javax.inject.Named;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeActivity extends BaseActivity implements ZXingScannerView.ResultHandler {


    private ZXingScannerView qrCodeReader;

    @Inject
    @Named("store_id")
    String storeId;
    @Inject
    ISecureClient apiSecure;

    private final static int CAMERA_PERMISSION = 501;
    /**
     * Starts true so devices below API 23, where no runtime request is made, open the camera at
     * once. checkCameraPermission clears it while a request is pending.
     */
    boolean allowCamera = true;
    Handler handler;


    public static Intent newIntent(Activity activity) {
        return new Intent(activity, BarcodeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_barcode);
        qrCodeReader = (ZXingScannerView) findViewById(R.id.qrCodeReader);


        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // apiSecure and storeId stay null until this injection runs. Scan results cannot arrive
        // before onResume starts the camera, so addToCart finds them set.
        getApp().getUserComponent().inject(this);

        handler =  new Handler();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCameraPermission();
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
            allowCamera = false; //camera is started once the permission is granted
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // The result handler is registered again on every resume. onPause checks the same flag, so
        // stopCamera is only called when startCamera was.
        qrCodeReader.setResultHandler(this);
        if(allowCamera)
            qrCodeReader.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(allowCamera)
            qrCodeReader.stopCamera();

    }

    @Override
    public void handleResult(final Result result) {

        // The scanner stops delivering results after one is handled, so scanning stays paused
        // until one of the resumeCameraPreview calls below runs.
        getQuantityForItem(result.getText());


    }

    private void getQuantityForItem(final String barcode){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_dialog_fav_quantity));
        View viewInflated = LayoutInflater.from(this).inflate(R.layout.dialog_product_fav_quantity, null, false);
        final EditText input = (EditText) viewInflated.findViewById(R.id.input);
        builder.setView(viewInflated);

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    // parseInt accepts only an optional sign and digits. "5" gives 5, while "",
                    // "2.5" or text throw and return to scanning without a request; a value such
                    // as "0" or "-1" is passed on unchanged.
                    int quantity = Integer.parseInt(input.getText().toString());
                    addToCart(barcode, quantity);
                } catch(NumberFormatException e){
                    e.printStackTrace();
                    qrCodeReader.resumeCameraPreview(BarcodeActivity.this);
                }
            }
        });

        // Cancelling the dialog, for example with the back button, resumes scanning without
        // sending anything.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                qrCodeReader.resumeCameraPreview(BarcodeActivity.this);
            }
        });



        builder.show();

    }

    private void addToCart(final String barcode, int quantity){

        AddProductBarcodeBody body = new AddProductBarcodeBody();
        body.setQuickOrder("true");
        body.setXInventoryValidation("true");
        // The quantity becomes text through string concatenation, so 3 is sent as "3". Each scan
        // puts exactly one order item in the body.
        body.getOrderItem().add(OrderItem.forBarcode(barcode, "" + quantity));
        apiSecure.addProductByBarCode(storeId, body).subscribe(new ErrorHandlingSubscriber<ProductBarcodeResponse>(this) {

            @Override
            protected void onUnknownError() {
                showError("Information", "This product is not available at this time.");
            }

            @Override
            public void onNext(ProductBarcodeResponse response) {
                Factory.cartHandler().itemAdded();
                Toast.makeText(BarcodeActivity.this, "Succesfully added product to cart", Toast.LENGTH_LONG).show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        qrCodeReader.resumeCameraPreview(BarcodeActivity.this);
                    }
                }, DELAY_MILLIS);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then scanning resumes after the same delay
                // as on success.
                super.onError(e);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        qrCodeReader.resumeCameraPreview(BarcodeActivity.this);
                    }
                }, DELAY_MILLIS);
            }
        });


    }


    /**
     * Half a second, used on both the success and the error path, during which the scanner stays
     * paused after the response.
     */
    public static final int DELAY_MILLIS = 500;


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                     // The camera was skipped in onResume while the request was pending; the
                     // result arrives before the next onResume, which starts it.
                     allowCamera = true;
                } else {
                    // A denied request, or an empty result array from an interrupted request,
                    // closes the screen, so the activity never continues with allowCamera false
                    // after the request ends.
                    finish();
                }
                return;
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The toolbar's up arrow, enabled in onCreate, closes this screen; the item is
                // still passed to the superclass afterwards.
                finish();
                break;
        }


        return super.onOptionsItemSelected(item);
    }
}
