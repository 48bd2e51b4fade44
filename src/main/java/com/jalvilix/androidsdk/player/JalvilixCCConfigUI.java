/*
 * Builds a caption-style panel from the cc_settings layout and turns each control change into a
 * call on the caption view held in playerUiRef. Construction inflates the layout and wires two
 * color spinners, three radio groups and two seek bars to this object as their listener.
 * setPlayerUI must run before any control changes, because every handler calls playerUiRef.get().
 * The radio groups map the checked id to a typeface, edge style or fixed text size, the spinners
 * send the chosen color as a hex string, and the seek bars send opacity only when the user
 * releases the thumb.
 */
package com.jalvilix.androidsdk.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings UI for CC.
 */
public class JalvilixCCConfigUI extends LinearLayout implements AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = JalvilixCCConfigUI.class.getSimpleName();
    /**
     * Weak, so this panel does not keep the caption view alive; it is assigned only in setPlayerUI
     * and read through get() in every handler.
     */
    private WeakReference<JalvilixCCUI> playerUiRef;

    private RadioGroup fontGroup;
    private RadioGroup edgeGroup;
    private RadioGroup fontSizeGroup;
    private SeekBar textOpacitySeekBar;
    private SeekBar backgroundOpacitySeekBar;


    /**
     * Spinner position i picks entry i, so this order must match the swatches shown; every entry
     * has ff as its top byte, so Integer.toHexString always yields eight digits, for example
     * textColors[0] becomes "#ffffffff".
     */
    private int[] textColors = {0xffffffff, 0xff0000ff, 0xffff0000, 0xff444444, 0xff00ffff, 0xffff00ff};
    /**
     * Uses the same position-to-entry mapping as textColors, for the background spinner.
     */
    private int[] backgroundColors = {0xff000000, 0xffff0000, 0xff0000ff, 0xff00ff00, 0xffffff00, 0xffff00ff};

    /**
     * Each constructor forwards to the matching LinearLayout constructor and then builds the panel
     * with setupViews.
     */
    public JalvilixCCConfigUI(Context context) {
        super(context);
        setupViews(context);
    }

    public JalvilixCCConfigUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public JalvilixCCConfigUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    /**
     * The four-argument View constructor exists only from Lollipop on, hence the TargetApi marker.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public JalvilixCCConfigUI(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupViews(context);
    }


    /**
     * Paints each spinner row with the color at its position instead of showing text, since every
     * item string is empty.
     */
    private class ColorSpinnerAdapter extends ArrayAdapter<String> {
        int[] colors = null;

        public ColorSpinnerAdapter(Context context, int resource, List<String> objects, int[] colors) {
            super(context, resource, objects);
            this.colors = colors;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View v = super.getDropDownView(position, convertView, parent);

            // Rows past the end of colors keep the default background; the view may be a recycled
            // convertView, so the color is set on every call.
            if ((null != colors) & (colors.length > position)) {
                v.setBackgroundColor(colors[position]);
                v.invalidate();
            }

            return v;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Applies the same coloring to the collapsed spinner, so the selected swatch shows its
            // color too.
            View v = super.getView(position, convertView, parent);
            if ((null != colors) & (colors.length > position)) {
                v.setBackgroundColor(colors[position]);
                v.invalidate();
            }
            return v;
        }

    }


    private void setupViews(Context context) {
        LinearLayout layout;
        // Inflated without a parent and then added, so the controls become children of this view
        // and findViewById on this can reach them.
        layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.cc_settings, null);
        addView(layout);


        Spinner spinner = (Spinner) findViewById(R.id.bgSpinner);
        // One empty label per color keeps the adapter count equal to backgroundColors.length, so
        // each position maps to exactly one color.
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < backgroundColors.length; i++) {
            list.add("");
        }
        // This object listens to both spinners and tells them apart by parent id in
        // onItemSelected.
        ArrayAdapter spinnerArrayAdapter = new ColorSpinnerAdapter(context, android.R.layout.simple_spinner_item, list, backgroundColors);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(this);

        list = new ArrayList<String>();
        for (int i = 0; i < textColors.length; i++) {
            list.add("");
        }

        // Same setup for text colors; list was rebuilt so the two adapters do not share one item
        // list.
        spinner = (Spinner) findViewById(R.id.txtSpinner);
        spinnerArrayAdapter = new ColorSpinnerAdapter(context, android.R.layout.simple_spinner_item, list, textColors);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(this);

        // The three groups share one listener; onCheckedChanged compares group ids against these
        // fields to route the change.
        fontGroup = (RadioGroup) layout.findViewById(R.id.fontSelection);
        fontGroup.setOnCheckedChangeListener(this);
        edgeGroup = (RadioGroup) layout.findViewById(R.id.edgeSelection);
        edgeGroup.setOnCheckedChangeListener(this);
        fontSizeGroup = (RadioGroup) layout.findViewById(R.id.fontSizeSelection);
        fontSizeGroup.setOnCheckedChangeListener(this);

        // Both seek bars report to this object, which acts only in onStopTrackingTouch.
        textOpacitySeekBar = (SeekBar) layout.findViewById(R.id.opacitySeekbar);
        textOpacitySeekBar.setOnSeekBarChangeListener(this);
        backgroundOpacitySeekBar = (SeekBar) layout.findViewById(R.id.backgroundOpacitySeeker);
        backgroundOpacitySeekBar.setOnSeekBarChangeListener(this);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the ids of the group that changed are tested; an id that matches none of the
        // branches makes no call.
        if (group.getId() == fontGroup.getId()) {
            if (checkedId == R.id.Serif) {
                //set Serif Type
                playerUiRef.get().setClosedCaptionTypeFace(Typeface.SERIF);
            }
            if (checkedId == R.id.SansSerif) {
                //set Sans Serif
                playerUiRef.get().setClosedCaptionTypeFace(Typeface.SANS_SERIF);
            }
            if (checkedId == R.id.Monospace) {
                //set Monospace
                playerUiRef.get().setClosedCaptionTypeFace(Typeface.MONOSPACE);
            }
        } else if (group.getId() == edgeGroup.getId()) {
            // Every edge option passes the same "black" color; only the edge type varies.
            if (checkedId == R.id.None) {
                //No Shadow
                playerUiRef.get().setClosedCaptionEdgeStyle(JalvilixPlayerUI.ClosedCaptionEdgeType.NONE, "black");
            }
            if (checkedId == R.id.Uniform) {
                //uniform
                playerUiRef.get().setClosedCaptionEdgeStyle(JalvilixPlayerUI.ClosedCaptionEdgeType.UNIFORM, "black");
            }
            if (checkedId == R.id.Shadow) {
                //shadow
                playerUiRef.get().setClosedCaptionEdgeStyle(JalvilixPlayerUI.ClosedCaptionEdgeType.DROP_SHADOW, "black");
            }
        } else if (group.getId() == fontSizeGroup.getId()) {
            // Each size button maps to a fixed value of 10, 20 or 30 for setClosedCaptionTextSize.
            if (checkedId == R.id.small_font) {
                //small font
                playerUiRef.get().setClosedCaptionTextSize(10);
            }
            if (checkedId == R.id.medium_font) {
                //medium font
                playerUiRef.get().setClosedCaptionTextSize(20);
            }
            if (checkedId == R.id.largefont) {
                //large font
                playerUiRef.get().setClosedCaptionTextSize(30);
            }


        }


    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the color array of the same spinner and stays in range because each
        // adapter holds one item per color; for example, background position 1 sends "#ffff0000".
        if (parent.getId() == R.id.txtSpinner) {
            //set text color
            playerUiRef.get().setClosedCaptionTextColor("#" + Integer.toHexString(textColors[position]));
        } else if (parent.getId() == R.id.bgSpinner) {
            //set bg color
            playerUiRef.get().setClosedCaptionBackgroundColor("#" + Integer.toHexString(backgroundColors[position]));
        }
    }

    /**
     * Empty, so losing the selection leaves the caption colors as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Empty: opacity is sent once when the drag ends, in onStopTrackingTouch, not on every
     * progress step.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The raw progress value is passed as the opacity, so its range is whatever the layout
        // gives each seek bar.
        if (seekBar.getId() == textOpacitySeekBar.getId()) {
            //set text color opacity
            AnvtLog.e("ccui", "setting highlight Opacity");
            playerUiRef.get().setClosedCaptionTextOpacity(textOpacitySeekBar.getProgress());

        } else if (seekBar.getId() == backgroundOpacitySeekBar.getId()) {
            //set background color opacity
            AnvtLog.e("ccui", "setting background Opacity");
            playerUiRef.get().setClosedCaptionBackgroundOpacity(backgroundOpacitySeekBar.getProgress());
        }
    }

    /**
     * Keeps only p.closedCaptionUI, held weakly; it must be called before any control changes,
     * since every handler dereferences playerUiRef.
     */
    public void setPlayerUI(JalvilixPlayerUI p)
    {
        playerUiRef = new WeakReference<JalvilixCCUI>(p.closedCaptionUI);
    }
}
