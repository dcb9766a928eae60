/*
 * Holds the editable state of one department's form as Compose snapshot state, seeded from the
 * given MainCategoryWithSubcategories, and turns that state into a DPT record on save. Read-only
 * flows from the repository and the cash drawer (highest department id, UI state and this
 * department's items) are shared as StateFlows. Each of these flows stays active until 5 seconds
 * after its last subscriber leaves. The alias members in the middle of the class read and write
 * the same few state holders, so a change made through any one name is seen through all of them.
 * save runs in viewModelScope and hands the record, whether it matches the stored one, and the
 * subcategory rows to CashDrawerManager.saveDepartment.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.dataClasses.DPT
import com.branotro.nrskmp.core.models.dataClasses.MainCategoryWithSubcategories
import com.branotro.nrskmp.core.models.dataClasses.Subcategory
import com.branotro.nrskmp.core.models.enumClasses.MyDataCategories
import com.branotro.nrskmp.core.models.enumClasses.VatCategory
import com.branotro.nrskmp.core.models.enumClasses.VatExemptionCategory
import com.branotro.nrskmp.core.models.sealedClasses.UiState
import com.branotro.nrskmp.encoding.normalizeText
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.transformLatest

class DptFormState(
    val repository: LicenceManager,
    private val cashDrawer: CashDrawerManager,
    private val department: MainCategoryWithSubcategories
) : ViewModel() {

    /**
     * Reads 0 until the repository emits; save reads repository.maxDepartmentId with first()
     * instead, so the new id does not depend on this StateFlow having a subscriber.
     */
    val maxDepartmentId = repository.maxDepartmentId.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = 0
    )

    /** Current UI state from cash drawer */
    val uiState = cashDrawer.uiStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = UiState.Idle
    )

    /**
     * transformLatest cancels the running item query whenever a new department value comes in, and
     * emitAll forwards every list the repository emits for that id; readers see an empty list
     * until the first one arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResults = snapshotFlow { department.mainCategory }
        .transformLatest { dpt -> emitAll(repository.getPluByDepartment(dpt.id)) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Shared holder behind selectedSubcategoryIndex, selectedIndex and getEditingSubcategoryId;
     * null means no subcategory is being edited.
     */
    var idOverride by mutableStateOf<Int?>(null)

    // Departments
    val departmentId = department.mainCategory.id
    /**
     * Read once from cashDrawer when the form is built.
     */
    val priceTiers = cashDrawer.priceTiers
    var loading by mutableStateOf(false)
    var saving by mutableStateOf(false)
    var deleting by mutableStateOf(false)

    // Subcategories
    val subcategories = department.subcategories.toMutableStateList()

    // Department info
    val selectedRows = mutableStateListOf<Int>()
    /**
     * Text fields hold TextFieldValue so cursor and selection survive edits; price text is parsed
     * only in save.
     */
    var description by mutableStateOf(TextFieldValue(department.mainCategory.description))
    var priceTier by mutableStateOf(department.mainCategory.vatRate)
    var price by mutableStateOf(TextFieldValue(department.mainCategory.price.toString()))
    var maxPrice by mutableStateOf(TextFieldValue(department.mainCategory.maxPrice.toString()))
    var available by mutableStateOf(department.mainCategory.available)
    var closeReceipt by mutableStateOf(department.mainCategory.closeReceipt)
    var categoryType by mutableStateOf(department.mainCategory.categoryType)
    var vatException by mutableStateOf(department.mainCategory.vatException)
    var subjectToTax by mutableStateOf<Boolean>(department.mainCategory.subjectToTax)

    // The names the form's pieces use for these fields, and the open or closed state of its menus.
    val number get() = departmentId
    /**
     * Delegating to the property reference makes reading or assigning priceInput read or assign
     * price itself; maxPriceInput works the same way.
     */
    var priceInput by this::price
    var maxPriceInput by this::maxPrice
    fun updateName(value: TextFieldValue) { description = value }
    val vatRates get() = priceTiers
    fun priceTier() = priceTier
    fun updateVatRate(vatRate: VatCategory) { priceTier = vatRate }
    fun category() = categoryType
    fun updateMeasureUnit(unit: MyDataCategories) { categoryType = unit }
    fun vatExemption() = vatException
    fun setVatExemption(exemption: VatExemptionCategory) { vatException = exemption }
    fun updateVatExemption(exemption: VatExemptionCategory) { vatException = exemption }
    var vatMenuExpanded by mutableStateOf(false)
    fun updateVatMenuExpanded(expanded: Boolean) { vatMenuExpanded = expanded }
    var measureUnitMenuExpanded by mutableStateOf(false)
    fun updateMeasureUnitMenuExpanded(expanded: Boolean) { measureUnitMenuExpanded = expanded }
    /**
     * Private, so only the two functions below open, close or read the VAT exemption menu.
     */
    private var vatExemptionMenu by mutableStateOf(false)
    fun isVatExemptionExpanded() = vatExemptionMenu
    fun setVatExemptionExpanded(expanded: Boolean) { vatExemptionMenu = expanded }

    // The subcategory (its index) whose items the picker dialog edits, and the item ids picked there.
    var selectedSubcategoryIndex by this::idOverride
    var selectedIndex by this::idOverride
    fun getEditingSubcategoryId() = idOverride
    val selectedSubcategoryItems get() = selectedRows
    val selectedItems get() = selectedRows
    val selectedDepartmentIds get() = selectedRows

    /**
     * A departmentId of 0 marks a new department, which gets the next number after maxDepartmentId; for
     * example, 7 gives id 8.
     */
    fun save(rows: List<Pair<Subcategory, List<Int>>>) {
        viewModelScope.launch {
            val id = when {
                departmentId != 0 -> departmentId
                else -> (repository.maxDepartmentId.first() ?: 0) + 1
            }
            // Surrounding spaces are dropped before normalizeText, so "  Bread " is normalized as
            // "Bread".
            val trimmedDescription = description.text.trim().normalizeText()
            // Blank or non-numeric text gives zero, so "abc" is saved as 0.00.
            val enteredPrice = price.text.toBigDecimalOrNull() ?: BigDecimal.ZERO
            // Rounded half up to two decimals: "12.5" becomes 12.50 and "1.235" 1.24.
            val roundedPrice = enteredPrice.setScale(2, RoundingMode.HALF_UP)
            // Same rule as the price: an empty field saves a max price of 0.00.
            val enteredMaxPrice = maxPrice.text.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val roundedMaxPrice = enteredMaxPrice.setScale(2, RoundingMode.HALF_UP)
            // vatRate takes the priceTier state, which updateVatRate sets.
            val dpt = DPT(
                id = id,
                description = trimmedDescription,
                vatRate = priceTier,
                price = roundedPrice,
                maxPrice = roundedMaxPrice,
                available = available,
                closeReceipt = closeReceipt,
                categoryType = categoryType,
                vatException = vatException,
                subjectToTax = subjectToTax
            )
            // Subcategories of a new department take its new id.
            val rows = rows.map { (sub, ids) -> sub.copy(departmentID = id) to ids }
            // The second argument tells the drawer whether the built record is equivalent to the
            // one the form opened with, by isEquivalentTo.
            cashDrawer.saveDepartment(dpt, dpt.isEquivalentTo(department.mainCategory), rows)
        }
    }
}
