/*
 * Drives EditActivity through its buttons and through raw touch events. Each test opens the editor
 * from MainActivity on two screenshots, then paints strokes, types text, picks colours or saves.
 * It then checks the mode field, the button visibilities, the drawing's paths and the files left
 * on disk. Touch events go straight to the drawing view or to the text field, so these views are
 * reached as fields of the activity. The save test waits with idleUntil, because the result is
 * only there once the activity is finishing, and that takes looper time.
 */
package com.ixralor.jirashot.activities;

import static com.ixralor.jirashot.AppTestSupport.idleUntil;
import static com.ixralor.jirashot.AppTestSupport.screenshot;
import static com.ixralor.jirashot.AppTestSupport.screenshotFolder;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.ixralor.jirashot.AppTestSupport;
import com.ixralor.jirashot.util.JiraPreferences;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import me.panavtec.drawableview.draw.SerializablePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest extends AppTestSupport {
  /**
   * The newer screenshot written by openEditor, kept so that a test can check that saving leaves
   * its bytes unchanged.
   */
  private File source;

  /** Opens the editor as MainActivity's Edit button does, on the newest of two screenshots. */
  private EditActivity openEditor() throws Exception {
    // The modification times make new.png the newest file, so it is the one the Edit button is
    // expected to pass. Its 60 by 100 size is what the saved image is later checked against.
    screenshot("old.png", 30, 50, Color.BLUE, 1000000L);
    source = screenshot("new.png", 60, 100, Color.GREEN, 2000000L);
    MainActivity main = Robolectric.setupActivity(MainActivity.class);
    main.btnEdit.performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
  }

  /**
   * Builds a single-pointer event at x 100 and the given y, with down time and event time both set
   * to now. Only y varies, because every stroke here is vertical.
   */
  private static void touch(View view, int action, float y) {
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
  }

  /**
   * Draws one vertical stroke from y 100 to y 200. While the finger is down, the save button and
   * the top-left hot corner are expected to be hidden, and lifting the finger is expected to show
   * save again, so every stroke also checks that toggle.
   */
  private static void stroke(EditActivity activity) {
    touch(activity.drawingView, MotionEvent.ACTION_DOWN, 100);
    touch(activity.drawingView, MotionEvent.ACTION_MOVE, 150);
    assertEquals(View.INVISIBLE, activity.btnSave.getVisibility());
    assertEquals(View.INVISIBLE, activity.hotCornerTopLeft.getVisibility());
    touch(activity.drawingView, MotionEvent.ACTION_MOVE, 200);
    touch(activity.drawingView, MotionEvent.ACTION_UP, 200);
    assertEquals(View.VISIBLE, activity.btnSave.getVisibility());
  }

  @Test
  public void aStrokeAndTextAreSavedAsANewScreenshot() throws Exception {
    EditActivity activity = openEditor();
    // Read before saving, so that the last assertion can prove the source file was not rewritten.
    byte[] sourceBytes = Files.readAllBytes(source.toPath());

    activity.btnPaint.performClick();
    stroke(activity);
    assertEquals(1, activity.drawingView.getPaths().size());
    activity.btnText.performClick();
    activity.textInput.setText("Look here");
    // With text entered, a down touch on the drawing view is expected to leave text mode, so mode
    // is back to NONE.
    touch(activity.drawingView, MotionEvent.ACTION_DOWN, 100);
    assertEquals(EditMode.NONE, activity.mode);

    activity.btnSave.performClick();
    // Saving completes off the click, so the looper runs until the activity is finishing.
    idleUntil(activity::isFinishing);

    String path = shadowOf(activity).getResultIntent().getStringExtra("filePath");
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    File saved = new File(path);
    assertEquals(screenshotFolder(), saved.getParentFile());
    // The result is expected to be a new JiraShot_<digits>.png in the same screenshot folder, with
    // the source's 60 by 100 size.
    assertTrue(saved.getName().matches("JiraShot_\\d+\\.png"));
    Bitmap image = BitmapFactory.decodeFile(path);
    assertEquals(60, image.getWidth());
    assertEquals(100, image.getHeight());
    assertArrayEquals(sourceBytes, Files.readAllBytes(source.toPath()));
  }

  @Test
  public void saveWithNothingDrawnAndCancelCloseWithoutAFile() throws Exception {
    EditActivity activity = openEditor();
    activity.btnSave.performClick();
    assertTrue(activity.isFinishing());
    // A count of two means only old.png and new.png are there: saving with no paths writes no
    // file.
    assertEquals(2, screenshotFolder().list().length);

    // Built with no intent, so this checks that cancel also closes an editor that was given no
    // screenshot.
    EditActivity other = Robolectric.buildActivity(EditActivity.class).setup().get();
    other.btnCancel.performClick();
    assertTrue(other.isFinishing());
  }

  @Test
  public void paintModeTakesTheStoredColourAndUndoHidesWithTheLastPath() throws Exception {
    EditActivity activity = openEditor();
    activity.btnPaint.performClick();
    assertEquals(EditMode.PAINT, activity.mode);
    // Red is the colour expected when none has been stored yet, applied as a SRC_ATOP tint on the
    // paint button.
    assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), activity.btnPaint.getColorFilter());
    assertEquals(View.INVISIBLE, activity.btnUndo.getVisibility());

    stroke(activity);
    // Two strokes give two paths, so the first undo leaves the undo button visible and the second,
    // reaching zero paths, hides it.
    stroke(activity);
    assertEquals(View.VISIBLE, activity.btnUndo.getVisibility());
    activity.btnUndo.performClick();
    assertEquals(1, activity.drawingView.getPaths().size());
    assertEquals(View.VISIBLE, activity.btnUndo.getVisibility());
    activity.btnUndo.performClick();
    assertEquals(0, activity.drawingView.getPaths().size());
    assertEquals(View.INVISIBLE, activity.btnUndo.getVisibility());

    // A second click on the paint button leaves paint mode and removes the tint.
    activity.btnPaint.performClick();
    assertEquals(EditMode.NONE, activity.mode);
    assertNull(activity.btnPaint.getColorFilter());
  }

  @Test
  public void theColourDialogsOkStoresAndAppliesTheChosenColour() throws Exception {
    EditActivity activity = openEditor();
    activity.btnPaint.performClick();
    activity.btnColor.performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // The negative button must leave the stored colour unchanged, so it stays red.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // The dialog's button work is posted, so the looper is idled before the preferences are read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Color.RED, JiraPreferences.getColor(activity));

    activity.btnColor.performClick();
    dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((ViewGroup) shadowOf(dialog).getView()).getChildAt(2).performClick();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    int green = Color.HSVToColor(new float[] {90f, 1f, 1f});
    assertEquals(green, JiraPreferences.getColor(activity));
    assertEquals(new PorterDuffColorFilter(green, PorterDuff.Mode.SRC_ATOP), activity.btnPaint.getColorFilter());
    stroke(activity);
    List paths = activity.drawingView.getPaths();
    // The new stroke's path carries the chosen colour, which shows that painting uses the stored
    // value.
    assertEquals(green, ((SerializablePath) paths.get(0)).getColor());
  }

  @Test
  public void textModeOpensWithTheKeyboardAndBackOrTheTextButtonLeaveIt() throws Exception {
    EditActivity activity = openEditor();
    InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

    activity.btnText.performClick();
    assertEquals(EditMode.EDIT_TEXT, activity.mode);
    // Text mode is expected to focus the field, show the soft keyboard and hide the paint button.
    assertTrue(activity.textInput.hasFocus());
    assertTrue(shadowOf(keyboard).isSoftInputVisible());
    assertEquals(View.INVISIBLE, activity.btnPaint.getVisibility());

    // The back key is sent through onKeyPreIme, where the field sees it before the keyboard does.
    // It is expected to leave text mode and to hide the field, which is empty at this point.
    activity.textInput.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(EditMode.NONE, activity.mode);
    assertEquals(View.INVISIBLE, activity.textInput.getVisibility());

    activity.btnText.performClick();
    activity.textInput.setText("Kept");
    // Leaving through the text button with text entered keeps the field visible, unlike the back
    // key on the empty field above.
    activity.btnText.performClick();
    assertEquals(EditMode.NONE, activity.mode);
    assertFalse(shadowOf(keyboard).isSoftInputVisible());
    assertEquals(View.VISIBLE, activity.textInput.getVisibility());
    assertEquals(View.VISIBLE, activity.btnPaint.getVisibility());

    // Posted work is run first, before the field is dragged.
    shadowOf(Looper.getMainLooper()).idle();
    touch(activity.textInput, MotionEvent.ACTION_DOWN, 40);
    touch(activity.textInput, MotionEvent.ACTION_MOVE, 40);
    // A down and then a move at y 40 are expected to put the field's top at y 40, within 0.1.
    assertEquals(40f, activity.textInput.getY(), 0.1f);
  }
}
