/*
 * Shows a profile-deletion dialog whose body is a Compose tree switched by one observable
 * dialogState: a confirmation prompt, a retry prompt after failure, and a success notice. Delete
 * and Try Again both check deleteInFlight, start viewModel.deleteProfile with two fragment-bound
 * callback objects, and record a click event. onDeleteProfileFailed and onDeleteProfileSuccess
 * move their work onto the activity's UI thread, update deleteInFlight or the host session, and
 * change dialogState, which recomposes the content built in onCreateDialog. viewModel and
 * analytics must be assigned before the dialog is composed or a button is tapped.
 */
package com.cylara.commonui.components.ui.deleteprofile.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.config5.DeviceType
import app.resources3.StringResources
import auth.AuthSessionCache
import com.cylara.authentication.dataaccess.model.AuthError
import com.cylara.commonui.components.ui.deleteprofile.analytics.DeleteProfileAnalytics
import com.cylara.commonui.components.ui.deleteprofile.helper.createSourceSansProFamily
import com.cylara.commonui.components.ui.deleteprofile.viewmodal.DeleteProfileViewModel
import com.cylara.commonui.components.ui.settings.SettingsHost
import dagger.android.support.AndroidSupportInjection as Injector
import kotlinx.coroutines.launch

/**
 * Created through newInstance with no arguments, so every new instance starts from the field
 * initializers below.
 */
class DeleteProfileFragment : DialogFragment() {

    /**
     * lateinit and read only in the click handlers. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DeleteProfileViewModel
    /**
     * Backed by Compose mutable state, so each write through showDialog invalidates the
     * composition that read it and swaps the visible body. It starts on the confirmation prompt
     * and is not saved to a Bundle, so a recreated fragment starts again at CONFIRM_DELETE.
     */
    private var dialogState: DialogState by androidx.compose.runtime.mutableStateOf(DialogState.CONFIRM_DELETE)
    /**
     * Read once when the fragment is constructed. true selects 50.dp side padding in the
     * confirmation and retry bodies, and false selects 20.dp.
     */
    private val isWide = DeviceType.getInstance().isTabletType
    /**
     * Set to true by the first accepted Delete or Try Again tap and reset to false only by
     * onDeleteProfileFailed. It is a plain field, not Compose state, so changing it never triggers
     * a recomposition.
     */
    private var deleteInFlight = false

    /**
     * Used during composition (trackDeleteProfile), in the click handlers and on the success path,
     * so it must be assigned before onCreateDialog's content first composes.
     */
    lateinit var analytics: DeleteProfileAnalytics

    /**
     * The error is not inspected, so every failure leads to the same retry body.
     */
    internal fun onDeleteProfileFailed(error: AuthError) {
        // The work is posted to the activity's UI thread, so the state writes below happen there.
        // If the fragment is detached, activity is null and nothing runs, so deleteInFlight stays
        // true and the body does not change.
        activity?.runOnUiThread {
            // Cleared before the retry body is shown, so its Try Again button accepts the next
            // tap.
            deleteInFlight = false
            showDialog(DialogState.SERVICE_INTERRUPTION)
        }
    }

    /**
     * Unlike the failure path, this leaves deleteInFlight true, so this instance ignores any later
     * Delete or Try Again taps. It is also skipped entirely when activity is null.
     */
    internal fun onDeleteProfileSuccess() {
        activity?.runOnUiThread {

            // Only a host that implements SettingsHost has its session cleared and gets notified.
            // Other hosts still see the success notice below.
            if (activity is SettingsHost) {
                // The cached session is cleared before onProfileDeleted runs, so the host's
                // handler already sees no session.
                AuthSessionCache.getInstance().clearSession(null)
                (activity as SettingsHost).onProfileDeleted()

            }
            // Shown whether or not the host was a SettingsHost, and before the platform event is
            // tracked.
            showDialog(DialogState.SUCCESS_MESSAGE)
            analytics.trackPlatform()
            // Starts a coroutine tied to this fragment's lifecycle, so it is cancelled if the
            // fragment is destroyed before it finishes. Its block object receives this fragment.
            lifecycleScope.launch(block = DeleteProfileFragmentOnDeleteProfileSuccessClosure1x1(this@DeleteProfileFragment))
        }
    }

