/*
 * Lets the user switch between two languages using two radio buttons. Clicking the button that
 * does not match the presenter's isEnglish() opens a confirmation dialog. Confirming updates the
 * title, saves the language, dismisses the dialog and closes the screen. Cancelling re-syncs the
 * buttons and dismisses. The fragment also redirects up/down focus between the two buttons. It
 * listens to global focus changes only between onResume and onPause: focus inside its view reports
 * focus gained and selects the language title, and focus elsewhere calls applyLanguage.
 */
package com.cylara.nbctvapp.ui.language.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.components.base.fragment.BaseBindingFragment;
import com.cylara.logic.model.DialogModel;
import com.cylara.nbctvapp.ui.dialog.NBCDialogTv;
import com.nbcu.tve.bravotv.androidtv.R;

import app.databinding2.LanguageSelectionBinding;

import app.focus2.FocusScaleListener;

import app.gate.FeatureGate;

import app.language.LanguagePresenter;

import app.dralerel.MenuEvent;

public class LanguageFragment extends BaseBindingFragment<LanguageSelectionBinding, LanguagePresenter> implements ViewTreeObserver.OnGlobalFocusChangeListener,
        FeatureGate {

    /**
     * Set by showLanguageDialog and used by dismissDialog, so both dialog callbacks depend on a
     * dialog having been shown first.
     */
    private NBCDialogTv dialog;

    private void dismissDialog() {
        dialog.dismiss();
    }

    private void showLanguageDialog(@NonNull final String languageTag) {
        // Any tag other than "en" gets the second string, so the "es" sent by the right button
        // gets the Spanish title.
        String title = languageTag.equals("en") ? getResources().getString(R.string.change_language_to_english) :
                getResources().getString(R.string.change_language_to_spanish);

        // The tag is captured by the dialog callback, so confirming applies exactly the language
        // whose button was clicked.
        dialog = new NBCDialogTv(createDialog(title,
                getResources().getString(R.string.button_title_cancel),
                getResources().getString(R.string.button_title_confirm_change), languageTag));
        dialog.show(getFragmentManager(), "language dialog key");
    }

    @NonNull
    private DialogModel.DialogCallback createDialogCallback(final String languageTag) {
        return new DialogModel.DialogCallback() {
            @Override
            public void nbcDialogCancelCallback() {
                // Re-checks and focuses the button matching the presenter's current language, so
                // the radio state shows the unchanged language after a cancel.
                updateLanguageRadioButtons();
                dismissDialog();
            }

            @Override
            public void nbcDialogConfirmCallback() {
                // On confirm the steps run in this order: updateTitle with the tag, changeLanguage
                // to save it, dismiss the dialog, then closeScreen.
                applyLanguage(languageTag);
                saveLanguage(languageTag);
                dismissDialog();
                onLanguageConfirmed();
            }
        };
    }

    private DialogModel createDialog(String title, String cancel, String confirm, String languageTag) {
        return new DialogModel(title, getResources().getString(R.string.change_language_message), cancel, confirm,
                createDialogCallback(languageTag),
                getResources().getColor(R.color.language_gradient_start),
                getResources().getColor(R.color.language_gradient_end));
    }

    /**
     * Both branches check and focus the matching button; only the order of the two calls differs.
     */
    private void updateLanguageRadioButtons() {
        if (viewModel.isEnglish()) {
            binding.leftButton.setChecked(true);
            binding.leftButton.requestFocus();
        } else {
            binding.rightButton.requestFocus();
            binding.rightButton.setChecked(true);
        }
    }

    private void onLanguageConfirmed() {
        viewModel.closeScreen();
    }

    private void setupFocusHandling() {
        // Only two moves are redirected: down from the left button and up from the right one.
        // Returning null for anything else leaves focus search to the default behaviour.
        binding.root.setOnFocusSearchListener(new BrowseFrameLayout.OnFocusSearchListener() {
            @Nullable
            @Override
            public View onFocusSearch(View focused, int direction) {
                if (focused == binding.leftButton && direction == View.FOCUS_DOWN) {
                    focused = binding.rightButton;
                } else if (focused == binding.rightButton && direction == View.FOCUS_UP) {
                    focused = binding.leftButton;
                } else {
                    return null;
                }
                return focused;
            }
        });

        // Both buttons get identical FocusScaleListener arguments, and the overrides only call
        // super, so the focus effect is the listener's own.
        binding.leftButton.setOnFocusChangeListener(new FocusScaleListener(1.05f, 1.0f) {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                super.onFocusChange(v, hasFocus);
            }
        });
        binding.rightButton.setOnFocusChangeListener(new FocusScaleListener(1.05f, 1.0f) {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                super.onFocusChange(v, hasFocus);
            }
        });

    }

    private void saveLanguage(String languageTag) {
        viewModel.changeLanguage(languageTag);
    }

    private void showLanguageTitle() {
        viewModel.selectItem(MenuEvent.LANGUAGE_TITLE);
    }

    private void setupClickListeners() {
        binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the button for the language already in use does nothing; only a real
                // change opens the dialog.
                if (!viewModel.isEnglish()) {
                    showLanguageDialog("en");
                }
            }
        });
        binding.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the left button, inverted: the dialog opens only while the
                // language is English.
                if (viewModel.isEnglish()) {
                    showLanguageDialog("es");
                }
            }
        });
    }

    private void applyLanguage(String languageTag) {
        viewModel.updateTitle(languageTag);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.language_fragment;
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected Class<LanguagePresenter> getViewModelClass() {
        return LanguagePresenter.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView has produced the view, so the binding's buttons and root
        // are wired on each view creation.
        setupClickListeners();
        setupFocusHandling();
        return view;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Called for focus changes anywhere in the window while registered, so it checks whether
        // this fragment's view holds focus before choosing a branch.
        if (this.getView().hasFocus()) {
            viewModel.onFocusGained();
            showLanguageTitle();
        } else {
            viewModel.applyLanguage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here pairs with adding it in onResume, so focus changes are
        // handled only while the fragment is resumed.
        viewModel.showLanguageList();
        this.getView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the focus-gained branch of onGlobalFocusChanged before listening, so the title
        // is selected even if focus never changes after resuming.
        viewModel.onFocusGained();
        showLanguageTitle();
        this.getView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

}
