package com.branotro.nrskmp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.Res
import app.resources.eft_subtitle_multiple
import app.resources.eft_subtitle_single
import com.branotro.nrskmp.core.models.dataClasses.EFT
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import java.math.BigDecimal
import theme.AppColors

// Loading-percentage label, the selection state helpers and the
// EFT picker pieces (option label, segmented buttons, subtitle and result reporting).

@Composable
private fun loadingPercentLabel(progress: Float) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                progress = { passThrough(progress) },
                modifier = Modifier.size(48.dp),
                color = AppColors.accent,
                strokeWidth = 5.dp,
                trackColor = Color.Transparent,
            )
            Text(
                "${(progress * 100f).toInt()}%",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
            )
        }
    }
}

// Selection is stored 1-based; the first entry starts selected.
@Composable
private fun rememberEftSelection(): MutableIntState = remember { mutableIntStateOf(1) }

/**
 * Stores index + 1, so index 0 is saved as 1; isSelected must apply the same offset.
 */
private fun MutableIntState.selectEft(index: Int) {
    intValue = index + 1
}

private fun MutableIntState.isSelected(index: Int): Boolean = intValue == index + 1

@Composable
private fun eftOptionLabel(item: EFT) {
    Text(
        item.description,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

private fun submitEftDecimal(
    decimal: BigDecimal,
    selectedIndex: Int,
    onSelect: (String) -> Unit,
    closeDialog: () -> Unit,
    selection: MutableIntState,
) {
    // The selection number is the stored 1-based value, while selectedIndex is passed through as
    // given: decimal 12.50, selection 2, selectedIndex 0 give "G/12.50//2/0/". BigDecimal goes
    // through %s, so its toString form is used, which can be exponent notation such as "1E+3".
    val message = String.format("G/%s//%d/%d/", decimal, selection.intValue, selectedIndex)
    // The result is reported before the dialog is closed.
    onSelect(message)
    closeDialog()
}

@Composable
private fun RowScope.pickerSubtitle(count: Int) {
    // Any count other than exactly 1, including 0, uses the plural subtitle.
    val resourceId: StringResource = if (count == 1) {
        Res.string.eft_subtitle_single
    } else {
        Res.string.eft_subtitle_multiple
    }

    Text(
        stringResource(resourceId),
        modifier = Modifier.padding(4.dp),
        fontWeight = FontWeight.Bold,
    )
}

@Composable
private fun SingleChoiceSegmentedButtonRowScope.eftSegmentedButtons(
    entries: List<EFT>,
    selection: MutableIntState,
) {
    entries.forEachIndexed { index, item ->
        SegmentedButton(
            selected = selection.isSelected(index),
            onClick = { selection.selectEft(index) },
            shape = SegmentedButtonDefaults.itemShape(index = index, count = entries.size),
            label = {
                eftOptionLabel(item)
            }
        )
    }
}
