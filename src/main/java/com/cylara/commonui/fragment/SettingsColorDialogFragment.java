/*
 * Shows a color-picker dialog bound to a SettingsColorViewModel passed in through newInstance. The
 * layout is inflated with data binding and given the view model. Each resume logs a view and
 * resizes the centered window: 90% of the display on phones, and 450 by 600 dp on tablets.
 */
package com.cylara.commonui.fragment;

import app.resources3.ResourceIds2;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cylara.commonui.viewmodel.SettingsColorViewModel;

import app.binding5.ViewModelHolderBinding;

import app.config5.EventLog;
import app.config5.DeviceType;
import app.config5.ScreenUtils;

public class SettingsColorDialogFragment extends DialogFragment
{
    /**
     * Set only by newInstance and never saved, so an instance the system rebuilds binds a null
     * view model.
     */
    SettingsColorViewModel viewModel;

    public static SettingsColorDialogFragment newInstance(SettingsColorViewModel viewModel)
    {
        SettingsColorDialogFragment fragment = new SettingsColorDialogFragment();
        // The view model is passed by reference on the instance, not through the arguments Bundle.
        fragment.viewModel = viewModel;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        View rootView = null;

        ViewModelHolderBinding viewBinding = DataBindingUtil.inflate(inflater, ResourceIds2.fragment_color_picker_dialog, container, false);

        rootView = viewBinding.getRoot();

        viewBinding.setViewModel(viewModel);

        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        // Clearing the dismiss message stops a retained dialog from dismissing itself when its
        // view is destroyed during a configuration change.
        if (getDialog() != null && getRetainInstance())
        {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        EventLog.getInstance().logFragmentView(this);

        // Sizing is done here, after the dialog window exists, and it is repeated on every resume.
        final Window dialogWindow = getDialog().getWindow();

        if (dialogWindow != null)
        {
            //draw the dialog at 90% width and height
            Point size = new Point();
            Display display = dialogWindow.getWindowManager().getDefaultDisplay();
            display.getSize(size);

            // Example: a 1080 by 1920 pixel display gives a 972 by 1728 dialog, with the cast
            // truncating any fraction.
            int dialogWidth = (int) (size.x * 0.9);
            int dialogHeight = (int) (size.y * 0.9);

            final DeviceType deviceType = DeviceType.getInstance();
            if (deviceType.isTabletType())
            {
                // Tablets replace the 90% size with fixed dp values, and the height is 600 dp in
                // either orientation.
                dialogWidth = (int) ScreenUtils.dpToPx(450, getContext());
                if (ScreenUtils.isLandscape())
                {
                    dialogHeight = (int) ScreenUtils.dpToPx(600, getContext());
                }
                else
                {
                    dialogHeight = (int) ScreenUtils.dpToPx(600, getContext());
                }
            }

            // setLayout takes pixels, which is why the tablet sizes are converted with dpToPx
            // above.
            dialogWindow.setLayout(dialogWidth, dialogHeight);
            dialogWindow.setGravity(Gravity.CENTER);
        }

    }
}
