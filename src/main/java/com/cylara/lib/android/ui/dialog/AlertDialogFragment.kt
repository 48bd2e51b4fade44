package com.cylara.lib.android.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.DialogBinding
import resourceids.AnimationIds
import resourceids.LayoutIds

/** A fragment to show an alert dialog. */
internal class AlertDialogFragment : DialogFragment() {
    /** A result callback that will be invoked when the user clicks the positive button. */
    fun interface PositiveListener {
        fun onResult(requestCode: Int, payload: Bundle?)
    }

    /** A result callback that will be invoked when the user clicks the negative button. */
    fun interface NegativeListener {
        fun onResult(requestCode: Int, payload: Bundle?)
    }

    /** A marker for a callback target without a result method. */
    internal interface Listener

    private lateinit var binding: DialogBinding
    private var positiveListener: PositiveListener? = null
    private var negativeListener: NegativeListener? = null
    private var listener: Listener? = null

    private lateinit var input: Input

    /** Tries to assign one or more callbacks from `target`. Supported target types are as follows:
     * - [AlertDialogFragment.PositiveListener]
     * - [AlertDialogFragment.NegativeListener]
     * - [AlertDialogFragment.Listener]
     *
     * @return `true` if any callback was assigned, `false` otherwise
     */
    private fun assignTargets(target: Any?): Boolean {
        // A single target may implement several interfaces, so every check runs rather than
        // stopping at the first match.
        var result = false
        if (target is PositiveListener) {
            positiveListener = target
            result = true
        }
        if (target is NegativeListener) {
            negativeListener = target
            result = true
        }
        if (target is Listener) {
            listener = target
            result = true
        }

        return result
    }

    private fun invokeNegativeListener() =
        @Suppress("SAFE_CALL_WILL_CHANGE_NULLABILITY")
        negativeListener?.onResult(input.requestCode, input.payload)

    private fun invokePositiveListener() =
        @Suppress("SAFE_CALL_WILL_CHANGE_NULLABILITY")
        positiveListener?.onResult(input.requestCode, input.payload)

    // region DialogFragment

    /** Tries to assign the callbacks from the host context or, failing that, from
     * the [parent fragment][Fragment.getParentFragment].
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is tried first; the parent fragment is only consulted when the context
        // implements none of the listener interfaces, so an activity listener hides a fragment
        // listener.
        if (!assignTargets(context))
            assignTargets(parentFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments so a restored dialog keeps its input; arguments alone
        // would also work because onSaveInstanceState writes the same key, but a missing Input in
        // both throws IllegalStateException.
        val input = (savedInstanceState ?: arguments)?.getParcelable<Input>(EXTRA_DIALOG_INPUT)
            ?: error("input must not be null")
        // Input validation
        input.requestCode.also { requestCode ->
            require(requestCode != -1) { "requestCode must be set" }
        }
        input.also { input ->
            val title = input.title
            val message = input.message
            // At least one of title or message must hold non-blank text; both null, empty or
            // whitespace-only fails.
            require(
                if (title == null || title.isBlank())
                    if (message == null || message.isBlank())
                        false
                    else
                        true
                else
                    true
            ) { "title or message must be set" }
        }
        input.also { input ->
            val textPositive = input.textPositive
            // The positive button text is mandatory, while the negative and neutral texts may stay
            // null.
            require(
                if (textPositive == null || textPositive.isBlank())
                    false
                else
                    true
            ) { "textPositive must be set" }
        }
        // Applied in onCreate as well as in onCreateDialog, because DialogFragment copies
        // isCancelable onto the dialog it creates.
        isCancelable = input.isCancelable
        this.input = input
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(input.isCancelable)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_alert_dialog,
            container,
            false
        )
        binding.data = input
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the input lets onCreate rebuild it after process death or a configuration change.
        outState.putParcelable(EXTRA_DIALOG_INPUT, input)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window attributes only exist once the dialog is created, so the animation is set here
        // rather than in onCreateView; a null dialog or window skips it.
        dialog?.window?.attributes?.apply { windowAnimations = AnimationIds.favorite_dialog_animation }
        binding.positiveButton.setOnClickListener(::onPositiveButtonClicked)
        binding.negativeButton.setOnClickListener(::onNegativeButtonClicked)
    }

    // endregion DialogFragment

    // region UI event handlers

    private fun onPositiveButtonClicked(view: View) {
        // Dismiss runs before the callback so the callback may show another dialog without this
        // one still on screen.
        dismiss()
        invokePositiveListener()
    }

    private fun onNegativeButtonClicked(view: View) {
        dismiss()
        invokeNegativeListener()
    }

    // endregion UI event handlers

    // region Input

    /**
     * Input for an alert dialog.
     *
     * @property requestCode an integer that identifies the dialog or any action invoked from it
     * @property isCancelable whether the dialog can be cancelled using Back or tapping outside of the dialog
     * @property title a dialog title
     * @property message a dialog body
     * @property textPositive text to be placed on the positive button; required
     * @property textNegative text to be placed on the negative button
     * @property textNeutral text to be placed on the neutral button
     * @property payload optional custom content
     */
    internal data class Input(
        val requestCode: Int,
        val isCancelable: Boolean,
        val title: String?,
        val message: String?,
        val textPositive: String?,
        val textNegative: String?,
        val textNeutral: String?,
        val payload: Bundle?,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Input> = DialogInputCreator()
        }

