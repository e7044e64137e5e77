/*
 * Runs the full-screen screenshot editor: the stored screenshot at the intent's imageIndex is the
 * background, a drawing view above it takes freehand strokes, and a text field floats above both.
 * setMode switches the toolbar between no tool, painting and text editing by showing, hiding and
 * restyling buttons. The listener objects built in onCreate are each handed this activity. Views
 * are stacked in a fixed order at the end of onCreate so the controls sit above the canvas.
 */
package com.ixralor.jirashot.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputType;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.ixralor.jirashot.R;
import com.ixralor.jirashot.drawing.SketchView;
import com.ixralor.jirashot.util.AnalyticsTracker;
import com.ixralor.jirashot.util.JiraPreferences;
import com.ixralor.jirashot.util.ScreenUtils;
import com.ixralor.jirashot.util.ScreenshotStore;

public class EditActivity extends Activity {

    @Bind(R.id.canvasContainer) RelativeLayout canvasContainer;
    @Bind(R.id.btnColor) ImageButton btnColor;
    @Bind(R.id.btnUndo) ImageButton btnUndo;
    @Bind(R.id.btnSave) ImageButton btnSave;
    @Bind(R.id.btnCancel) ImageButton btnCancel;
    @Bind(R.id.btnPaint) ImageButton btnPaint;
    @Bind(R.id.btnText) Button btnText;
    @Bind(R.id.hotCornerBottomRight) View hotCornerBottomRight;
    @Bind(R.id.hotCornerTopLeft) View hotCornerTopLeft;
    @Bind(R.id.hotCornerTopRight) View hotCornerTopRight;

    /**
     * Built in code in onCreate, not taken from the layout; it must exist before setMode runs,
     * since the NONE and EDIT_TEXT cases both use it.
     */
    EditText textInput;
    SketchView drawingView;

    EditMode mode = EditMode.NONE;
    /**
     * Recorded once in onCreate right after the first layoutTextInput call; setMode(NONE) moves
     * the text field back to this Y.
     */
    Float originalTextY = null;


    /**
     * Shows undo only while the drawing view holds at least one path; after the first stroke
     * getPaths().size() is 1 and the button appears, and at 0 it is hidden but keeps its layout
     * space, because INVISIBLE is used rather than GONE.
     */
    final void updateUndoVisibility() {
        if (drawingView.getPaths().size() > 0) {
            btnUndo.setVisibility(View.VISIBLE);
        } else {
            btnUndo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each case sets only some views, so what shows after a switch also depends on the mode being
     * left; for example PAINT leaves btnSave and btnPaint as the previous mode set them. mode is
     * assigned last, so during the switch it still holds the old mode.
     */
    final void setMode(EditMode newMode) {
        switch (newMode) {
            case NONE:
                btnPaint.setVisibility(View.VISIBLE);
                btnText.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.VISIBLE);
                btnColor.setVisibility(View.INVISIBLE);
                btnUndo.setVisibility(View.INVISIBLE);
                btnPaint.clearColorFilter();
                textInput.setY(originalTextY);
                btnText.setTextSize(42f);
                // NONE gives the paint button 10 px of right padding, which the PAINT case
                // removes.
                btnPaint.setPadding(0, 0, 10, 0);
                break;
            case PAINT:
                btnText.setVisibility(View.INVISIBLE);
                btnColor.setVisibility(View.VISIBLE);
                updateUndoVisibility();

                // Tints the paint button with the saved stroke colour; the NONE case clears this
                // tint.
                btnPaint.setColorFilter(JiraPreferences.getColor(this));
                btnPaint.setPadding(0, 0, 0, 0);
                break;
            case EDIT_TEXT:
                btnPaint.setVisibility(View.INVISIBLE);
                btnSave.setVisibility(View.INVISIBLE);
                textInput.setVisibility(View.VISIBLE);
                btnColor.setVisibility(View.INVISIBLE);
                btnUndo.setVisibility(View.INVISIBLE);
                btnText.setTextSize(47f);
                // Focus is requested before repositioning and opening the keyboard, so the field
                // is already the focused view when ScreenUtils.showKeyboard runs.
                textInput.requestFocus();
                layoutTextInput();
                ScreenUtils.showKeyboard(EditActivity.this);
                break;
        }

        mode = newMode;
    }

    /**
     * Centres the field in its parent, then sets its Y to half the display height minus the
     * field's current height; with a 1920 px tall display and a 120 px field, Y becomes 960 - 120
     * = 840. getHeight() is 0 before the field has been laid out, so the call in onCreate places
     * it at exactly half the display height.
     */
    private void layoutTextInput() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        textInput.setLayoutParams(lp);

        final Display display = getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        textInput.setY((size.y / 2) - textInput.getHeight());
    }


