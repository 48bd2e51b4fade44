/*
 * Static helpers that read and write the protected fields of `BaseViewModel` from outside its
 * hierarchy. They skip the notifications and lazy creation that the view model's own methods add.
 */
package com.cylara.commonui.viewmodel;

import com.cylara.logic.model.DataError;

public class ViewModelAccessor {

    public static DataError getDataError(BaseViewModel viewModel) {
        // Returns the raw field, which is null until something creates it, unlike `getDataError`
        // on the view model.
        return viewModel.dataError;
    }

    public static boolean getBackToStart(BaseViewModel viewModel) {
        return viewModel.backToStart;
    }

    public static boolean isErrorLoading(BaseViewModel viewModel) {
        return viewModel.errorLoading;
    }

    public static void setBackToStart(BaseViewModel viewModel, boolean value) {
        // Sets the field without notifying, so bound views keep showing the old value until some
        // other change is notified.
        viewModel.backToStart = value;
    }

    public static void setDataError(BaseViewModel viewModel, DataError value) {
        // Null is accepted; the view model's `getDataError` will then create a fresh instance on
        // its next call.
        viewModel.dataError = value;
    }

    public static void setErrorLoading(BaseViewModel viewModel, boolean value) {
        // Unlike `setErrorLoading` on the view model, this sends no `BR.errorLoading`
        // notification.
        viewModel.errorLoading = value;
    }
}
