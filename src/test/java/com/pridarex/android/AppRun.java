/*
 * A single Robolectric test finds the launcher activity through the package manager and builds it
 * fully. It lays the window out at 1080 by 1920 pixels, draws it into a bitmap and writes that as
 * PNG. ShopTest keeps the shop server running around it, and native graphics mode makes drawing
 * produce real pixels.
 */
package com.pridarex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does (README): the manifest's launcher activity, after App.onCreate,
 * against the shop server, and saves what the screen shows as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun extends ShopTest {

    @Test
    public void run() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match, so a manifest with no launcher activity for this package
        // throws IndexOutOfBoundsException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        // setup drives create, start, post-create, resume and visible, so the window has a decor
        // view with content before drawing.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main)
                .setup().get();

        View screen = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to the bitmap's size whatever its own layout params
        // say. layout then places it at the origin.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. The target directory must
        // already exist, or FileOutputStream throws FileNotFoundException.
        File file = new File("target", "screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getAbsolutePath());
    }
}