    /**
     * Dims the tapped button for visible feedback and closes the editor without saving.
     */
    @OnClick(R.id.btnCancel) public void cancel(View sender) {
        sender.setAlpha(0.2f);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; the platform throws if it is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);

        textInput = new BackAwareEditText(this, this);
        textInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        textInput.setTextSize(16f);
        textInput.setSingleLine(false);
        textInput.setBackgroundColor(getResources().getColor(R.color.transparent_black));
        textInput.setDrawingCacheEnabled(true);
        textInput.setPadding(20, 20, 20, 20);
        textInput.setVisibility(View.INVISIBLE);
        textInput.setGravity(Gravity.CENTER);
        layoutTextInput();
        // Read right after layoutTextInput, so the NONE mode can later return the field to this
        // starting position.
        originalTextY = textInput.getY();

        // Falls back to index 0 when the intent carries no imageIndex extra.
        final int index = getIntent().getIntExtra("imageIndex", 0);
        final String curPath = ScreenshotStore.getInstance().getPath(index);

        // Load background image
        ImageView image = new ImageView(getApplicationContext());
        // MATRIX scaling with no matrix set keeps the screenshot at its own pixel size, anchored
        // at the top-left corner.
        image.setScaleType(ImageView.ScaleType.MATRIX);
        Picasso.with(this)
                .load("file:///" + curPath)
                .into(image);
        canvasContainer.addView(image);

        // Create drawing view
        drawingView = new SketchView(this);
        final me.panavtec.drawableview.DrawableViewConfig config = new me.panavtec.drawableview.DrawableViewConfig();
        final Display display = getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        // Strokes start in the saved colour; the same config object is handed to the colour picker
        // listener below.
        config.setStrokeColor(JiraPreferences.getColor(this));
        config.setStrokeWidth(15f);
        // Equal min and max zoom of 1 fix the canvas at its natural scale.
        config.setMinZoom(1f);
        config.setMaxZoom(1f);
        // The canvas is sized to the full display size read from the window manager.
        config.setCanvasHeight(size.y);
        config.setCanvasWidth(size.x);

        // Setup drawing screen
        drawingView.setConfig(config);
        drawingView.setBackgroundColor(Color.TRANSPARENT);
        drawingView.setOnTouchListener(new CanvasTouchListener(this));
        btnUndo.setOnClickListener(new UndoClickListener(this));

        // Setup button listeners
        ProgressDialog dialog = new ProgressDialog(this);
        btnSave.setOnClickListener(new SaveClickListener(this, dialog, curPath));
        btnColor.setOnClickListener(new ColorPickerClickListener(this, config));
        btnText.setOnClickListener(new TextModeClickListener(this));
        btnText.setShadowLayer(3f, 0f, 0f, Color.BLACK);
        btnPaint.setOnClickListener(new PaintModeClickListener(this));
        textInput.setOnFocusChangeListener(new TextFocusListener(this));

        // Setup text input dragging
        GestureDetector tapDetector = new GestureDetector(this, new TextTapListener(this));
        textInput.setOnTouchListener(new TextDragTouchListener(this, tapDetector));

        // Layer views and controls
        canvasContainer.addView(drawingView);
        canvasContainer.addView(textInput);

        // Each bringToFront moves its view to the top of its own parent, so among views sharing a
        // parent the later calls end above the earlier ones, with btnText last.
        hotCornerTopLeft.bringToFront();
        hotCornerBottomRight.bringToFront();
        hotCornerTopRight.bringToFront();
        textInput.bringToFront();
        btnUndo.bringToFront();
        btnSave.bringToFront();
        btnColor.bringToFront();
        btnCancel.bringToFront();
        btnPaint.bringToFront();
        btnText.bringToFront();
    }


    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen("Edit");
    }
}
