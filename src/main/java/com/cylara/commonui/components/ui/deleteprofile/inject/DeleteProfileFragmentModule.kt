/*
 * Supplies the delete-profile analytics and view model instances. Each call builds a new object,
 * so no instance is shared between callers.
 */
package com.cylara.commonui.components.ui.deleteprofile.inject

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.cylara.commonui.components.ui.deleteprofile.analytics.DeleteProfileAnalytics
import com.cylara.commonui.components.ui.deleteprofile.analytics.DeleteProfileAnalyticsImpl
import com.cylara.commonui.components.ui.deleteprofile.viewmodal.DeleteProfileViewModel

@StabilityInferred(parameters = 1)
class DeleteProfileFragmentModule{
    /**
     * Callers get only the DeleteProfileAnalytics type, and the application is kept for later
     * tracker calls.
     */
    fun provideDeleteProfileAnalytics(application: Application): DeleteProfileAnalytics {
        return DeleteProfileAnalyticsImpl(application)
    }

    fun provideDeleteProfileViewModel(): DeleteProfileViewModel {
        return DeleteProfileViewModel()
    }
}
