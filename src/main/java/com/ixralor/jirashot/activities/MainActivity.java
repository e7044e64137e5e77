/*
 * Home screen that pages through stored screenshots and offers Jira upload, sharing and editing of
 * the one shown. ScreenshotStore is the shared list: onResume reloads it and rebuilds the pager
 * only when its size changed, and each action reads the current pager position as an index into
 * that store. Pressed buttons are dimmed and restored to full opacity by updateButtons when
 * screenshots exist.
 */
package com.ixralor.jirashot.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.ixralor.jirashot.R;
import com.ixralor.jirashot.adapters.ScreenshotPagerAdapter;
import com.ixralor.jirashot.util.AnalyticsTracker;
import com.ixralor.jirashot.util.ScreenshotStore;

import io.fabric.sdk.android.Fabric;

public class MainActivity extends AppCompatActivity {

    @Bind(R.id.btnJira)
                    ImageButton btnJira;

    @Bind(R.id.btnShare)
            ImageButton btnShare;

    @Bind(R.id.btnEdit)
            ImageButton btnEdit;

    @Bind(R.id.bottomBackground)
    View bottomBackground;

    @Bind(R.id.msgNoScreenshots)
    TextView msgNoScreenshotsAvailable;

    @Bind(R.id.pager)
    ViewPager mViewPager;

    ScreenshotPagerAdapter pagerAdapter;

    @OnClick(R.id.btnJira)
    public void uploadToJira(View view) {
        // The dimmed button is restored by updateButtons on the next onResume, provided at least
        // one screenshot remains.
        view.setAlpha(0.2f);

        Intent i = new Intent(this, JiraUploadActivity.class);
        // The upload screen gets the file path of the screenshot currently shown under the extra
        // key filePath.
        i.putExtra("filePath", getCurrentImagePath());
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_up, R.anim.freeze);
    }

    @OnClick(R.id.btnShare)
    public void share(View view) {
        view.setAlpha(0.2f);

        AnalyticsTracker.trackEvent("Button", "Click", "Share");

        String filename = getCurrentImagePath();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(
                Intent.EXTRA_STREAM,
                Uri.parse("file:///" + filename)
        );
        sendIntent.setType("image/*");
        startActivity(Intent.createChooser(sendIntent, "Share screenshot to..."));
    }

    @OnClick(R.id.btnEdit)
    public void edit(View view) {
        view.setAlpha(0.2f);
        Intent i = new Intent(this, EditActivity.class);
        // EditActivity receives the pager index under imageIndex rather than a file path.
        i.putExtra("imageIndex", mViewPager.getCurrentItem());
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        requestStoragePermission();

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setLogo(R.drawable.app_logo);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
        }

        pagerAdapter = new ScreenshotPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Keeps three pages on each side of the current one alive, so nearby screenshots need not
        // be rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(3);

        GestureDetector tapDetector = new GestureDetector(this, new ToggleBarTapListener(this));
        // The pager's touch listener feeds the detector without consuming events, so swiping still
        // works while single taps toggle the bars.
        mViewPager.setOnTouchListener(new PagerTouchListener(this, tapDetector));
    }

    /**
     * For a count of 1 or more the action buttons show and the empty message hides; for 0 or less
     * the buttons and background are removed from layout with GONE and the message shows.
     */
    private void updateButtons(int numScreenshots) {
        if(numScreenshots < 1) {
            btnJira.setVisibility(View.GONE);
            btnShare.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            bottomBackground.setVisibility(View.GONE);

            msgNoScreenshotsAvailable.setVisibility(View.VISIBLE);
        } else {
            btnJira.setVisibility(View.VISIBLE);
            btnShare.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            bottomBackground.setVisibility(View.VISIBLE);

            msgNoScreenshotsAvailable.setVisibility(View.GONE);

            btnEdit.setAlpha(1f);
            btnShare.setAlpha(1f);
            btnJira.setAlpha(1f);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Relies on the pager's current position being the index of the same screenshot in
     * ScreenshotStore.
     */
    private String getCurrentImagePath() {
        return ScreenshotStore.getInstance().getPath(mViewPager.getCurrentItem());
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsTracker.trackScreen("Main");

        // Sizes before and after the reload are compared so the pager is rebuilt and sent back to
        // the first page only when the count changed; with the same count the current page is
        // kept.
        int previousSize = ScreenshotStore.getInstance().size();
        ScreenshotStore.getInstance().refresh();
        int newSize = ScreenshotStore.getInstance().size();

        if(previousSize != newSize) {
            pagerAdapter.refresh();
            mViewPager.setCurrentItem(0);
        }

        updateButtons(newSize);

        // If a tap hid the bars before leaving, updateButtons has just made the buttons visible
        // again, so they are hidden once more to match the hidden action bar.
        if(getSupportActionBar() != null) {
            if (!getSupportActionBar().isShowing())
                hideBottomBar();
        }
    }

    /**
     * Unlike onResume, this always rebuilds the pager and returns to the first page, even when the
     * count is unchanged.
     */
    private void refreshScreenshots() {
        ScreenshotStore.getInstance().refresh();
        int numScreenshots = ScreenshotStore.getInstance().size();
        pagerAdapter.refresh();
        mViewPager.setCurrentItem(0);
        updateButtons(numScreenshots);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
        }

        if(id == R.id.action_refresh) {
            refreshScreenshots();
            AnalyticsTracker.trackEvent("MenuItem", "Clicked", "Refresh");
        }

        return super.onOptionsItemSelected(item);
    }

    final void showBottomBar() {
        bottomBackground.setVisibility(View.VISIBLE);
        btnJira.setVisibility(View.VISIBLE);
        btnShare.setVisibility(View.VISIBLE);
        btnEdit.setVisibility(View.VISIBLE);
    }

    final void hideBottomBar() {
        bottomBackground.setVisibility(View.INVISIBLE);
        btnJira.setVisibility(View.INVISIBLE);
        btnShare.setVisibility(View.INVISIBLE);
        btnEdit.setVisibility(View.INVISIBLE);
    }

    final void requestStoragePermission() {
        // Only read access is checked, but read and write are both requested.
        if(ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            } ,1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode) {
            case 1:
                // The check passes if any requested permission was granted, so granting read alone
                // avoids the dialog; an empty result array leaves it false and shows the dialog.
                Boolean hasPermissions = false;

                for(int i = 0; i < permissions.length; i++) {
                    if(grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        hasPermissions = true;
                    }
                }

                if(!hasPermissions) {
                    AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
                    // Retry calls requestStoragePermission again, which asks the system only while
                    // read access is still missing.
                    mAlertDialog.setTitle("Permissions").setMessage("Must grant storage permissions for the app to work properly!\n\nEnable in Settings-->Apps-->JiraShot")
                            .setPositiveButton("Retry", new PermissionRetryListener(this))
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
