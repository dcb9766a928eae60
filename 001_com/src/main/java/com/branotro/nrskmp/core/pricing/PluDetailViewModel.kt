/*
 * Edits one PLU item: text-field state seeded from initialPlu, shared flows for UI state, the
 * highest item id and the main categories, and a save that builds an updated PLU. The alias
 * members read and write the same state holders as description, price, maxPrice and stock. Each
 * flow is shared from viewModelScope and stays active until 5 seconds after its last subscriber
 * leaves. save reads the current plu and text fields, picks an id, and passes the result to
 * CashDrawerManager.savePlu.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.sealedClasses.UiState
import com.branotro.nrskmp.encoding.normalizeText
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PluDetailViewModel(
    private val repository: LicenceManager,
    val initialPlu: PLU,
    private val cashDrawer: CashDrawerManager
) : ViewModel() {

    val uiState = cashDrawer.uiStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = UiState.Idle
    )

    /**
     * Reads 0 until the repository emits; save reads repository.maxPluId with first() instead, so
     * a new id does not depend on this StateFlow having a subscriber.
     */
    val maxPluId = repository.maxPluId.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = 0
    )

    /**
     * Source of every field that save does not take from the text fields; updatePlu replaces it.
     */
    var plu by mutableStateOf(initialPlu)
    var description by mutableStateOf(TextFieldValue(initialPlu.description))
    var maxPrice by mutableStateOf(TextFieldValue(initialPlu.maxPrice.toString()))
    var price by mutableStateOf(TextFieldValue(initialPlu.price.toString()))
    var stock by mutableStateOf(TextFieldValue(initialPlu.stock.toString()))
    var saving by mutableStateOf<Boolean>(false)

    val mainCategories = repository.mainCategories.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = listOf()
    )

    // The names the detail pane reads and writes these by.
    val categories get() = mainCategories
    val lastPluNumber get() = maxPluId
    /**
     * Property-reference delegation, so nameField, priceField, maxPriceField and quantityField are
     * the same state as the fields they point to.
     */
    var nameField by this::description
    var priceField by this::price
    var maxPriceField by this::maxPrice
    var quantityField by this::stock
    var quantityError by mutableStateOf(false)
    /**
     * A var named quantityError already produces a JVM setter named setQuantityError, so this
     * function needs another JVM name to avoid a signature clash.
     */
    @JvmName("flagQuantity") fun setQuantityError(error: Boolean) { quantityError = error }
    fun onNameChange(value: TextFieldValue) { description = value }
    fun onPriceChange(value: TextFieldValue) { price = value }
    fun onMaxPriceChange(value: TextFieldValue) { maxPrice = value }
    fun onQuantityChange(value: TextFieldValue) { stock = value }
    fun updatePlu(value: PLU) { plu = value }

    /**
     * isNew is passed to savePlu as given; the id below is chosen from plu.productId, not from
     * isNew.
     */
    fun save(isNew: Boolean) {
        viewModelScope.launch {
            // A productId of 0 marks a new item, which gets maxPluId plus one; for example, 41
            // gives 42.
            val id = with (plu) {
                when {
                    productId != 0 -> productId
                    else -> (repository.maxPluId.first() ?: 0) + 1
                }
            }
            // Trimmed before normalizeText, so leading and trailing spaces never reach the saved
            // description.
            val trimmedDescription = description.text.trim().normalizeText()
            // Blank or non-numeric text gives zero, so an empty price field saves 0.00.
            val enteredPrice = price.text.toBigDecimalOrNull() ?: BigDecimal.ZERO
            // Input with more than two decimals is rounded half up.
            val roundedPrice = enteredPrice.setScale(2, RoundingMode.HALF_UP)
            // Same rule for the max price: unparseable text becomes 0.00.
            val enteredMaxPrice = maxPrice.text.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val roundedMaxPrice = enteredMaxPrice.setScale(2, RoundingMode.HALF_UP)
            // id and trimmedDescription bind by position to PLU's first two parameters. This local shadows the plu
            // state, which keeps its earlier value.
            val plu = plu.copy(id, trimmedDescription, price = roundedPrice, maxPrice = roundedMaxPrice)
            // savePlu receives the local copy built above.
            cashDrawer.savePlu(plu, isNew)
        }
    }
}
