package com.branotro.nrskmp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.branotro.nrskmp.components.PadButton
import com.branotro.nrskmp.core.models.enumClasses.Account
import com.branotro.nrskmp.calc.Balance
import com.branotro.nrskmp.core.models.enumClasses.label
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import java.math.BigDecimal

// Balance dialog content: a numeric keypad for entering an amount
// and a column of payment method buttons.
@Composable
fun HasBalanceDialogContent(
    decimal: BigDecimal,
    balance: Balance,
    onPay: (Account, BigDecimal) -> Unit
) {
    // The Saver keeps the text and selection across activity recreation.
    var pay by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }
    val focusRequester = remember { FocusRequester() }
    var showError by rememberSaveable { mutableStateOf(false) }
    // The error highlight is cleared again after a short moment
    LaunchedEffect(showError) {
        // The effect is keyed on showError. Another tap while it is already true does not restart
        // the 200 ms delay, and resetting it to false reruns the effect with nothing to do.
        if (showError) {
            delay(200L)
            showError = false
        }
    }
    // The square is split by weights 0.5 and 0.25, so the keypad takes two thirds of the width and
    // the payment buttons take one third.
    Row(modifier = Modifier.fillMaxWidth().aspectRatio(1.0f).padding(4.dp)) {
        Column(modifier = Modifier.fillMaxWidth().weight(0.5f)) {
            // Keyed on Unit, focus is requested only on the first composition.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            val measurePolicy = remember {
                // Minimum constraints are dropped so each child keeps its natural size. The height
                // is the sum of the children's heights, stacked at x = 0.
                MeasurePolicy { measurables, constraints ->
                    val placeables = measurables.map {
                        it.measure(constraints.copy(minWidth = 0, minHeight = 0))
                    }
                    layout(constraints.maxWidth, placeables.sumOf { it.height }) {
                        var y = 0
                        placeables.forEach {
                            it.placeRelative(0, y)
                            y += it.height
                        }
                    }
                }
            }
            Layout(
                content = {
                    BasicTextField(
                        value = pay,
                        onValueChange = { pay = it },
                        modifier = Modifier.focusRequester(focusRequester),
                        readOnly = true
                    )
                    Text(text = decimal.toPlainString())
                },
                measurePolicy = measurePolicy
            )
            // Rows run top to bottom, so the label is floor * 3 + column. The top row (floor 2)
            // shows 7, 8, 9 and the floor 0 row shows 1, 2, 3.
            for (floor in 2 downTo 0) {
                Row(modifier = Modifier.weight(1.0f)) {
                    for (column in 1 until 4) {
                        PadButton(
                            modifier = Modifier.fillMaxHeight().padding(1.dp).weight(1.0f)
                                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(4.dp)),
                            text = "%d".format(floor * 3 + column),
                            textStyle = MaterialTheme.typography.headlineLarge,
                            textColor = Color.Black,
                            onClick = { balance.onDigit(floor * 3 + column) }
                        )
                    }
                }
                // The backspace, zero and point row is added only after the floor 0 row, so it
                // sits last.
                if (floor == 0) {
                    // Bottom row: backspace, zero and decimal point
                    Row(modifier = Modifier.weight(1.0f)) {
                        // Key -1 is backspace, 0 is zero and 1 is the decimal point. Only
                        // backspace repeats while held.
                        for (key in -1 until 2) {
                            PadButton(
                                modifier = Modifier.fillMaxHeight().padding(1.dp).weight(1.0f)
                                    .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(4.dp)),
                                text = when (key) {
                                    0 -> "0"
                                    1 -> "."
                                    else -> "\u232b"
                                },
                                textColor = Color.Black,
                                textStyle = MaterialTheme.typography.headlineLarge,
                                repeatOnHold = key == -1,
                                onClick = {
                                    when (key) {
                                        0 -> balance.onDigit(0)
                                        1 -> balance.onDecimalPoint()
                                        else -> balance.onBackspace()
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
        Column(modifier = Modifier.weight(0.25f)) {
            // The list order sets the top-to-bottom order of the payment buttons.
            val buyer = listOf(Account.OnCredit, Account.Card, Account.Cash)
            buyer.forEach { v ->
                PadButton(
                    modifier = Modifier.padding(1.dp).weight(1.0f).fillMaxWidth()
                        .background(v.color, RoundedCornerShape(4.dp)),
                    text = stringResource(v.label),
                    textColor = Color.White,
                    onClick = {
                        val amount = pay.text.toBigDecimalOrNull()
                        if (amount == null) {
                            showError = true
                        } else {
                            onPay.invoke(v, amount)
                        }
                    }
                )
            }
        }
    }
}
