package com.cylara.commonui.components.ui.authentication.fragments

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel
import com.cylara.commonui.utils.KeyboardUtils
import com.google.android.material.button.MaterialButton

/**
 * All identity screens share one AuthViewModel from the activity scope, so input and validation
 * state carry across fragments.
 */
abstract class IdentityFragment<B : ViewDataBinding?> : BaseBindingFragment<B, AuthViewModel>() {
    override fun getViewModelClass(): Class<AuthViewModel> =
        AuthViewModel::class.java

    override fun isViewModelScopedToActivity(): Boolean =
        true

    abstract fun getLayoutId(): Int

    override fun getLayoutRes(): Int = getLayoutId()

    abstract fun getFocusView(): View

    /**
     * The view the activity's key shortcuts move focus to and from.
     */
    fun getInitialFocusView(): View = getFocusView()

    /**
     * The button the activity animates from when it opens the Peacock sign-up; none by default.
     */
    open val successButton: MaterialButton?
        get() = null

    open val footerView: View?
        get() = null

    /**
     * Room kept below a focused field when the activity scrolls it into view: the footer's height.
     */
    fun getBottomMargin(): Int = footerView?.height ?: 0

    override fun setUpViews() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachTouchListener(view)
        // Every screen begins with validation cleared, so errors from the previous screen do not
        // show.
        viewModel.resetFormValidation()
    }

    private fun attachTouchListener(view: View) {
        view.setOnTouchListener { v: View, event: MotionEvent ->
            // Touching outside the focused input hides the keyboard and clears its focus.
            if (event.action == MotionEvent.ACTION_UP) {
                // The click is performed on release, which keeps accessibility click handling
                // intact.
                v.performClick()
            } else if (event.action == MotionEvent.ACTION_DOWN) {
                val activity: Activity? = activity
                if (activity != null) {
                    val focus = activity.currentFocus
                    if (focus != null && focus is EditText) {
                        val rect = Rect()
                        focus.getGlobalVisibleRect(rect)
                        // Raw screen coordinates are compared against the global visible rect, so
                        // both sides use the same coordinate space.
                        if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                            KeyboardUtils.hideKeyboard(this@IdentityFragment.activity as Activity)
                            focus.clearFocus()
                        }
                    }
                }
            }
            // Returning false lets child views still receive the touch.
            false
        }
    }
}
