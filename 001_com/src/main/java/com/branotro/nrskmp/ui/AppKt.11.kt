package com.branotro.nrskmp.ui

import androidx.compose.c.a.b.N
import androidx.compose.c.a.b.O
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.branotro.nrskmp.components.CustomOutlinedTextField
import com.branotro.nrskmp.components.transparentButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun PrepaymentDialogButton(onClick: () -> Unit) {
    transparentButton(onClick, content = { Text("Cancel") })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PrepaymentDialogBody(
    menuExpanded: MutableState<Boolean>,
    amount: MutableState<TextFieldValue>,
    options: List<*>,
    selectedIndex: MutableIntState,
) {
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once when the dialog first composes, not on every
    // recomposition. It runs after the focusRequester modifier below is attached.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        ExposedDropdownMenuBox(
            expanded = menuExpanded.value,
            onExpandedChange = { menuExpanded.value = it },
        ) {
            PrepaymentTypeMenu(options, menuExpanded, selectedIndex)
        }
        OutlinedTextField(
            value = amount.value,
            onValueChange = { updatePrepaymentAmount(amount, it) },
            modifier = Modifier.focusRequester(focusRequester),
            textStyle = TextStyle(textAlign = TextAlign.d()),
            label = { Text("Amount") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.i(), imeAction = ImeAction.j()),
            singleLine = true,
        )
    }
}

private fun newReceiptNumberState(): MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())

private fun confirmCancelReceipt(
    onConfirm: (String) -> Unit,
    receiptNumber: MutableState<TextFieldValue>,
) {
    onConfirm(receiptNumber.value.text)
}

// Accepts up to 8 digits; a zero in front of a digit is dropped and the cursor moved back with it.
private fun updateReceiptNumber(
    receiptNumber: MutableState<TextFieldValue>,
    newValue: TextFieldValue,
) {
    // Eight digits stay below Int.MAX_VALUE (99,999,999 vs 2,147,483,647), so the toIntOrNull
    // checks below never fail from overflow.
    if (newValue.text.length > 8) {
        return
    }
    // Blank text is let through so the field can be cleared.
    if (newValue.text.isNotBlank() && newValue.text.toIntOrNull() == null) {
        return
    }
    // This matches a zero before a nonzero digit anywhere, so "105" also takes this branch. Its
    // text comes back unchanged from the toIntOrNull round trip.
    receiptNumber.value = if (Regex("0[1-9]").containsMatchIn(newValue.text)) {
        newValue.copy(
            text = newValue.text.toIntOrNull()?.toString() ?: "",
            selection = if (newValue.text.startsWith("0")) {
                TextRange(
                    (newValue.selection.start - 1).coerceAtLeast(0),
                    (newValue.selection.end - 1).coerceAtLeast(0),
                )
            } else {
                TextRange(newValue.selection.start, newValue.selection.end)
            },
        )
    } else {
        newValue
    }
}

private fun submitReceiptNumber(
    onConfirm: (String) -> Unit,
    receiptNumber: MutableState<TextFieldValue>,
): Boolean {
    // This returns true even for a blank number, and then Done does nothing else.
    if (receiptNumber.value.text.isNotBlank()) {
        onConfirm(receiptNumber.value.text)
    }
    return true
}

@Composable
private fun CancelReceiptConfirmButton(
    onConfirm: (String) -> Unit,
    receiptNumber: MutableState<TextFieldValue>,
) {
    Button(
        onClick = { confirmCancelReceipt(onConfirm, receiptNumber) },
        enabled = receiptNumber.value.text.isNotBlank(),
        colors = ButtonDefaults.buttonColors(containerColor = Color.e(), contentColor = Color.d()),
    ) {
        Text("Cancel receipt")
    }
}

@Composable
private fun CancelReceiptButton(onClick: () -> Unit) {
    transparentButton(onClick, content = { Text("Close") })
}

@Composable
private fun CancelReceiptFields(
    receiptNumber: MutableState<TextFieldValue>,
    focusRequester: FocusRequester,
    onConfirm: (String) -> Unit,
) {
    CustomOutlinedTextField(
        value = receiptNumber.value,
        onValueChange = { updateReceiptNumber(receiptNumber, it) },
        modifier = Modifier.focusRequester(focusRequester),
        label = { Text("Receipt number") },
        onDone = { submitReceiptNumber(onConfirm, receiptNumber) },
    )
}

private fun newTextState(): MutableState<String> = mutableStateOf("")

private fun newErrorState(): MutableState<String?> = mutableStateOf(null)

private fun newFlagState(): MutableState<Boolean> = mutableStateOf(false)

private fun noOp() {}

private fun submitLogin(
    scope: CoroutineScope,
    onLogin: suspend (String) -> String,
    input: MutableState<String>,
    error: MutableState<String?>,
) {
    // Each call launches its own coroutine, so repeated submits can overlap and the last onLogin
    // to finish sets the error.
    scope.launch {
        // onLogin returns a non-null String, so the error is never reset to null here. An empty
        // result displays the same as null.
        error.value = onLogin(input.value)
    }
}

private fun updateText(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

private fun togglePasswordVisibility(passwordVisible: MutableState<Boolean>) {
    passwordVisible.value = !passwordVisible.value
}

@Composable
private fun LoginPasswordIcon(passwordVisible: MutableState<Boolean>) {
    Icon(
        if (!passwordVisible.value) N.a(Icons.Filled) else O.a(Icons.Filled),
        contentDescription = null,
    )
}

private fun submitLoginOnDone(
    scope: CoroutineScope,
    onLogin: suspend (String) -> String,
    input: MutableState<String>,
    error: MutableState<String?>,
): Boolean {
    // This is the same launch as submitLogin, plus a true result for the Done callback.
    scope.launch {
        error.value = onLogin(input.value)
    }
    return true
}

@Composable
private fun LoginErrorText(error: MutableState<String?>) {
    // Null shows as empty text, so the Text stays in the layout.
    Text(error.value ?: "")
}
