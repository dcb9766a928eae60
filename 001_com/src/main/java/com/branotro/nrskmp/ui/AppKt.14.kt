package com.branotro.nrskmp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.Res
import app.resources.amount
import app.resources.balance
import app.resources.cancel
import app.resources.confirm
import app.resources.no_eft_accounts
import app.resources.skip
import com.branotro.nrskmp.calc.Balance
import com.branotro.nrskmp.core.models.enumClasses.Account
import org.jetbrains.compose.resources.stringResource
import java.math.BigDecimal
import theme.AppColors

@Composable
private fun EftPicker(
    bankAccounts: List<EFT>,
    funds: BigDecimal,
    onDismiss: () -> Unit,
    onSelected: (Int) -> Unit,
) {
    // Defaults to the first account and survives recomposition.
    val selectedIndex = remember { mutableIntStateOf(0) }
    Surface {
        Column {
            // With no accounts, only the message and Cancel are shown, so onSelected can never be
            // called.
            if (bankAccounts.isNotEmpty()) {
                SingleChoiceSegmentedButtonRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(1.dp),
                ) {
                    bankAccounts.forEachIndexed { index, item ->
                        SegmentedButton(
                            selected = selectedIndex.intValue == index,
                            onClick = { selectedIndex.intValue = index },
                            shape = SegmentedButtonDefaults.itemShape(index, bankAccounts.size),
                        ) {
                            Text(item.bankName.orEmpty())
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Counting down puts Confirm (1) first and Skip (0) second; both close the
                    // picker, but only Confirm reports the selected index.
                    for (option in 1 downTo 0) {
                        Button(
                            onClick = {
                                if (option == 1) onSelected(selectedIndex.intValue)
                                onDismiss()
                            },
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = AppColors.primaryAction,
                                contentColor = Color.d(),
                            ),
                            contentPadding = PaddingValues(4.dp),
                        ) {
                            Text(stringResource(if (option == 1) Res.string.confirm else Res.string.skip))
                        }
                    }
                }
            } else {
                Text(
                    stringResource(Res.string.no_eft_accounts),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(4.dp),
                    fontWeight = FontWeight.g(),
                    textAlign = TextAlign.d(),
                )
            }
            // Shown in both branches; it only dismisses.
            Button(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.secondaryAction,
                    contentColor = Color.d(),
                ),
                contentPadding = PaddingValues(4.dp),
            ) {
                Text(stringResource(Res.string.cancel))
            }
        }
    }
}

/**
 * A new state each call; the caller must remember it for it to persist across recompositions.
 */
private fun newAmountDraft(): MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())

private fun newSubmittedFlag(): MutableState<Boolean> = mutableStateOf(false)

@Composable
private fun BalanceText(balance: BigDecimal)
{
    // Formatted with the default locale; %s prints the BigDecimal's own string form.
    Text(
        String.format(
            stringResource(Res.string.amount) + " (" + stringResource(Res.string.balance) + ": %s)",
            balance,
        ),
        textAlign = TextAlign.d(),
    )
}

// The keypad is a grid of three columns
private fun pressGridKey(target: Balance, row: Int, column: Int) {
    // Row-major index, e.g. row 2, column 1 presses 7.
    target.press(row * 3 + column)
}

private fun pressBottomKey(column: Int, target: Balance) {
    // Columns outside -1..1 press nothing.
    when (column) {
        -1 -> target.press(67)
        0 -> target.press(0)
        1 -> target.press(56)
    }
}

@Composable
private fun AmountField(
    focusRequester: FocusRequester,
    amountDraft: MutableState<TextFieldValue>,
    balance: BigDecimal,
) {
    OutlinedTextField(
        value = amountDraft.value,
        onValueChange = { newSalary ->
            // Replace comma with dot for decimal detection
            val normalized = newSalary.text.replace(",", ".")
            // Remove all non-numeric characters except decimal dot
            val digitsAndDot = normalized.filter { it.isDigit() || it == '.' }
            val parts = digitsAndDot.split(".")

            // Count the number of decimal points
            val decimalPoints = digitsAndDot.count { it == '.' }

            // Prevent multiple dots
            if (decimalPoints > 1) return@OutlinedTextField

            // If there's a leading dot, add 0 to the start
            val processed = if (parts.size == 2 && parts[0].isBlank()) {
                // The cursor shifts right by one to stay after the same character, e.g. ".5"
                // becomes "0.5".
                newSalary.copy(
                    text = "0$digitsAndDot", // Insert 0 before the leading dot
                    selection = TextRange(newSalary.selection.start + 1, newSalary.selection.end + 1),
                )
            } else if (parts[0].length > 1 && parts[0].startsWith("0")) {
                // Only one leading zero is dropped per edit, e.g. "05" becomes "5"; the cursor
                // moves left but never below 0.
                newSalary.copy(
                    text = digitsAndDot.drop(1), // Remove the first character, which is a leading zero
                    selection = TextRange(
                        (newSalary.selection.start - 1).coerceAtLeast(0),
                        (newSalary.selection.end - 1).coerceAtLeast(0),
                    ),
                )
            } else {
                // Allow max 6 digits before and 2 after decimal
                if (parts.getOrElse(1) { "" }.length > 2 || parts[0].length > 6) return@OutlinedTextField
                // Edits that break the 6-digit or 2-decimal limit, or add a second dot, return
                // early, so the field keeps its previous text.
                newSalary.copy(text = digitsAndDot)
            }

            amountDraft.value = processed
        },
        modifier = Modifier
            .padding(1.dp)
            .background(MaterialTheme.colorScheme.n())
            .focusRequester(focusRequester)
            .fillMaxWidth()
            .wrapContentHeight(),
        textStyle = TextStyle(textAlign = TextAlign.d()),
        placeholder = {
            BalanceText(balance)
        },
        singleLine = true,
    )
}

private fun submitAmount(
    onDeposit: Function2<Account, BigDecimal, Unit>,
    account: Account,
    amountDraft: MutableState<TextFieldValue>,
    isSubmitted: MutableState<Boolean>,
) {
    // Blank text submits as 0 and unparseable text returns silently. setScale(2) without a
    // rounding mode throws if the value has more than two decimals, so it relies on AmountField
    // capping the fraction at two digits; "12.5" becomes 12.50.
    val amount = amountDraft.value.text.ifBlank { "0" }
        .toBigDecimalOrNull()
        ?.setScale(2) ?: return
    // Ignore repeated submissions
    if (isSubmitted.value) return
    onDeposit.invoke(account, amount)
    // Set only after onDeposit returns, so if the callback throws, a later submission is still
    // accepted.
    isSubmitted.value = true
}
