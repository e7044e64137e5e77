/*
 * Merges the edit onto the screenshot off the UI thread: the source image is decoded into a
 * mutable bitmap, the drawing view and any text are painted over it, and the result is written as
 * a new PNG under Pictures/Screenshots. On success the new path becomes the activity result; any
 * exception sets failed. onPreExecute shows a non-cancelable spinner that onPostExecute dismisses.
 */
package com.ixralor.jirashot.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.ixralor.jirashot.util.AnalyticsTracker;

import java.io.File;
import java.io.FileOutputStream;

class SaveEditTask extends AsyncTask<Void, Void, Void> {
    final SaveClickListener listener;
    // Set when saving throws; onPostExecute then keeps the screen open.
    boolean failed;

    SaveEditTask(SaveClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {

            // A timestamp in milliseconds makes each save a separate file of the form
            // JiraShot_<milliseconds>.png.
            String screenshotFileName = "JiraShot_" + System.currentTimeMillis() + ".png";

            File saveDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
            if (!saveDirectory.exists()) {
                // mkdirs creates any missing parent directories as well.
                saveDirectory.mkdirs();
            }
            File imageFile = new File(saveDirectory, screenshotFileName);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // A mutable ARGB_8888 bitmap is needed because the Canvas below draws straight into
            // it.
            options.inMutable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap bitmap = BitmapFactory.decodeFile(listener.imagePath, options);
            Canvas canvas = new Canvas(bitmap);
            listener.activity.drawingView.draw(canvas);

            if (listener.activity.textInput.getText().length() > 0) {
                // The text field's drawing cache is drawn at the field's current x and y, placing
                // the text where the user dragged it.
                Bitmap textBitmap = listener.activity.textInput.getDrawingCache();
                canvas.drawBitmap(textBitmap, listener.activity.textInput.getX(), listener.activity.textInput.getY(), null);
            }

            // Opened only once the picture is drawn, so a failed decode or drawing leaves no file.
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

            fileOutputStream.flush();
            fileOutputStream.close();

            // Registers the new file with the media scanner so it appears in the device's media
            // library.
            MediaScannerConnection.scanFile(listener.activity, new String[]{imageFile.getPath()}, null, null);

            Intent data = new Intent();
            data.putExtra("filePath", imageFile.getAbsolutePath());
            // The caller receives the saved file's absolute path under filePath together with
            // RESULT_OK.
            listener.activity.setResult(Activity.RESULT_OK, data);
        } catch (Exception e) {
            // Failures are logged and reported; onPostExecute tells the user and keeps the edit open.
            failed = true;
            Crashlytics.logException(e);
            AnalyticsTracker.trackEvent("Exception", "Saving edit", "Failed");
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        listener.dialog.setTitle("Please wait...");
        listener.dialog.setMessage("Saving screenshot...");
        // Not cancelable, so the spinner cannot be dismissed while the file is being written.
        listener.dialog.setCancelable(false);
        listener.dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        listener.dialog.show();
    }

    @Override
    protected void onPostExecute(Void nothing) {
        listener.dialog.dismiss();
        // Runs on the UI thread after the background work; the screen closes only after a save.
        if (failed) {
            listener.activity.btnSave.setAlpha(1.0f);
            Toast.makeText(listener.activity, "Saving failed!", Toast.LENGTH_LONG).show();
            return;
        }
        AnalyticsTracker.trackEvent("Data", "Saving", "Saved edited screenshot");
        listener.activity.finish();
    }
}
