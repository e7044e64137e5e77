/*
 * Collects a Jira domain, ticket number, username and password for uploading the file named by the
 * intent's filePath extra, over a blurred copy of that image. Pressing upload dims the button and
 * runs the Saripaar validator, whose four @NotEmpty fields decide the outcome: onValidationFailed
 * marks the errors and restores the button, while onValidationSucceeded shows a blocking progress
 * dialog and hands the values to JiraUploader with an UploadCallback. The domain and ticket fields
 * also drive a live preview of the ticket URL.
 */
package com.ixralor.jirashot.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.squareup.picasso.Picasso;
import com.ixralor.jirashot.R;
import com.ixralor.jirashot.upload.JiraUploader;
import com.ixralor.jirashot.util.AnalyticsTracker;
import com.ixralor.jirashot.util.JiraPreferences;
import com.ixralor.jirashot.util.ScreenUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class JiraUploadActivity extends android.support.v7.app.AppCompatActivity implements Validator.ValidationListener {

    @Bind(R.id.imgBackground) ImageView imgBackground;
    @Bind(R.id.txtSampleUrl) TextView txtSampleUrl;
    @NotEmpty @Bind(R.id.txtDomain) EditText txtDomain;
    @NotEmpty @Bind(R.id.txtTicketNo) EditText txtTicketNo;
    @NotEmpty @Bind(R.id.txtUsername) EditText txtUsername;
    @NotEmpty @Bind(R.id.txtPassword) EditText txtPassword;
    @Bind(R.id.btnUpload) Button btnUpload;

    private String filePath;
    private Validator validator;
    ProgressDialog progressDialog;


    /**
     * Prefills from saved preferences and leaves a field untouched when its stored value is null;
     * the password field is not prefilled here.
     */
    private void fillSavedCredentials() {
        String domain = JiraPreferences.getJiraDomain(this);
        String ticketNo = JiraPreferences.getJiraTicketNo(this);
        String username = JiraPreferences.getJiraUsername(this);

        if(domain != null) txtDomain.setText(domain);
        if(ticketNo != null) txtTicketNo.setText(ticketNo);
        if(username != null) txtUsername.setText(username);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jira_upload);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setTitle("Upload to Jira");
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Bound after setContentView; the bound watchers call updateSampleUrl, so the setText
        // calls in fillSavedCredentials already refresh the preview.
        ButterKnife.bind(this);
        filePath = getIntent().getStringExtra("filePath");

        Picasso.with(this)
                .load("file:///" + filePath)
                .transform(new jp.wasabeef.picasso.transformations.BlurTransformation(this, 15, 1))
                .into(imgBackground);

        fillSavedCredentials();

        int actionBarHeight = ScreenUtils.getActionBarHeight(this);

        // A negative top padding equal to the action bar height shifts the background up so it
        // starts behind the action bar.
        imgBackground.setPadding(0, -actionBarHeight, 0, 0);

        // Each layout hint is a format string, and the matching hint resource is put in place of
        // its %s.
        txtDomain.setHint(String.format(txtDomain.getHint().toString(), getString(R.string.jira_hints_domain)));
        txtTicketNo.setHint(String.format(txtTicketNo.getHint().toString(), getString(R.string.jira_hints_ticketNo)));
        txtUsername.setHint(String.format(txtUsername.getHint().toString(), getString(R.string.jira_hints_username)));

        // Called once here so the preview shows even when no saved value filled the fields.
        updateSampleUrl();

        validator = new Validator(this);
        validator.setValidationListener(this);

        progressDialog = new ProgressDialog(this);
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Called right after finish so the closing uses these animations instead of the
                // default transition.
                overridePendingTransition(R.anim.freeze, R.anim.slide_out_down);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen("JiraUpload");
    }


    @Override
    public void onValidationFailed(final List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
        // Undoes the dimming done in upload so the button looks usable again.
        btnUpload.setAlpha(1f);
    }


    @Override
    public void onValidationSucceeded() {
        // Show upload message
        progressDialog.setTitle("Please wait...");
        progressDialog.setMessage("Uploading to Jira...");
        // Not cancelable, so the dialog stays up until code dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // Perform upload process
        final String domain = txtDomain.getText().toString();
        final String ticketNo = txtTicketNo.getText().toString();
        final String username = txtUsername.getText().toString();
        final String password = txtPassword.getText().toString();
        // Values are passed exactly as typed, without trimming.
        JiraUploader.upload(filePath, domain, ticketNo, username, password, new UploadCallback(this));
    }


    @OnTextChanged({R.id.txtDomain, R.id.txtTicketNo}) public void updateSampleUrl() {
        String host = getString(R.string.jira_hints_domain);
        String ticket = getString(R.string.jira_hints_ticketNo);

        if (txtDomain.length() > 0) host = txtDomain.getText().toString();
        if (txtTicketNo.length() > 0) ticket = txtTicketNo.getText().toString();

        txtSampleUrl.setText("https://" + host + "/browse/" + ticket);
    }


    /**
     * Dims the button, hides the keyboard, then validates; the validator reports back through
     * onValidationFailed or onValidationSucceeded.
     */
    @OnClick(R.id.btnUpload) public void upload(View sender) {
        sender.setAlpha(0.2f);
        ScreenUtils.hideKeyboard(this);
        validator.validate();
    }
}
