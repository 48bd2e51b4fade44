/*
 * Shows a caption style menu inside this layout: the first show inflates cc_settings_menu once,
 * then each show stores the given StyleApplier, copies its current typeface and font size into the
 * controls, binds listeners and adds the menu view. User changes to the typeface group or the font
 * scale bar go straight to the applier. hide, also reached by tapping the background image,
 * unbinds the listeners and removes the view, so the same menu can be shown again later.
 */
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.jalvilix.androidsdk.R;

import java.util.ArrayList;

/**
 * The CC style settings menu
 */
public class JalvilixCCSettingsUI extends RelativeLayout implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, JalvilixSteppedSeekBarUI.StepChangeListener {
    private Context context;
    /**
     * Replaced on every show; the handlers read and write the caption style through it.
     */
    private JalvilixCCUI.StyleApplier captionSettingsListener;
    private View menuView;
    private RadioGroup typefaceGroup;
    private JalvilixSteppedSeekBarUI fontScaleSeekBar;
    private JalvilixSteppedSeekBarUI textOpacitySeekBar;
    private JalvilixSteppedSeekBarUI backgroundOpacitySeekBar;
    /**
     * Passed to init for each stepped bar; the font scale bar's step then indexes fontSizes in
     * onStepChanged.
     */
    private final int fontScaleSteps = 2;
    private final int textOpacitySteps = 2;
    private final int backgroundOpacitySteps = 2;
    /**
     * typefaces, typefaceNames and typefaceIds are parallel: index i is the same option in all
     * three, and radio child i gets name i.
     */
    private final Typeface[] typefaces = {Typeface.DEFAULT, Typeface.SERIF, Typeface.SANS_SERIF, Typeface.MONOSPACE};
    private final String[] typefaceNames = {"Default", "Serif", "Sans Serif", "Monospace"};
    /**
     * Step values for the font scale bar; syncSettingsFromListener maps a size back to the highest
     * step it reaches.
     */
    private final int[] fontSizes = {12, 18, 24};
    private final ArrayList<Integer> typefaceIds = new ArrayList<>();
    /**
     * Lets show reuse menuView; a second inflation would also append the four ids to typefaceIds
     * again.
     */
    private boolean inflated = false;

    public JalvilixCCSettingsUI(Context context) {
        super(context);
        this.context = context;
    }


    public JalvilixCCSettingsUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public JalvilixCCSettingsUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    private void inflateMenu() {
        /*
         * Inflate XML layout
         */
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so show can add, and hide can remove, the same view
        // repeatedly.
        menuView = inflater.inflate(R.layout.cc_settings_menu, null);
        typefaceGroup = (RadioGroup) menuView.findViewById(R.id.typeface);
        typefaceIds.add(R.id.typeface_0);
        typefaceIds.add(R.id.typeface_1);
        typefaceIds.add(R.id.typeface_2);
        typefaceIds.add(R.id.typeface_3);

        fontScaleSeekBar = (JalvilixSteppedSeekBarUI) menuView.findViewById(R.id.font_scale_seekbar);
        fontScaleSeekBar.init(fontScaleSteps);

        textOpacitySeekBar = (JalvilixSteppedSeekBarUI) menuView.findViewById(R.id.text_opacity_seekbar);
        textOpacitySeekBar.init(textOpacitySteps);

        backgroundOpacitySeekBar = (JalvilixSteppedSeekBarUI) menuView.findViewById(R.id.background_opacity_seekbar);
        backgroundOpacitySeekBar.init(backgroundOpacitySteps);

        ImageView backgroundView = (ImageView) menuView.findViewById(R.id.background_image);
        backgroundView.setOnClickListener(this);
        populateTypefaceLabels();
        inflated = true;
    }

    private void populateTypefaceLabels() {
        for (int i = 0; i < typefaces.length; i++) {
            // Assumes the group's first four children are RadioButtons in the same order as
            // typefaces.
            RadioButton b = (RadioButton) typefaceGroup.getChildAt(i);
            b.setText(typefaceNames[i]);
        }
    }

    /**
     * Runs before bindListeners, so checking buttons and moving the bar here does not call back
     * into the applier.
     */
    private void syncSettingsFromListener() {
        Typeface tf = captionSettingsListener.getTypeface();
        if (tf != null) {
            for (int i = 0; i < typefaces.length; i++) {
                // A typeface not in the list checks nothing, leaving the previous selection in
                // place.
                if (typefaces[i].equals(tf)) {
                    typefaceGroup.check(typefaceIds.get(i));
                }
            }
        } else {
            typefaceGroup.check(typefaceIds.get(0));
        }

        int fontSize = captionSettingsListener.getFontSize();
        int fontSizeStep = 0;
        // Rounds down to a step: 20 is at least 18 but below 24, so it gives step 1 (18); anything
        // under 18, including 0, gives step 0.
        if (fontSize >= 24) {
            fontSizeStep = 2;
        } else if (fontSize >= 18) {
            fontSizeStep = 1;
        }
        fontScaleSeekBar.setCurrentStep(fontSizeStep);
    }

    private void bindListeners() {
        typefaceGroup.setOnCheckedChangeListener(this);
        fontScaleSeekBar.setOnStepChangeListener(this);
    }

    private void unbindListeners() {
        typefaceGroup.setOnCheckedChangeListener(null);
        fontScaleSeekBar.setOnStepChangeListener(null);
    }

    /**
     * Unbinds first, so the programmatic changes made by the next sync do not reach the applier.
     */
    public void hide() {
        unbindListeners();
        removeView(menuView);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == typefaceGroup.getId()) {
            // indexOf turns the checked button id back into its position in typefaces.
            captionSettingsListener.setTypeface(typefaces[typefaceIds.indexOf(checkedId)]);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the background image closes the menu.
        if (v.getId() == R.id.background_image) {
            hide();
        }
    }

    @Override
    public void onStepChanged(JalvilixSteppedSeekBarUI seekbar, int newStep) {
        if (seekbar.getId() == fontScaleSeekBar.getId()) {
            captionSettingsListener.setFontSize(fontSizes[newStep]);
        }
    }

    public void show(JalvilixCCUI.StyleApplier stylePropertySetter) {
        if (!inflated) {
            inflateMenu();
        }
        this.captionSettingsListener = stylePropertySetter;
        syncSettingsFromListener();
        bindListeners();
        addView(menuView);
        // Raises the menu above any other children of this layout.
        menuView.bringToFront();
    }
}