    /**
     * Confirmation body: a title and description above a row holding the Delete and Cancel
     * buttons.
     */
    @Composable
    fun ConfirmDeleteDialog() {
        // Padding comes before background in the chain, so the side margin stays outside the
        // colored area and shows the transparent window behind it.
        Column(
                modifier = Modifier
                    .padding(
                        horizontal = if (isWide) 50.dp else 20.dp
                    )
                    .fillMaxWidth()
                    .background(Color(0xFFF2F2F2)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // mergeDescendants lets accessibility services read the title and description as a
            // single node.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(

                        text = stringResource(id = StringResources.delete_profile_title),

                        modifier = Modifier
                            .align(
                                Alignment.CenterHorizontally
                            )
                            .padding(16.dp),

                        style = TextStyle(
                            fontSize = 20.sp,
                            fontWeight = FontWeight(400),
                            color = Color(0xFF000000),
                            fontFamily = createSourceSansProFamily(),
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp,
                        ),
                )
                Text(

                        text = stringResource(id = StringResources.delete_profile_description),

                        modifier = Modifier
                            .align(
                                Alignment.CenterHorizontally
                            )
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 24.dp
                            ),

                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            color = Color(0xFF000000),
                            fontFamily = createSourceSansProFamily(),
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp,
                        ),
                )
            }

            // A fixed 25.dp gap separates the text block from the button row, on top of the
            // description's own 24.dp bottom padding.
            Spacer(modifier = Modifier.height(25.dp))
            // Both buttons take weight 1f, so each fills half of the row's width.
            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
            ) {
                // deleteProfile gets two callbacks bound to this fragment. The click is tracked
                // right after the request starts, whatever its outcome, and taps while a request
                // is in flight are ignored.
                OutlinedButton(
                    onClick = {
                        if (deleteInFlight) return@OutlinedButton
                        deleteInFlight = true
                        viewModel.deleteProfile(
                            DeleteProfileFragmentConfirmDeleteDialogClosure1x3x1x1(this@DeleteProfileFragment),
                            DeleteProfileFragmentConfirmDeleteDialogClosure1x3x1x2(this@DeleteProfileFragment)
                        )
                        analytics.trackItemClick(itemName = "Delete")
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    border = BorderStroke(
                        width = 1.dp,
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = Color(0xFFF2F2F2)
                    ),
                    shape = RoundedCornerShape(0.dp),


                    ) {
                    Text(
                            text = stringResource(StringResources.global_delete),
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                color = Color(0xFF000000),
                                fontFamily = createSourceSansProFamily(),
                                textAlign = TextAlign.Center,
                                lineHeight = 20.sp
                            )
                    )
                }

                // Cancel does not check deleteInFlight, so it dismisses even while a request is
                // pending. The click is recorded after dismiss is called.
                OutlinedButton(
                    onClick = {
                        dismiss()
                        analytics.trackItemClick(itemName = "Cancel")
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),

                    border = BorderStroke(
                        width = 1.dp,
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = Color(0xFFF2F2F2)
                    ),
                    shape = RoundedCornerShape(0.dp),


                    ) {
                    Text(
                            text = stringResource(StringResources.global_cancel),
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                color = Color(0xFF000000),
                                fontFamily = createSourceSansProFamily(),
                                textAlign = TextAlign.Center,
                                lineHeight = 20.sp
                            )
                    )

                }
            }
        }
    }

    /**
     * Retry body shown after onDeleteProfileFailed. It uses the confirmation layout but with the
     * interruption texts, and Try Again in place of Delete.
     */
    @Composable
    fun ServiceInterruptionDialog() {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = if (isWide) 50.dp else 20.dp
                )
                .fillMaxWidth()
                .background(Color(0xFFF2F2F2))
                .semantics {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // As in the confirmation body, the title and description are merged into one
            // accessibility node.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                        text = stringResource(id = StringResources.service_interruption_title),
                        modifier = Modifier
                            .padding(16.dp)
                            .align(Alignment.CenterHorizontally),
                        style = TextStyle(
                            fontSize = 20.sp,
                            fontWeight = FontWeight(400),
                            color = Color(0xFF000000),
                            fontFamily = createSourceSansProFamily(),
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp
                        ),
                )
                Text(
                        text = stringResource(id = StringResources.service_interruption_description),
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                            .align(Alignment.CenterHorizontally),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            color = Color(0xFF000000),
                            fontFamily = createSourceSansProFamily(),
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp
                        ),
                )
            }
            Spacer(modifier = Modifier.height(25.dp))
            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
            ) {
                // Uses the same guard and request as Delete. The tap is accepted because
                // onDeleteProfileFailed reset deleteInFlight before this body appeared. The click
                // is recorded as "Try Again" rather than "Delete".
                OutlinedButton(
                    onClick = {
                        if (deleteInFlight) return@OutlinedButton
                        deleteInFlight = true
                        viewModel.deleteProfile(
                            DeleteProfileFragmentServiceInterruptionDialogClosure2x3x2x1(this@DeleteProfileFragment),
                            DeleteProfileFragmentServiceInterruptionDialogClosure2x3x2x2(this@DeleteProfileFragment)
                        )

                        analytics.trackItemClick(itemName = "Try Again")
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp)
                        .semantics {},
                    border = BorderStroke(
                        width = 1.dp,
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = Color(0xFFF2F2F2)
                    ),
                    shape = RoundedCornerShape(0.dp),


                    ) {
                    Text(
                            text = stringResource(id = StringResources.service_interruption_try_again_button),
                            modifier = Modifier
                                .height(20.dp),
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                color = Color(0xFF000000),
                                fontFamily = createSourceSansProFamily(),
                                textAlign = TextAlign.Center,
                                lineHeight = 20.sp,
                            ),
                    )
                }

                // Like the confirmation Cancel, this dismisses without checking deleteInFlight.
                OutlinedButton(
                    onClick = {
                        dismiss()
                        analytics.trackItemClick(itemName = "Cancel")
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp)
                        .semantics {},
                    border = BorderStroke(
                        width = 1.dp,
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = Color(0xFFF2F2F2)
                    ),
                    shape = RoundedCornerShape(0.dp),


                    ) {
                    Text(
                            text = stringResource(StringResources.global_cancel),
                            modifier = Modifier
                                .height(20.dp),
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                color = Color(0xFF000000),
                                fontFamily = createSourceSansProFamily(),
                                textAlign = TextAlign.Center,
                                lineHeight = 20.sp
                            )
                    )
                }
            }
        }
    }

    /**
     * Success notice: one message on a rounded black card centered in the window. It has no
     * buttons, so the user cannot act from this body.
     */
    @Composable
    fun SuccessMessageDialog() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The card's black background and elevation stand in for the colored column used by
            // the other two bodies.
            Card(
                shape = RoundedCornerShape(8.dp),
                backgroundColor = Color.Black,
                elevation = 4.dp
            ) {
                Text(
                        text = stringResource(id = StringResources.profile_deleted),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .padding(bottom = 10.dp)
                            .padding(top = 0.dp),
                        style = TextStyle(
                            fontFamily = createSourceSansProFamily(),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            color = Color(0xFFFFFFFE),
                            lineHeight = 20.sp,
                        ),
                )
            }
        }
    }

    /**
     * The only writer of dialogState. Within this class it is called from runOnUiThread blocks, so
     * the state changes on the main thread.
     */
    fun showDialog(state: DialogState) {
        dialogState = state
    }

    /**
     * Picks the body from dialogState. Because dialogState is read here, this function recomposes
     * whenever showDialog changes it. Any other DialogState value renders nothing.
     */
    @Composable
    fun showDeleteProfileDialog() {
        when (dialogState) {
            DialogState.CONFIRM_DELETE -> ConfirmDeleteDialog()
            DialogState.SERVICE_INTERRUPTION -> ServiceInterruptionDialog()
            DialogState.SUCCESS_MESSAGE -> SuccessMessageDialog()
            else -> {}
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment depends on no Bundle contents.
         */
        fun newInstance() = DeleteProfileFragment()
    }

    /**
     * Injection runs before super.onAttach, so anything it assigns is in place before the later
     * lifecycle callbacks, including onCreateDialog.
     */
    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    /**
     * Builds a plain Dialog around one ComposeView, so all visuals come from the Compose body
     * rather than a default dialog layout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            showDeleteProfileDialog()
            // Runs inside the composition lambda, so it fires on the first composition and again
            // whenever this lambda recomposes, not once per dialog.
            analytics.trackDeleteProfile()
        }
        return Dialog(requireContext()).apply {
            setContentView(composeView)
            // The transparent window background means only the Compose surfaces, and the margins
            // around them, shape what the user sees.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
