/*
 * Makes an image row in the media store with title, file name, type and time columns, then streams
 * the bitmap into that row through the content resolver. Each failure path removes any row it made
 * and returns null, so callers get either the new row's URI string or null.
 */
package com.pridarex.android.features.photo;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * Saves bitmaps into the shared image collection of the media store, where the gallery finds
 * them.
 */
public class CapturePhotoUtils {

    /**
     * Inserts the bitmap as a JPEG (quality 100) named after the title and returns the new
     * content URI as a string. Returns null when no row could be made or the image could not be
     * written; a row whose write failed is deleted again.
     */
    public static String insertImage(ContentResolver cr, Bitmap source, String title, String description) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        // The display name gains a .jpg extension, so a title of photo is stored as photo.jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title + ".jpg");
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // DATE_ADDED is in seconds, DATE_TAKEN in milliseconds.
        long now = System.currentTimeMillis();
        // Integer division drops the milliseconds, so now = 12,345 gives DATE_ADDED 12 and
        // DATE_TAKEN 12,345.
        values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, now);

        // Declared outside the try so the catch can still delete the row that insert made.
        Uri url = null;
        try {
            url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (url == null) {
                return null;
            }
            OutputStream out = cr.openOutputStream(url);
            boolean written;
            try {
                written = source.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                // The stream is closed even when compress throws, and that exception still reaches
                // the outer catch, which deletes the row.
                out.close();
            }
            if (!written) {
                // compress returning false means the row exists but holds no usable image, so it
                // is removed.
                cr.delete(url, null, null);
                return null;
            }
        } catch (Exception e) {
            // No space, no permission or no media provider.
            if (url != null) {
                cr.delete(url, null, null);
            }
            return null;
        }
        return url.toString();
    }
}
