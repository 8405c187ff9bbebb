/*
 * Shows a full-screen form where the user describes an application problem, gives a reporter name
 * and company information, then sends the report or goes back. onCreate sets the dialog style, and
 * onCreateView builds a Compose hierarchy from the view model's state LiveData and starts
 * collecting its effects. Each field keeps its own text and pushes every change into the view
 * model. The send button reads reportButtonEnabled and the spinner reads loggingInProgress from
 * that state. Closing also goes through the view model: the back button asks for a close effect,
 * and the effect collector calls dismiss().
 */
package com.torranix.ui.presentation.preLoginSettings.reportApplicationProblem

import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.torranix.ui.R
import com.torranix.ui.presentation.extensions.onEachOnce
import kotlinx.coroutines.flow.launchIn
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Event
import unnamed.NoRippleTheme
import unnamed.ReportDialogState

class ReportDialogFragment : DialogFragment() {

    /**
     * Koin resolves this lazily on first access and scopes it to this fragment, so the state, the
     * effects and the setters called from the fields all use one instance.
     */
    private val viewModel: ReportDialogViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect before the dialog is created, which happens after onCreate.
        // STYLE_NO_FRAME with the full-screen theme lets the Compose content fill the window.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.FullScreenDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dialog is non-null only when the fragment is shown as a dialog, and the !! throws
        // otherwise. The no-title feature must be requested before the window gets its content,
        // which is why this step comes before the ComposeView is returned.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return ComposeView(requireContext()).apply {
            setContent {
                // Decides where the two buttons are placed: inside the scrolling list in
                // landscape, or pinned below it in portrait.
                val isLandscape = LocalConfiguration.current.orientation ==
                        Configuration.ORIENTATION_LANDSCAPE

                // The initial value keeps state.peekContent() non-null before the LiveData first emits, so
                // every field can read it on the first frame.
                val state by viewModel.state.observeAsState(initial = Event(ReportDialogState()))
                // SpaceBetween plus a shrinkable list above it keeps the portrait buttons at the
                // bottom edge. If the fields need less height than the screen, the gap falls
                // between the fields and the buttons; if they need more, the list gets the
                // leftover height and scrolls.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.background_new))
                        .padding(start = 10.dp, top = 10.dp, end = 10.dp),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // weight(1f, fill = false) caps the list at the space left after the portrait
                    // buttons, but never makes it taller than its content.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, fill = false)
                    ) {
                        item {
                            Text(
                                text = stringResource(id = R.string.report_problem),
                                color = colorResource(id = R.color.WHITE_TEXT_COLOR),
                                fontSize = 18.sp
                            )
                        }
                        item {
                            // Every field receives the current state snapshot, but uses it only to
                            // seed its own remembered text on first composition.
                            ReportProblemTextField(state.peekContent())
                        }
                        item {
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                        item {
                            Text(
                                text = stringResource(id = R.string.reporter_name),
                                color = colorResource(id = R.color.WHITE_TEXT_COLOR),
                                fontSize = 18.sp
                            )
                        }
                        item {
                            ReporterTextField(state.peekContent())
                        }
                        item {
                            Text(
                                text = stringResource(id = R.string.company_information),
                                color = colorResource(id = R.color.WHITE_TEXT_COLOR),
                                fontSize = 18.sp
                            )
                        }
                        item {
                            CompanyNameTextField(state.peekContent())
                        }

                        // In landscape the buttons scroll with the fields
                        if (isLandscape) {
                            // The bottom padding matches the portrait button column, so the
                            // spacing below the buttons is the same in both orientations.
                            item {
                                Column(modifier = Modifier.padding(bottom = 16.dp)) {
                                    SendReportButton(state.peekContent())
                                    BackButton()
                                }
                            }
                        }
                    }

                    // Only one of the two button blocks is composed for a given orientation, so
                    // the buttons never appear twice.
                    if (!isLandscape) {
                        Column(modifier = Modifier.padding(bottom = 16.dp)) {
                            SendReportButton(state.peekContent())
                            BackButton()
                        }
                    }
                }