        /**
         * No file descriptors are written, so no special content flags.
         */
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(requestCode)
            // The boolean travels as an int: 1 for true, 0 for false, and any non-zero value reads
            // back as true.
            out.writeInt(if (isCancelable) 1 else 0)
            out.writeString(title)
            out.writeString(message)
            out.writeString(textPositive)
            out.writeString(textNegative)
            out.writeString(textNeutral)
            out.writeBundle(payload)
        }

        class DialogInputCreator : Parcelable.Creator<Input> {
            /**
             * Fields must be read in exactly the order writeToParcel writes them; reordering
             * either side silently shifts every later value.
             */
            override fun createFromParcel(parcel: Parcel): Input =
                Input(
                    requestCode = parcel.readInt(),
                    isCancelable = parcel.readInt() != 0,
                    title = parcel.readString(),
                    message = parcel.readString(),
                    textPositive = parcel.readString(),
                    textNegative = parcel.readString(),
                    textNeutral = parcel.readString(),
                    payload = parcel.readBundle(Input::class.java.classLoader),
                )

            /**
             * Required by Parcelable.Creator; elements start as null.
             */
            override fun newArray(size: Int): Array<Input?> = arrayOfNulls(size)
        }
    }

    // endregion Input

    // region Builder

    /**
     * A builder for an alert dialog input.
     *
     * @property context a context to retrieve text resources from
     */
    class Builder(private val context: Context) {
        @Suppress("PrivatePropertyName")
        private var TAG: String? = null

        private var cancelable = true
        private var title: String? = null
        private var message: String? = null

        private var textPositive: String? = null
        private var textNegative: String? = null
        private var textNeutral: String? = null

        private var payload: Bundle? = null

        /** Creates a new fragment instance with the specified input. */
        private fun buildFragment(requestCode: Int) =
            newInstance(
                Input(
                    requestCode,
                    cancelable,
                    title,
                    message,
                    textPositive,
                    textNegative,
                    textNeutral,
                    payload
                )
            )

        /** Ensures that the target implements one of the callback listeners. */
        private fun checkTarget(target: Any) {
            // Only the type is checked here; onAttach later assigns the listeners from the parent
            // fragment when the hosting context implements none.
            require(
                when (target) {
                    is PositiveListener -> true
                    is NegativeListener -> true
                    is Listener -> true
                    else -> false
                }
            ) {
                "$target should implement one of the callback listeners"
            }
        }

        /** Sets whether to make the dialog cancelable. */
        fun setCancelable(isCancelable: Boolean): Builder {
            cancelable = isCancelable
            return this
        }

        /** Sets a text to be displayed on the dialog as a message. */
        fun setMessage(@StringRes messageId: Int): Builder {
            message = context.getString(messageId)
            return this
        }

        /** Sets a text to be displayed on the negative button. */
        fun setTextNegative(@StringRes textId: Int): Builder {
            textNegative = context.getString(textId)
            return this
        }

        /** Sets a text to be displayed on the positive button. */
        fun setTextPositive(@StringRes textId: Int): Builder {
            textPositive = context.getString(textId)
            return this
        }

        /** Sets a text to be displayed on the dialog as a title. */
        fun setTitle(@StringRes titleId: Int): Builder {
            title = context.getString(titleId)
            return this
        }

        /**
         * Finishes the builder and shows the created [AlertDialogFragment] on the child fragment
         * manager of the specified [target]. The target must implement one of the
         * callback listeners.
         *
         * @param requestCode a request code passed back to the callbacks
         * @param target a Fragment to host the dialog
         */
        fun show(requestCode: Int, target: Fragment) {
            checkTarget(target)
            // Showing on the target's child fragment manager makes the target the parentFragment
            // that onAttach falls back to.
            buildFragment(requestCode)
                .show(target.childFragmentManager, TAG)
        }

        /**
         * Finishes the builder and shows the created [AlertDialogFragment] on the fragment
         * manager of [target] and assigns the specified callbacks to it.
         */
        fun show(
            requestCode: Int,
            target: FragmentActivity,
            onPositiveButton: (Int, Bundle?) -> Unit,
            onNegativeButton: (Int, Bundle?) -> Unit
        ) {
            buildFragment(requestCode)
                .apply {
                    // These listeners are only held in fields and cannot be saved, so the fragment
                    // is retained to keep them across a configuration change.
                    retainInstance = true
                    positiveListener = PositiveListener { code, out -> onPositiveButton(code, out) }
                    negativeListener = NegativeListener { code, out -> onNegativeButton(code, out) }
                }
                .show(target.supportFragmentManager, TAG)
        }
    }

    // endregion Builder

    internal companion object {
        private const val EXTRA_DIALOG_INPUT = "com.cylara.lib.android.ui.dialog.extra.DIALOG_INPUT"

        /** Creates a new instance of [AlertDialogFragment] using the specified input. */
        fun newInstance(input: Input): AlertDialogFragment {
            val fragment = AlertDialogFragment()
            val arguments = Bundle()
            // The Input goes into arguments so the framework can restore the fragment with its
            // input.
            arguments.putParcelable(EXTRA_DIALOG_INPUT, input)
            fragment.arguments = arguments
            return fragment
        }
    }

}
