/*
 * Keeps a sale list of PLU items built from key events and writes stock changes through the
 * LicenceManager. Digit keys fill a buffer, and Enter turns it into a code lookup that adds a
 * found item with quantity "0.000". quantities holds each item's quantity at the same index as
 * items, so the two lists are always changed together. saveToDatabase adds each quantity to its
 * item's stock.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.dataClasses.PluWithSubCategories
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PosViewModel(private val database: LicenceManager) : ViewModel() {

    private var input by mutableStateOf("")

    // List of selected items
    val items = mutableStateListOf<PLU>()
    /**
     * Held as editable text and parsed only on save, so text that is not a number adds nothing to
     * stock.
     */
    val quantities = mutableStateListOf<TextFieldValue>()
    var selectedItem: TextFieldValue? by mutableStateOf(null)

    val searchFocusRequester = FocusRequester()
    val barcodeFocusRequester = FocusRequester()
    var isEnabled by mutableStateOf(true)
    var isProcessing by mutableStateOf(false)

    /**
     * JvmName renames these functions because the var properties already generate setters with the
     * same JVM names and signatures.
     */
    @JvmName("enable") fun setEnabled(value: Boolean) { isEnabled = value }
    @JvmName("process") fun setProcessing(value: Boolean) { isProcessing = value }
    @JvmName("select") fun setSelectedItem(value: TextFieldValue?) { selectedItem = value }

    /**
     * Wraps the query in % on both sides, so "12" becomes "%12%" and null becomes "%%".
     */
    fun readInput(query: String?): Flow<PagingData<PluWithSubCategories>> {
        return database.searchPlus("%${query ?: ""}%")
    }

        private var pendingJob: Job? = null

        /**
         * Returns true for every event, key up included, so no key reaches other handlers.
         */
        fun checkForBarcode(event: KeyEvent): Boolean {
            if (event.type == KeyEventType.KeyDown && event.key == Key.Enter) {
                pendingJob?.cancel()
                pendingJob = null
                if (input.isNotEmpty()) {
                    // The code is taken and the buffer emptied before the lookup, so a code typed
                    // meanwhile keeps its digits.
                    val code = input
                    input = ""
                    viewModelScope.launch {
                        val plu = database.findPluByCode(code)?.plu
                        // An item already in the list is not added again, and its quantity is left
                        // as is.
                        if(plu != null && !items.contains(plu)) {
                            items.add(plu)
                            quantities.add(TextFieldValue("0.000"))
                        }
                    }
                }
                return true
            }

            if (event.type == KeyEventType.KeyDown) {
                if (input.isEmpty()) {
                    pendingJob?.cancel()
                    // Clears the buffered digits one second after the first key of a new input
                    pendingJob = CoroutineScope(SupervisorJob()).launch {
                        delay(1000)
                        input = ""
                    }
                }
                // Only code points 0x30 to 0x39, the digits 0 to 9, are kept; other keys add
                // nothing but still start the timer on an empty buffer.
                input += event.run { this.utf16CodePoint.takeIf { it in 0x30..0x39 }?.toChar()?.toString() ?: "" }
                return true
            } else return true
        }

    fun saveToDatabase() {
        viewModelScope.launch {
            // A copy is written, so an item scanned during a write stays for the next save.
            val saved = items.toList()
            saved.forEachIndexed { index, item ->
                val qty = quantities.getOrElse(index){
                    TextFieldValue()
                }
                // Stock 2.5 with quantity "1.2345" becomes 3.7345, stored rounded half up as
                // 3.735.
                database.insertPlu(
                    item.copy(stock =
                        item.stock
                            .add(qty.text.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                            .setScale(3, RoundingMode.HALF_UP)
                    )
                )
            }
            // Only the written items and their quantities are removed, together, after every item
            // is written, keeping their indexes paired.
            repeat(saved.size) { items.removeAt(0); quantities.removeAt(0) }
        }
    }


}