                // This is composed after the Column in the same content, so the 72 dp spinner is
                // drawn over the centre of the form while loggingInProgress is true.
                if (state.peekContent().loggingInProgress) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(72.dp)
                                .align(Alignment.Center),
                            color = colorResource(id = R.color.orange)
                        )
                    }
                }
            }
            // Each onCreateView call starts this collection in the fragment's lifecycleScope, so
            // it runs until the fragment itself is destroyed. Only CloseDialog is acted on; every
            // other effect falls through to Unit. This is the only place in the class that calls
            // dismiss().
            viewModel.effects.onEachOnce { event ->
                when (event.peekContent()) {
                    is ReportDialogEffect.CloseDialog -> {
                        dismiss()
                    }
                    else -> Unit
                }
            }.launchIn(lifecycleScope)
        }
    }

    /**
     * The field shows the remembered problemText, which is seeded from data.message only once.
     * Later state changes to message do not replace what is on screen. Each keystroke updates the
     * local text, stores it with setMessage, then calls updateSubmitEnabled, in that order. The
     * field is multi-line with no IME action, and is 220 dp tall minus its 10 dp side and top
     * padding.
     */
    @Composable
    fun ReportProblemTextField(data: ReportDialogState) {
        var problemText by remember { mutableStateOf(data.message) }
        TextField(
            value = problemText,
            onValueChange = { text ->
                problemText = text
                viewModel.setMessage(text)
                viewModel.updateSubmitEnabled()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
                .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                .background(colorResource(id = R.color.dark_color_background), RoundedCornerShape(36.dp)),
            textStyle = TextStyle.Default.copy(fontSize = 18.sp),
            colors = TextFieldDefaults.colors(
                focusedTextColor = colorResource(id = R.color.WHITE_TEXT_COLOR),
                unfocusedTextColor = colorResource(id = R.color.WHITE_TEXT_COLOR),
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = colorResource(id = R.color.orange),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
        )
    }

    /**
     * Follows the same pattern as the problem field, seeded once from reporterName and pushed
     * through setUserName. It has height 72 dp with 10 dp padding on every side, leaving 52 dp for
     * the field. It is single line with ImeAction.Next and no custom keyboard action, so the Next
     * key uses Compose's default focus move to the following field.
     */
    @Composable
    fun ReporterTextField(data: ReportDialogState) {
        var name by remember { mutableStateOf(data.reporterName) }
        TextField(
            value = name,
            onValueChange = { text ->
                name = text
                viewModel.setUserName(text)
                viewModel.updateSubmitEnabled()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .padding(10.dp)
                .background(colorResource(id = R.color.dark_color_background), RoundedCornerShape(36.dp)),
            textStyle = TextStyle.Default.copy(fontSize = 18.sp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            colors = TextFieldDefaults.colors(
                focusedTextColor = colorResource(id = R.color.WHITE_TEXT_COLOR),
                unfocusedTextColor = colorResource(id = R.color.WHITE_TEXT_COLOR),
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = colorResource(id = R.color.orange),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            singleLine = true
        )
    }

    /**
     * This is the last field, seeded once from companyInformation and pushed through setCompany.
     * The focus manager is read during composition, and the Done key uses it to clear focus, which
     * ends editing instead of moving to another control.
     */
    @Composable
    fun CompanyNameTextField(data: ReportDialogState) {
        var companyName by remember { mutableStateOf(data.companyInformation) }
        val focusManager = LocalFocusManager.current
        TextField(
            value = companyName,
            onValueChange = { text ->
                companyName = text
                viewModel.setCompany(text)
                viewModel.updateSubmitEnabled()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .padding(10.dp)
                .background(colorResource(id = R.color.dark_color_background), RoundedCornerShape(36.dp)),
            textStyle = TextStyle.Default.copy(fontSize = 18.sp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            colors = TextFieldDefaults.colors(
                focusedTextColor = colorResource(id = R.color.WHITE_TEXT_COLOR),
                unfocusedTextColor = colorResource(id = R.color.WHITE_TEXT_COLOR),
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = colorResource(id = R.color.orange),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            singleLine = true
        )
    }

    /**
     * The button is enabled, coloured and labelled from the same data.reportButtonEnabled
     * flag, so all three change together.
     */
    @Composable
    fun SendReportButton(data: ReportDialogState) {
        CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
            // The click reads a system setting by its fixed name and passes its value to
            // submitReport; Settings.System.getString returns null when the setting is absent.
            // height(92.dp) is applied before the 20 dp top padding, which leaves a 72 dp button
            // below a 20 dp gap.
            OutlinedButton(
                onClick = {
                    val testLabSetting = Settings.System.getString(requireActivity().contentResolver, "firebase.test.lab")
                    viewModel.submitReport(testLabSetting)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(92.dp)
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .background(
                        if (data.reportButtonEnabled) {
                            // The enabled look is an orange left-to-right gradient drawn behind
                            // the rounded shape.
                            Brush.horizontalGradient(
                                listOf(
                                    colorResource(id = R.color.orange_gradient_start),
                                    colorResource(id = R.color.orange_gradient_end)
                                )
                            )
                        } else {
                            // Both gradient stops are transparent, so nothing is drawn behind the
                            // button and the disabled look comes from disabledContainerColor.
                            Brush.horizontalGradient(
                                listOf(
                                    colorResource(id = R.color.transparent),
                                    colorResource(id = R.color.transparent)
                                )
                            )
                        },
                        RoundedCornerShape(36.dp)
                    ),
                enabled = data.reportButtonEnabled,
                shape = RoundedCornerShape(46.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    disabledContainerColor = colorResource(id = R.color.dark_color_background)
                ),
                border = BorderStroke(0.dp, Color.Transparent)
            ) {
                // The label is upper-cased at runtime, so the string resource can be stored in any
                // case. It is coloured orange_900 when enabled and hint_color when disabled.
                Text(
                    stringResource(id = R.string.send_report).uppercase(),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = if (data.reportButtonEnabled) colorResource(id = R.color.orange_900) else colorResource(
                        id = R.color.hint_color
                    ),
                    fontSize = 18.sp
                )
            }
        }
    }

    @Composable
    fun BackButton() {
        CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
            OutlinedButton(
                onClick = {
                    viewModel.emitCloseEffect()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(92.dp)
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                colorResource(id = R.color.orange_gradient_start),
                                colorResource(id = R.color.orange_gradient_end)
                            )
                        ),
                        RoundedCornerShape(36.dp)
                    ),
                shape = RoundedCornerShape(46.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    disabledContainerColor = colorResource(id = R.color.dark_color_background)
                ),
                border = BorderStroke(0.dp, Color.Transparent)
            ) {
                Text(stringResource(id = R.string.back).uppercase())
            }
        }
    }

    @Suppress("unused")
    companion object {
        /**
         * Returns a new fragment with no arguments bundle. Callers must show it themselves.
         */
        fun newInstance() = ReportDialogFragment()
    }
}
