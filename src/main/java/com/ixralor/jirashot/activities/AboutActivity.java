/*
 * Shows a fixed about screen with a back arrow and title in the action bar and a version label,
 * and reports the screen to analytics on every resume. ButterKnife.bind must run after
 * setContentView so txtVersion is set before onCreate writes to it.
 */
package com.ixralor.jirashot.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixralor.jirashot.R;
import com.ixralor.jirashot.util.AnalyticsTracker;

public class AboutActivity extends android.support.v7.app.AppCompatActivity {

    @Bind(R.id.txtVersion) TextView txtVersion;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(AboutActivity.this);

        // getSupportActionBar() may return null, in which case all of these calls are skipped.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("About");
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        txtVersion.setText("Version 1.0");
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow closes this screen instead of navigating up to a parent;
                // returning true marks the item as handled.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen("About");
    }
}
