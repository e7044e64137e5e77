/*
 * Covers MainActivity's screenshot pager and its controls. Tests write PNGs with chosen
 * modification times into the screenshot folder and start the activity through Robolectric. They
 * then check the page count, the empty message, the bottom bar, tap toggling, the storage
 * permission flow and the share intent. The modification times decide which file is newest, and
 * page 0 is expected to show the newest file. Resuming and the refresh menu item are expected to
 * rescan the folder and go back to page 0.
 */
package com.ixralor.jirashot.activities;

import static com.ixralor.jirashot.AppTestSupport.idleUntil;
import static com.ixralor.jirashot.AppTestSupport.screenshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.ixralor.jirashot.AppTestSupport;
import com.ixralor.jirashot.R;
import com.ixralor.jirashot.fragments.PlaceholderFragment;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {
  /**
   * The storage permissions the activity is expected to request, also used as the names handed
   * back in the faked results.
   */
  private static final String[] STORAGE = {
      "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * The Jira, share and edit buttons and their background are checked as one group, since they are
   * expected to show and hide together.
   */
  private static void assertBottomBar(MainActivity activity, int visibility) {
    for (View view : new View[] {activity.btnJira, activity.btnShare, activity.btnEdit, activity.bottomBackground}) {
      assertEquals(visibility, view.getVisibility());
    }
  }

  @Test
  public void startsWithOnePagePerScreenshotAndTheBottomBar() throws Exception {
    screenshot("a.png", 40, 80, Color.BLUE, 1000000L);
    screenshot("b.png", 40, 80, Color.GREEN, 2000000L);

    MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    // One page for each PNG in the folder.
    assertEquals(2, activity.mViewPager.getAdapter().getCount());
    assertBottomBar(activity, View.VISIBLE);
    assertEquals(View.GONE, activity.msgNoScreenshotsAvailable.getVisibility());
  }

  @Test
  public void theFirstPageLoadsTheNewestScreenshotAndHidesItsSpinner() throws Exception {
    screenshot("old.png", 40, 80, Color.BLUE, 1000000L);
    screenshot("new.png", 30, 60, Color.GREEN, 2000000L);

    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    PlaceholderFragment found = null;
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      // Finds the page-0 fragment by its image_index argument, and skips null entries in the
      // fragment list.
      if (fragment != null && fragment.getArguments().getInt("image_index") == 0) {
        found = (PlaceholderFragment) fragment;
      }
    }
    final PlaceholderFragment page = found;
    // The image loads asynchronously, so the looper runs until the drawable is set.
    idleUntil(() -> page.image.getDrawable() != null);

    // A width of 30 belongs to new.png, the newer file, not to old.png at 40.
    assertEquals(30, page.image.getDrawable().getIntrinsicWidth());
    assertEquals(View.INVISIBLE, page.progressBar.getVisibility());
  }

  @Test
  public void withoutScreenshotsTheMessageShowsAndTheBottomBarIsGone() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    assertEquals(0, activity.mViewPager.getAdapter().getCount());
    assertEquals(View.VISIBLE, activity.msgNoScreenshotsAvailable.getVisibility());
    assertBottomBar(activity, View.GONE);
  }

  @Test
  public void resumeAndRefreshRescanAndGoToTheFirstPage() throws Exception {
    screenshot("a.png", 40, 80, Color.BLUE, 1000000L);
    screenshot("b.png", 40, 80, Color.GREEN, 2000000L);
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    activity.mViewPager.setCurrentItem(1);

    // c.png is written while the activity is paused and carries the newest time. Resuming is
    // expected to find three pages and return to page 0, even though page 1 was shown.
    controller.pause();
    screenshot("c.png", 40, 80, Color.RED, 3000000L);
    controller.resume();
    assertEquals(3, activity.mViewPager.getAdapter().getCount());
    assertEquals(0, activity.mViewPager.getCurrentItem());

    activity.mViewPager.setCurrentItem(2);
    screenshot("d.png", 40, 80, Color.RED, 4000000L);
    // The refresh item is expected to rescan in the same way while the activity stays resumed,
    // giving four pages and page 0.
    shadowOf(activity).clickMenuItem(R.id.action_refresh);
    assertEquals(4, activity.mViewPager.getAdapter().getCount());
    assertEquals(0, activity.mViewPager.getCurrentItem());
  }

  /**
   * A down and an up at one point, 50 ms apart, form a single tap. Idling for a second lets a
   * delayed tap confirmation and any animation run.
   */
  private static void tap(View view) {
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void aSingleTapTogglesTheActionBarAndTheBottomBarTogether() throws Exception {
    screenshot("a.png", 40, 80, Color.BLUE, 1000000L);
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    tap(activity.mViewPager);
    assertFalse(activity.getSupportActionBar().isShowing());
    // INVISIBLE rather than GONE, so the hidden controls keep their layout space.
    assertBottomBar(activity, View.INVISIBLE);

    tap(activity.mViewPager);
    assertTrue(activity.getSupportActionBar().isShowing());
    assertBottomBar(activity, View.VISIBLE);
  }

  @Test
  public void refusedStoragePermissionShowsADialogWhoseRetryAsksAgain() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
    // Request code 1 is the code the faked results below are sent with.
    assertEquals(1, first.requestCode);
    assertEquals(STORAGE.length, first.requestedPermissions.length);

    int denied = PackageManager.PERMISSION_DENIED;
    // With one permission granted and one denied, no dialog is expected. The next call shows that
    // only both denied brings the dialog up.
    activity.onRequestPermissionsResult(1, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED, denied});
    assertNull(ShadowDialog.getLatestDialog());

    activity.onRequestPermissionsResult(1, STORAGE, new int[] {denied, denied});
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The button's work is posted, so the looper is idled before the new request is read.
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
    assertNotSame(first, again);
    assertEquals(1, again.requestCode);
  }

  @Test
  public void shareSendsTheCurrentScreenshotThroughAChooser() throws Exception {
    File file = screenshot("a.png", 40, 80, Color.BLUE, 1000000L);
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();

    activity.btnShare.performClick();

    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the real send intent as its EXTRA_INTENT.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("image/*", send.getType());
    Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
    // Canonical files are compared, so that different path forms of the same file still match.
    assertEquals(file.getCanonicalFile(), new File(stream.getPath()).getCanonicalFile());

    // After a pause and a resume, the share button is expected back at full alpha and image alpha
    // 255.
    controller.pause().resume();
    assertEquals(1f, activity.btnShare.getAlpha(), 0f);
    assertEquals(255, activity.btnShare.getImageAlpha());
  }
}
