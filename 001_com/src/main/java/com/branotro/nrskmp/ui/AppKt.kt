package com.branotro.nrskmp.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.resources.Res
import app.resources.loading
import com.branotro.nrskmp.components.DialogSurface
import com.branotro.nrskmp.components.DialogWindow
import com.branotro.nrskmp.core.models.dataClasses.EFT
import java.math.BigDecimal
import org.jetbrains.compose.resources.stringResource

@Composable
private fun LoginUserDialog(onCago: suspend (String) -> String) {
    // The buttons write this through onNavigate and the content reads it, so both slots share one
    // saved value.
    var displayNameAccessor by rememberSaveable { mutableStateOf("") }
    // Null until LoginUserDialogContent reports a result through onResult; both slots receive it
    // as initialUserId.
    var currentDisplayName by rememberSaveable { mutableStateOf(null as String?) }
    var isDialogShown by rememberSaveable { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()

    // onDismissRequest does nothing and the first two DialogProperties flags are false, so back
    // presses and outside taps never close this dialog.
    DialogWindow(
        modifier = androidx.compose.b.d.W.a(Modifier, androidx.compose.b.d.Y.a),
        onDismissRequest = {},
        buttonsContent = {
            LoginUserDialogButtons(
                coroutineScope = coroutineScope,
                initialUserId = currentDisplayName,
                checkUserAccess = onCago,
                onNavigate = { displayNameAccessor = it }
            )
        },
        properties = DialogProperties(false, false, true),
        content = {
            LoginUserDialogContent(
                displayName = displayNameAccessor,
                initialUserId = currentDisplayName,
                coroutineScope = coroutineScope,
                checkUserAccess = onCago,
                onResult = { currentDisplayName = it },
                resultFlag = { isDialogShown = false }
            )
        }
    )
}


@Composable
private fun LoadingScreen(
    text: String = stringResource(Res.string.loading),
    buttons: (@Composable () -> Unit)? = null
) {
    // A null buttons argument becomes an empty slot, so LoadingScreenLayout always receives a
    // composable.
    DialogWindow(
        modifier = androidx.compose.b.d.W.a(Modifier, androidx.compose.b.d.Y.a),
        onDismissRequest = {},
        buttonsContent = {},
        properties = DialogProperties(false, false),
        title = {
            LoadingText(
                text = text
            )
        },
        content = {
            LoadingScreenLayout(
                buttons = buttons ?: {}
            )
        }
    )
}

@Composable
private fun LoadingScreenPercent(
    percent: Float
) {
    DialogWindow(
        modifier = androidx.compose.b.d.W.a(Modifier, androidx.compose.b.d.Y.a),
        onDismissRequest = {},
        buttonsContent = {},
        properties = DialogProperties(false, false),
        title = {},
        content = {
            LoadingPercentLabel(
                percent = percent
            )
        }
    )
}

@Composable
private fun EftPicker(
    eft: List<EFT>,
    price: BigDecimal,
    onCancel: () -> Unit,
    onCustom: (String) -> Unit,
) {
    // Held here and passed as a MutableIntState so EftPickerContent can change the selection while
    // rememberSaveable keeps it across recreation. It starts at the first entry.
    val selectedIndex: MutableIntState = rememberSaveable { mutableIntStateOf(0) }

    DialogSurface(
        content = {
            EftPickerContent(
                eft = eft,
                price = price,
                onCancel = onCancel,
                onCustom = onCustom,
                selectedIndex = selectedIndex
            )
        }
    )
}
