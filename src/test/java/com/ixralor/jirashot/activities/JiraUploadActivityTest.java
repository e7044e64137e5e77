/*
 * Tests the upload screen against a local HTTPS server that runs as a separate Java process from
 * stubs/jira/JiraServer.java. The server is started once per class, with user ann, password secret
 * and ticket JS-1 as arguments, and with a temporary attachments folder. Each test opens the form
 * from MainActivity on one screenshot and submits it through fill. It then checks the progress
 * dialog, the toast, the error dialog, the stored preferences or the saved attachment. Results
 * come back after the click, so the tests wait with idleUntil.
 */
package com.ixralor.jirashot.activities;

import static com.ixralor.jirashot.AppTestSupport.idleUntil;
import static com.ixralor.jirashot.AppTestSupport.screenshot;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ixralor.jirashot.AppTestSupport;
import com.ixralor.jirashot.util.JiraPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Uploads to the Jira stand-in of stubs/jira, run as its own process over HTTPS. */
@RunWith(RobolectricTestRunner.class)
public class JiraUploadActivityTest extends AppTestSupport {
  /**
   * Static, so that every test of the class shares one server process.
   */
  private static Process jira;
  /**
   * host:port of the running server, built from the port the server prints.
   */
  private static String domain;
  private static File attachments;
  private File screenshot;

  @BeforeClass
  public static void startJira() throws Exception {
    attachments = Files.createTempDirectory("attachments").toFile();
    // Port 0 lets the server take a free port, which it reports on its first output line. The
    // script and keystore paths are relative, so the tests must run from the project folder.
    jira = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/jira/JiraServer.java", "0",
        "target/jira/server.p12", "changeit", "ann", "secret", "JS-1", attachments.getPath())
        .redirectErrorStream(true).start();
    // Only the first line is read, and it is expected to be "listening on " plus the port. Because
    // stderr is merged into this stream, an error printed first would break the parse.
    String line = new BufferedReader(new InputStreamReader(jira.getInputStream())).readLine();
    domain = "localhost:" + line.substring("listening on ".length());
  }

  @AfterClass
  public static void stopJira() {
    jira.destroy();
  }

  /** Opens the upload screen as MainActivity's Jira button does. */
  private JiraUploadActivity openUpload() throws Exception {
    // Kept in the field so that the success test can compare it with the bytes that arrived.
    screenshot = screenshot("shot.png", 20, 40, Color.MAGENTA, 1000000L);
    MainActivity main = Robolectric.setupActivity(MainActivity.class);
    main.btnJira.performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    return Robolectric.buildActivity(JiraUploadActivity.class, intent).setup().get();
  }

  private static void fill(JiraUploadActivity activity, String domain, String ticket, String password) {
    activity.txtDomain.setText(domain);
    activity.txtTicketNo.setText(ticket);
    activity.txtUsername.setText("ann");
    activity.txtPassword.setText(password);
    // The username is always ann, so each test varies only the domain, the ticket and the
    // password.
    activity.btnUpload.performClick();
  }

  @Test
  public void aGoodUploadStoresTheScreenshotAndTheFormAndCloses() throws Exception {
    JiraUploadActivity activity = openUpload();
    fill(activity, domain, "JS-1", "secret");
    // Checked right after the click, before the looper has run the upload to its end.
    assertTrue(activity.progressDialog.isShowing());
    idleUntil(activity::isFinishing);

    assertEquals("Successfully uploaded!", ShadowToast.getTextOfLatestToast());
    assertArrayEquals(Files.readAllBytes(screenshot.toPath()),
        Files.readAllBytes(new File(attachments, "JS-1/shot.png").toPath()));
    // A successful upload is expected to store the domain, the ticket and the username. The
    // failure test checks that a domain is not stored on failure.
    assertEquals(domain, JiraPreferences.getJiraDomain(activity));
    assertEquals("JS-1", JiraPreferences.getJiraTicketNo(activity));
    assertEquals("ann", JiraPreferences.getJiraUsername(activity));
  }

  private static void assertUploadFailed(final JiraUploadActivity activity) throws Exception {
    // Waits for an appcompat AlertDialog, since the progress dialog is also a dialog and may be
    // the latest one.
    idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    Dialog dialog = ShadowDialog.getLatestDialog();
    TextView title = (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
    assertEquals("Upload failed!", title.getText().toString());
    assertFalse(activity.progressDialog.isShowing());
    // An alpha of 1 shows that the upload button is active again after the failure.
    assertEquals(1f, activity.btnUpload.getAlpha(), 0f);
    assertFalse(activity.isFinishing());
    dialog.dismiss();
    // Dismissing and resetting clears the latest dialog, so the next call waits for a new dialog
    // instead of finding this one.
    ShadowDialog.reset();
  }

  @Test
  public void aRefusedOrUnreachableUploadShowsTheErrorDialog() throws Exception {
    JiraUploadActivity activity = openUpload();
    fill(activity, domain, "JS-1", "wrong");
    assertUploadFailed(activity);
    fill(activity, domain, "JS-9", "secret");
    assertUploadFailed(activity);

    int closedPort;
    // A socket is opened on a free port and closed again, which leaves a port with nothing
    // listening. That gives a connection failure rather than a refusal from the server.
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    fill(activity, "localhost:" + closedPort, "JS-1", "secret");
    assertUploadFailed(activity);
    // None of the three failures stored a domain.
    assertNull(JiraPreferences.getJiraDomain(activity));
  }

  @Test
  public void anEmptyFieldShowsItsErrorAndSendsNothing() throws Exception {
    JiraUploadActivity activity = openUpload();
    // An empty password fails before anything is sent: the error sits only on the password field,
    // and no progress is shown.
    fill(activity, domain, "JS-1", "");

    assertTrue(activity.txtPassword.getError() != null);
    assertNull(activity.txtUsername.getError());
    assertFalse(activity.progressDialog.isShowing());
    assertEquals(1f, activity.btnUpload.getAlpha(), 0f);
  }

  @Test
  public void theFormShowsHintsTheSampleUrlAndTheSavedValues() throws Exception {
    JiraUploadActivity activity = openUpload();
    assertEquals("Jira domain, e.g. jira.example.com", activity.txtDomain.getHint().toString());
    assertEquals("https://jira.example.com/browse/PROJ-123", activity.txtSampleUrl.getText().toString());
    activity.txtTicketNo.setText("JS-7");
    assertEquals("https://jira.example.com/browse/JS-7", activity.txtSampleUrl.getText().toString());
    activity.txtDomain.setText("acme.example");
    assertEquals("https://acme.example/browse/JS-7", activity.txtSampleUrl.getText().toString());

    // android.R.id.home is the Up item, which is expected to close the form.
    shadowOf(activity).clickMenuItem(android.R.id.home);
    assertTrue(activity.isFinishing());

    // Values stored in preferences are expected to fill the next form. The password comes back
    // empty.
    JiraPreferences.setJiraDomain(activity, "saved.example");
    JiraPreferences.setJiraTicketNo(activity, "JS-3");
    JiraPreferences.setJiraUsername(activity, "bob");
    JiraUploadActivity again = openUpload();
    assertEquals("bob", again.txtUsername.getText().toString());
    assertEquals("", again.txtPassword.getText().toString());
    assertEquals("https://saved.example/browse/JS-3", again.txtSampleUrl.getText().toString());
  }
}
