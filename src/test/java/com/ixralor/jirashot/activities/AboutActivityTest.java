/*
 * Checks the About screen end to end. The About menu item of MainActivity produces an intent,
 * which is replayed into a fresh AboutActivity. The test then reads the version text and the rows
 * of the licence list fragment, and checks that the Up item finishes the screen.
 */
package com.ixralor.jirashot.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListFragment;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixralor.jirashot.AppTestSupport;
import com.ixralor.jirashot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest extends AppTestSupport {
  @Test
  public void theAboutItemShowsTheVersionAndTheLicenceList() {
    MainActivity main = Robolectric.setupActivity(MainActivity.class);
    shadowOf(main).clickMenuItem(R.id.action_about);
    // Robolectric only records a started activity, so the intent is taken from the shadow and
    // built by hand.
    Intent intent = shadowOf(main).getNextStartedActivity();
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

    assertEquals("Version 1.0", about.txtVersion.getText().toString());
    ListFragment licenses = (ListFragment) about.getFragmentManager().findFragmentById(R.id.licenses);
    ListAdapter rows = licenses.getListView().getAdapter();
    assertEquals(8, rows.getCount());
    // The first row is expected to be disabled, and its name is expected to be underlined.
    assertFalse(rows.isEnabled(0));
    View row = rows.getView(0, null, licenses.getListView());
    TextView name = (TextView) row.findViewById(R.id.txtName);
    assertEquals("Picasso", name.getText().toString());
    assertTrue((name.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
    assertTrue(((TextView) row.findViewById(R.id.txtLicense)).getText().toString().startsWith("Copyright 2013 Square"));

    // android.R.id.home is the action bar's Up item.
    shadowOf(about).clickMenuItem(android.R.id.home);
    assertTrue(about.isFinishing());
  }
}
