package com.branotro.nrskmp.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.d.x.f.f
import com.branotro.nrskmp.core.pricing.SaleViewModel

// Two input fields side by side: index 0 edits the amount and holds the focus requester, index 1 edits the quantity.
internal class KeyboardRowContent(
    private val screen: SaleViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each field takes weight(1f), so the two split the row width equally.
        Row {
            repeat(2) { key ->
                val label = if (key == 1) screen.quantityInput else screen.amountInput
                // Remembered per loop slot and keyed only on screen, so each field keeps its
                // filter until the screen object changes.
                val keyFilter = remember(screen) { KeyboardKeyFilter(screen) }
                // The change handler is remembered on key and screen, so each field keeps one
                // parser across recompositions. Only the amount field gets the focus requester.
                OutlinedTextField(
                    value = label,
                    onValueChange = remember(key, screen) { WeightInputParser(key, screen) },
                    modifier = Modifier.weight(1f)
                        .onPreviewKeyEvent(keyFilter)
                        .padding(1.dp)
                        .then(if (key == 0) Modifier.focusRequester(screen.amountFocusRequester) else Modifier),
                    textStyle = TextStyle(
                        color = MaterialTheme.typography.bodyMedium.color,
                        textAlign = TextAlign.f(),
                    ),
                    label = { KeyboardFieldLabel(key) },
                    placeholder = { KeyboardFieldPlaceholder(key) },
                    singleLine = true,
                )
            }
        }
    }

}
