/*
 * Runs the point-of-sale screen: it holds the cart, the sale-wide discount and the held sales as
 * Compose snapshot state, and derives the totals from them so they recompute whenever the cart
 * changes. Single-line edits (addProduct, applyItemDiscount, addAmountToItem) go through
 * updateCartItem, which rebuilds the would-be cart, checks it against limits, stock and returns,
 * and only then mutates cartItems. The same per-line discount arithmetic and the same spreading of
 * the sale-wide discount over VAT categories appear in updateCartItem, recalculate and
 * toPriceLookupSales. Payment buttons enter through onPaymentType, which builds a payment string
 * for launchPayment; launchPayment hands it to the drawer's registerSale, and finishPayment
 * replays or cancels it.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.branotro.nrskmp.components.Alignment as SalePanel
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.dataClasses.Discounts
import com.branotro.nrskmp.core.models.dataClasses.MainCategoryWithSubcategories
import com.branotro.nrskmp.core.models.dataClasses.PluWithSubCategories
import com.branotro.nrskmp.core.models.dataClasses.PriceLookupSale
import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.models.dataClasses.ScaleWeight
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.models.enumClasses.Account
import com.branotro.nrskmp.core.models.enumClasses.DiscountType
import com.branotro.nrskmp.core.models.enumClasses.ScaleStatus
import com.branotro.nrskmp.core.models.enumClasses.StockMode
import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.drawer.registerSale
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.navigation.Destinations
import app.resources.Res
import app.resources.amountLimitExceeded
import app.resources.categoryDisabled
import app.resources.emptyCart
import app.resources.insufficientStock
import app.resources.invalidPrice
import app.resources.productDisabled
import app.resources.saleBusy
import app.resources.saleLocked
import com.branotro.nrskmp.encoding.ScaleWeightReader
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.getString
import app.resources.priceIsZero
import app.resources.weNotHaveEnoughSoundsToGiveTheChange
import com.branotro.nrskmp.core.models.enumClasses.VatCategory

/**
 * ViewModel for the main point‑of‑sale screen: cart, discounts, totals,
 * held sales and payment handling.
 */
class SaleViewModel(
    val database: LicenceManager,
    private val drawer: CashDrawerManager,
    scaleProvider: ScaleWeightReader
) : ViewModel() {

    /**
     * Attached only to the coroutine in recalculate; an exception that escapes that coroutine is
     * shown as a snackbar with its message, or an empty text when the message is null.
     */
    private val toastExceptionHandler = CoroutineExceptionHandler { _, e -> database.showSnackbar { e.message.orEmpty() } }

    /** Whether the last payment request passed the amount check. */
    private var processingPayment by mutableStateOf(false)

    /**
     * Highest line id handed out so far. addProduct increments it before building a line,
     * clearSale resets it to 0, and restoreHeldSale sets it to the largest restored id, so new
     * lines never reuse an id already in the cart.
     */
    var maxDisplayId: Int = 0

    var input: TextFieldValue? by mutableStateOf(null)

    var scanning by mutableStateOf(false)

    /** Operating mode of the attached scale. */
    var weightMode by mutableStateOf(ScaleStatus.Disabled)

    /**
     * Cleared by holdSale, restoreHeldSale and clearSale so no selection points at a line that is
     * gone.
     */
    var selectedRow: Pair<SalePanel, Int>? by mutableStateOf(null)

    /**
     * Also cleared after a successful recalculate.
     */
    var selectedPanel: SalePanel? by mutableStateOf(null)

    var open by mutableStateOf(true)

    /** Items currently in the cart. */
    val cartItems = mutableStateListOf<RetailDisplay>()

    /**
     * Read by onPaymentType; the other methods call database.isSaleClosed() directly instead of
     * this value.
     */
    val saleClosed by derivedStateOf { database.isSaleClosed() }

    val readyToPay by derivedStateOf { database.isSaleReady() }

    /**
     * Only clears the ready flag in the repository; the cart, discount and held sales are left as
     * they are.
     */
    fun resetSale()
    {
        database.setSaleReady(false)
    }

    /**
     * Each snapshot change to cartItems emits a fresh list copy; the upstream stays active for
     * five seconds after the last collector leaves, then restarts on the next one.
     */
    val cartSnapshot: StateFlow<List<RetailDisplay>> =
        snapshotFlow { cartItems.toList() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Emits the sale-wide discount whenever it is reassigned, with the same five-second sharing
     * window as cartSnapshot.
     */
    val discountState: StateFlow<Discounts?> =
        snapshotFlow { discount }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    var keypadValue by mutableStateOf("first")

    val progressAnimation: Animatable<Float, AnimationVector1D> = Animatable(0f)

    val amountFocusRequester = FocusRequester()

    var amountInput by mutableStateOf(TextFieldValue())

    var quantityInput by mutableStateOf(TextFieldValue())

    /** Whether the current operation should be treated as a return. */
    var returnSale by mutableStateOf(false)

    val pinDigits = mutableStateListOf("", "", "")

    /** Currently active discount.  Null when no discount applied. */
    var discount: Discounts? by mutableStateOf(null)

    var barcodeInput by mutableStateOf("")

    /** Number of sales on hold. */
    val heldSaleCount by derivedStateOf { heldSales.size }

    /** Quantity of all unsold, non-return items. */
    val subtotal: BigDecimal by derivedStateOf {
        // Lines with a non-blank orderId or the return flag are left out. The sum of quantities is
        // rounded to three decimals, so 1.250 and 2 give 3.250.
        cartItems.filter { item ->
            item.orderId.isNullOrBlank() && !item.isReturn
        }.sumOf { it.quantity }.setScale(3, RoundingMode.HALF_UP)
    }

    /** Value of return items. */
    private val returnTotal: BigDecimal by derivedStateOf {
        // Each return line is rounded to cents before summing, so 2 × 1.255 counts as 2.51. The
        // final setScale(2) without a rounding mode never has to round, because every addend
        // already has two decimals.
        cartItems.filter { it.isReturn }
            .sumOf { it.price.multiply(it.quantity).setScale(2, RoundingMode.HALF_UP) }
            .setScale(2)
    }

    /** Sales currently on hold.  Each entry stores the full cart and discount. */
    val heldSales = mutableStateListOf<Pair<List<RetailDisplay>, Discounts?>>()

    /**
     * The last payment string passed to launchPayment; finishPayment sends it again when the
     * payment is confirmed.
     */
    private var pendingPayment: String = ""

    /** Total of all regular items with their line discounts applied. */
    private val grossTotal: BigDecimal by derivedStateOf {
        // Regular lines only. A line without discounts counts as price × quantity rounded to
        // cents. Otherwise all its discount amounts are summed into one adjustment, and the first
        // discount's type decides the sign.
        cartItems.filter { !it.isReturn }.sumOf { item ->
            var adjustment = BigDecimal.ZERO
            // Percent discounts are taken from this rounded amount, while the final line total
            // below starts again from the unrounded product.
            val gross = item.price.multiply(item.quantity).setScale(2, RoundingMode.HALF_UP)
            if (item.discounts.isEmpty()) {
                gross
            } else {
                item.discounts.forEach { d ->
                    when (d.discountType) {
                        DiscountType.DiscountPercent, DiscountType.RaisePercent -> {
                            // Dividing by 100 always terminates, so the exact divide cannot throw
                            // for any amount.
                            val percent = d.amount.divide(BigDecimal("100"))
                            adjustment = adjustment + gross.multiply(percent).setScale(2, RoundingMode.HALF_UP)
                        }
                        DiscountType.DiscountValue, DiscountType.RaiseValue, DiscountType.Coupon -> {
                            adjustment = adjustment.add(d.amount)
                        }
                    }
                }
                // Only the first discount's type code decides the sign for the whole adjustment:
                // codes 0 and 2 subtract it, any other code adds it. Example: price 2.50 × 2 =
                // 5.00 with a 10 percent entry whose type has code 0 gives adjustment 0.50 and a
                // line total of 4.50.
                val sign = when (item.discounts.first().discountType.code) {
                    0, 2 -> adjustment.setScale(2, RoundingMode.HALF_UP).negate()
                    else -> adjustment.setScale(2, RoundingMode.HALF_UP)
                }
                // Mixed types on one line are all summed with the first one's sign, so a raise
                // listed after a discount also reduces the line.
                item.price.multiply(item.quantity).add(sign).setScale(2, RoundingMode.HALF_UP)
            }
        }.setScale(2, RoundingMode.HALF_UP)
    }

    /** Signed monetary amount of the sale-wide discount. */
    val discountTotal: BigDecimal by derivedStateOf {
        // The sign is built into the result: reductions are negative and raises positive, so
        // netTotal can simply add it.
        when (discount?.discountType) {
            // Example: grossTotal 80.00 with 12.5 percent gives 10.00, returned as -10.00.
            DiscountType.DiscountPercent -> {
                val rate = discount?.amount?.divide(BigDecimal("100")) ?: BigDecimal.ZERO
                grossTotal.multiply(rate).setScale(2, RoundingMode.HALF_UP).negate()
            }
            DiscountType.RaisePercent -> {
                val rate = discount?.amount?.divide(BigDecimal("100")) ?: BigDecimal.ZERO
                grossTotal.multiply(rate).setScale(2, RoundingMode.HALF_UP)
            }
            DiscountType.RaiseValue -> {
                (discount?.amount ?: BigDecimal.ZERO).setScale(2)
            }
            else -> {
                // Covers DiscountValue, Coupon and no discount at all; with no discount the amount
                // is zero, so the result is 0.00.
                val amount = discount?.amount ?: BigDecimal.ZERO
                amount.negate().setScale(2)
            }
        }
    }

    /** Gross total plus discount, minus return items. */
    val netTotal: BigDecimal by derivedStateOf {
        // Example: grossTotal 100.00, discountTotal -10.00 and returnTotal 5.00 give 85.00.
        grossTotal.add(discountTotal).subtract(returnTotal)
    }

    /**
     * Starts on page 0 with no offset; the lambda fixes the page count at two.
     */
    val pagerState = PagerState(0, 0f) { 2 }

    /** Weight reported by the attached scale. */
    val scaleWeight: StateFlow<ScaleWeight?> =
        scaleProvider.readWeights()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** The whole amount typed in amountInput, which discounts take. */
    var inputCount: Int
        get() = amountInput.text.toBigDecimalOrNull()?.toInt() ?: 0
        set(value) { amountInput = TextFieldValue(if (value == 0) "" else value.toString()) }

    var selectedQuantity: Int? by mutableStateOf(null)

    /**
     * Like scaleWeight and activeUsers, this flow is shared while collected and falls back to its
     * initial value until the first emission arrives.
     */
    val categories: StateFlow<List<MainCategoryWithSubcategories>> =
        database.mainCategories.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            emptyList()
        )

    /**
     * Each call builds a new paged flow. cachedIn keeps loaded pages for as long as the ViewModel
     * lives, so collectors of the same returned flow share one load.
     */
    fun searchProducts(input: String?, saleMode: Int, userId: Int?): Flow<PagingData<PluWithSubCategories>>
    {
        return database.pagedPlus(input, saleMode, userId).cachedIn(viewModelScope)
    }

    val activeUsers: StateFlow<Users?> =
        database.usersFlow.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            null
        )

    /** Clears [enteredCode] if the scanner stops typing. */
    private var pendingJob: Job? = null

    /** Digits typed by a keyboard/HID scanner since the last Enter. */
    var enteredCode by mutableStateOf("")

    val screenFocusRequester = FocusRequester()

    /** Whether to print a receipt when confirming the sale. */
    var printReceipt by mutableStateOf(true)

    /**
     * Writes into the repository's displays list, not into cartItems, so the totals held here do
     * not change.
     */
    fun replaceCart(items: List<RetailDisplay>)
    {
        val target = database.displays
        target.clear()
        target.addAll(items)
    }

    /**
     * Sets the repository's discount only; the local discount and its derived totals stay
     * untouched.
     */
    fun applyDiscount(d: Discounts?)
    {
        database.discounts = d
    }

    /** Clears the sale on the main thread when the repository asks for it. */
    suspend fun resetSaleWhenIdle()
    {
        // first() suspends until the repository's flow emits a value, then stops collecting; a
        // false value leaves the cart alone.
        if (!database.clearDisplayAfterSaleFlow().first()) {
            return
        }
        // clearSale changes snapshot state read by the UI, so it runs on the main dispatcher.
        // Called without force, it still clears only when isSaleClosed returns true.
        withContext(Dispatchers.Main) {
            clearSale()
        }
    }

    /**
     * Collects digits from a barcode scanner.  Enter looks the collected
     * code up and adds the product; the buffer is cleared one second after
     * the first digit in any case.  Always consumes the event.
     */
    fun onKeyEvent(event: KeyEvent): Boolean
    {
        // Enter ends a scan: the timeout job is dropped so it cannot wipe the code while it is
        // being looked up.
        if (event.type == KeyEventType.KeyDown && event.key == Key.Enter) {
            pendingJob?.cancel()
            pendingJob = null
            // An Enter with nothing buffered does nothing beyond consuming the key.
            if (enteredCode.isNotEmpty()) {
                viewModelScope.launch {
                    val plu = database.findPluByCode(enteredCode)
                    if (plu != null) {
                        addProduct(plu)
                    }
                    // The buffer is emptied after the lookup whether or not a product matched, so
                    // an unknown code is silently discarded.
                    enteredCode = ""
                }
            }
            // Key-up events and Enter alike return true, so no key reaches other handlers.
            return true
        }
        if (event.type == KeyEventType.KeyDown) {
            // The one-second timer starts only on the first key of a code and is not restarted by
            // later keys. A code must therefore be typed within one second of its first key, or it
            // is wiped.
            if (enteredCode.isEmpty()) {
                pendingJob?.cancel()
                // This job runs in its own scope rather than viewModelScope, so clearing the
                // ViewModel does not cancel it.
                pendingJob = CoroutineScope(SupervisorJob()).launch {
                    delay(1000L)
                    enteredCode = ""
                }
            }
            val codePoint = event.utf16CodePoint
            // Only the digits '0'..'9' are kept
            val digit = codePoint.takeIf { it in 48..57 }
            // Non-digit keys append nothing, but a non-digit pressed while the buffer is empty
            // still starts the timer.
            enteredCode = enteredCode + (digit?.toChar() ?: "")
        }
        // Key-up and other event types fall through here and are consumed unchanged.
        return true
    }

    /** Puts the current cart and discount on hold and starts a new sale. */
    fun holdSale()
    {
        selectedPanel = null
        selectedRow = null
        // A closed sale is neither held nor cleared; only the selection is reset.
        if (database.isSaleClosed()) {
            return
        }
        // toList takes a copy, so later changes to cartItems do not alter the held entry. An empty
        // cart is held too.
        heldSales.add(cartItems.toList() to discount)
        // The flag forces the clear whatever isSaleClosed returns.
        clearSale(true)
    }

    /** Restores the held sale at [index] into the cart. */
    fun restoreHeldSale(index: Int)
    {
        // index must be within heldSales; the entry is taken off the list before the cart is
        // replaced. The current cart is discarded, not held.
        val (items, heldDiscount) = heldSales.removeAt(index)
        selectedPanel = null
        selectedRow = null
        // maxOf throws on an empty item list. With items present, the next added line gets an id
        // above all restored ones.
        maxDisplayId = items.maxOf { it.id }
        cartItems.clear()
        cartItems.addAll(items)
        discount = heldDiscount
    }

    /** Adds [plu] with the typed price and quantity, or the scale's weight in scale mode. */
    fun onProductClick(plu: PluWithSubCategories) {
        // The routine is run inside the launched coroutine and receives that coroutine's scope.
        viewModelScope.launch { WeightSyncRoutine(this@SaleViewModel, plu)(this) }
    }

    fun addProduct(plu: PluWithSubCategories)
    {
        viewModelScope.launch {
            runCatching {
                // The id is taken before validation, so a rejected line still uses up an id. Ids
                // never repeat within a sale, so adding the same product twice gives two separate
                // lines.
                maxDisplayId++
                val display = RetailDisplay(
                    plu,
                    BigDecimal.ONE,
                    plu.plu.price,
                    null,
                    false,
                    returnSale,
                    emptyList(),
                    maxDisplayId
                )
                // New lines start at quantity 1, the product's list price, no orderId, the current
                // return mode and no discounts. Validation failures show their message as a
                // snackbar.
                updateCartItem(display)
            }.onFailure { e ->
                database.showSnackbar { e.message.orEmpty() }
            }
        }
    }

    fun handleDiscountAction(kind: DiscountType?)
    {
        viewModelScope.launch {
            if (kind == null)
            {
                discount = null
            }
            else
            {
                // Only the whole-number part of the typed amount is used: inputCount turns "12.7"
                // into 12, and empty or non-numeric text into 0.
                val amount = inputCount.toLong().toBigDecimal()
                discount = Discounts(amount, kind)
                // Clearing the amount field happens only when a discount is set. Unlike
                // recalculate, no total checks are run here.
                inputCount = 0
            }
        }
    }

    /**
     * Builds the sale records for every unsold cart line.  Each line total
     * includes its own discounts and its share of the sale-wide discount,
     * split per VAT category.
     */
    fun toPriceLookupSales(saleCode: String, userId: Int?): List<PriceLookupSale>
    {
        // The discount is read once, so the whole computation uses one consistent value even if
        // discount changes meanwhile.
        val currentDiscount = discount
        // Per-VAT-category totals of regular lines, with line discounts applied exactly as in
        // grossTotal.
        val departmentTotals = cartItems.filter { !it.isReturn }
            .groupBy { it.plu.mainCategory.vatRate }
            .mapValues { (_, list) ->
                list.sumOf { current ->
                    if (current.discounts.isEmpty()) {
                        current.price.multiply(current.quantity).setScale(2, RoundingMode.HALF_UP)
                    } else {
                        var savings = BigDecimal.ZERO
                        val baseTotal = current.price.multiply(current.quantity).setScale(2, RoundingMode.HALF_UP)
                        current.discounts.forEach { d ->
                            when (d.discountType) {
                                DiscountType.DiscountPercent,
                                DiscountType.RaisePercent -> {
                                    savings = savings + baseTotal
                                        .multiply(d.amount.divide(BigDecimal("100")))
                                        .setScale(2, RoundingMode.HALF_UP)
                                }
                                DiscountType.DiscountValue,
                                DiscountType.RaiseValue,
                                DiscountType.Coupon -> {
                                    savings = savings.add(d.amount)
                                }
                            }
                        }
                        val actual = when (current.discounts.first().discountType.code) {
                            0, 2 -> savings.setScale(2, RoundingMode.HALF_UP).negate()
                            else -> savings.setScale(2, RoundingMode.HALF_UP)
                        }
                        current.price.multiply(current.quantity).add(actual).setScale(2, RoundingMode.HALF_UP)
                    }
                }.setScale(2, RoundingMode.HALF_UP)
            }.toMutableMap()

        // Same arithmetic again, but keeping each line's total by line id within its category, so
        // the sale-wide share can be applied per line.
        val lineTotals = cartItems.filter { !it.isReturn }
            .groupBy { it.plu.mainCategory.vatRate }
            .mapValues { (_, list) ->
                list.map { current ->
                    if (current.discounts.isEmpty()) {
                        current.id to current.price.multiply(current.quantity).setScale(2, RoundingMode.HALF_UP)
                    } else {
                        var savings = BigDecimal.ZERO
                        val baseTotal = current.price.multiply(current.quantity).setScale(2, RoundingMode.HALF_UP)
                        current.discounts.forEach { d ->
                            when (d.discountType) {
                                DiscountType.DiscountPercent,
                                DiscountType.RaisePercent -> {
                                    savings = savings + baseTotal
                                        .multiply(d.amount.divide(BigDecimal("100")))
                                        .setScale(2, RoundingMode.HALF_UP)
                                }
                                DiscountType.DiscountValue,
                                DiscountType.RaiseValue,
                                DiscountType.Coupon -> {
                                    savings = savings.add(d.amount)
                                }
                            }
                        }
                        val actual = when (current.discounts.first().discountType.code) {
                            0, 2 -> savings.setScale(2, RoundingMode.HALF_UP).negate()
                            else -> savings.setScale(2, RoundingMode.HALF_UP)
                        }
                        current.id to current.price.multiply(current.quantity).add(actual)
                            .setScale(2, RoundingMode.HALF_UP)
                    }
                }.toMap()
            }.toMutableMap()

        // The sale-wide discount is split over categories in proportion to their totals. Example:
        // categories 120.00 and 80.00 with 15.00 off give rate 0.0750 and shares 9.00 and 6.00.
        if (currentDiscount != null) {
            val total = departmentTotals.values.sumOf { it }
            val discountAmount = when (currentDiscount.discountType) {
                DiscountType.DiscountPercent, DiscountType.RaisePercent ->
                    total.multiply(currentDiscount.amount.divide(BigDecimal("100")))
                        .setScale(2, RoundingMode.HALF_UP)
                else -> currentDiscount.amount.setScale(2, RoundingMode.HALF_UP)
            }
            // Only code 0 subtracts here, while the line-level sign above treats codes 0 and 2 as
            // reductions.
            val discounted = if (currentDiscount.discountType.code == 0) {
                total.subtract(discountAmount)
            } else {
                total.add(discountAmount)
            }
            // For fixed amounts the rate is the discount divided by the total, to four decimals:
            // 15.00 off 200.00 gives 0.0750.
            val rate = when (currentDiscount.discountType) {
                DiscountType.DiscountPercent, DiscountType.RaisePercent ->
                    currentDiscount.amount.divide(BigDecimal("100")).setScale(4, RoundingMode.HALF_UP)
                else -> total.subtract(discounted).abs()
                    .divide(total, 4, RoundingMode.HALF_EVEN)
                    .setScale(4, RoundingMode.HALF_UP)
            }
            val shares = departmentTotals.mapValues { (_, value) ->
                value.multiply(rate).setScale(2, RoundingMode.HALF_UP)
            }.toMutableMap()
            // Example: 10 percent of two categories at 33.33 each is 6.67 overall, but the shares
            // round to 3.33 + 3.33 = 6.66, so 0.01 is added to one share.
            if (shares.values.sumOf { it } != discountAmount) {
                // The rounding difference goes to the category with the lowest rate
                val lowest = shares.keys.minBy { it.rate ?: BigDecimal("100") }
                shares[lowest] = shares[lowest]
                    ?.add(discountAmount.subtract(shares.values.sumOf { it }))
                    ?: BigDecimal.ZERO
            }
            // Each category gets its own rate from its adjusted total, and every line in it is
            // scaled by that rate.
            for ((vat, deptTotal) in departmentTotals) {
                val share = shares[vat] ?: BigDecimal.ZERO
                val adjusted = if (currentDiscount.discountType.code == 0) {
                    deptTotal.subtract(share)
                } else {
                    deptTotal.add(share)
                }
                val deptRate = when (currentDiscount.discountType) {
                    DiscountType.DiscountPercent, DiscountType.RaisePercent ->
                        currentDiscount.amount.divide(BigDecimal("100")).setScale(4, RoundingMode.HALF_UP)
                    else -> deptTotal.subtract(adjusted).abs()
                        .divide(deptTotal, 4, RoundingMode.HALF_EVEN)
                        .setScale(4, RoundingMode.HALF_UP)
                }
                // Line totals are left at the multiplication's scale and not rounded, so 50.00 at
                // rate 0.0750 becomes 46.250000.
                lineTotals[vat] = lineTotals[vat]!!.mapValues { (_, value) ->
                    val change = value.multiply(deptRate)
                    if (currentDiscount.discountType.code == 0) value.subtract(change) else value.add(change)
                }
            }
        }

        // Lines with an orderId produce no record, but their total is still looked up before that
        // check, and the lookup uses !! on both keys.
        return cartItems.mapNotNull { line ->
            val lineTotal = lineTotals[line.plu.mainCategory.vatRate]!![line.id]!!
            if (line.orderId != null) {
                null
            } else {
                // The record's time is the synchronized epoch when the session has one, otherwise
                // the local epoch. A blank barcode is stored as null.
                val timeProvider = database.session
                PriceLookupSale(
                    0L,
                    line.plu.plu.description,
                    line.plu.plu.barcode.takeIf { !it.isBlank() },
                    line.plu.mainCategory.description,
                    line.plu.subCategory?.description,
                    saleCode,
                    line.quantity,
                    lineTotal,
                    line.plu.mainCategory.vatRate,
                    line.plu.mainCategory.categoryType,
                    line.plu.mainCategory.vatException,
                    line.plu.mainCategory.subjectToTax,
                    line.isReturn,
                    userId,
                    timeProvider.synchronizedEpoch ?: timeProvider.localEpoch
                )
            }
        }
    }

    /**
     * The line's discounts are replaced, not added to: a null type removes them all, and any other
     * type sets a single entry for the whole typed amount.
     */
    fun applyItemDiscount(lineId: Int, type: DiscountType?)
    {
        viewModelScope.launch {
            runCatching {
                // first throws when no line has this id; runCatching turns that into a snackbar.
                val item = cartItems.first { it.id == lineId }
                val lineDiscounts = if (type == null) {
                    emptyList()
                } else {
                    // The amount field is not cleared here, unlike handleDiscountAction, so the
                    // same amount can be applied to several lines.
                    listOf(Discounts(inputCount.toLong().toBigDecimal(), type))
                }
                // The copy goes through full validation; a discount that drives the line to zero
                // or below is rejected with the invalid price message.
                updateCartItem(item.copy(discounts = lineDiscounts))
            }.onFailure { e ->
                database.showSnackbar { e.message.orEmpty() }
            }
        }
    }

    /** Adds [value] to the quantity of the cart line with id [item]. */
    fun addAmountToItem(item: Int, value: BigDecimal)
    {
        viewModelScope.launch {
            runCatching {
                // A missing id throws and is shown as a snackbar, like any validation failure.
                val foundItem = cartItems.first { it.id == item }
                // value may be negative; when the new quantity reaches zero or less,
                // updateCartItem removes the line.
                val newQuantity = foundItem.quantity.add(value)
                val replacement = foundItem.copy(quantity = newQuantity)
                updateCartItem(replacement)
            }.onFailure { ex ->
                database.showSnackbar { ex.message.orEmpty() }
            }
        }
    }

    /**
     * Clears the cart when the repository allows it or when [force]
     * is set; in the latter case the current snackbar is dismissed too.
     */
    fun clearSale(force: Boolean = false)
    {
        // Without the flag, the cart is cleared only when isSaleClosed returns true.
        if (database.isSaleClosed() || force) {
            // The line id counter restarts at 0 because the cart it numbered is emptied below.
            selectedRow = null
            maxDisplayId = 0
            discount = null
            cartItems.clear()
            // The closed flag is reset so the next sale can start.
            database.setSaleClosed(false)
            if (force) {
                // Only a forced clear dismisses the visible snackbar.
                database.snackbarHostState.currentSnackbarData?.dismiss()
            }
        }
    }

    /**
     * Handles a press on one of the payment type buttons: toggles the
     * scale or return mode, opens the drawer, or starts a payment.
     */
    fun onPaymentType(type: Account, backStack: DestinationBackStack)
    {
        when (type)
        {
            // Each press moves the scale mode one step: Disabled to Enabled to Continuous, and any
            // other status back to Disabled.
            Account.Weight -> {
                weightMode = when (weightMode)
                {
                    ScaleStatus.Disabled -> ScaleStatus.Enabled
                    ScaleStatus.Enabled -> ScaleStatus.Continuous
                    else -> ScaleStatus.Disabled
                }
            }
            // Return mode only affects lines added afterwards; existing lines keep their own
            // return flag.
            Account.ReturnSale -> {
                returnSale = !returnSale
            }
            // Opening the drawer runs in the drawer's scope and does not depend on the cart.
            Account.Drawer -> {
                drawer.scope.launch {
                    drawer.openDrawer()
                }
            }
            else -> {
                // Every remaining type is a payment, which needs a non-empty cart and a sale that
                // is not closed. These early returns also leave amountInput as typed.
                if (cartItems.isEmpty())
                {
                    database.showSnackbar { getString(Res.string.emptyCart) }
                    return
                }

                if (saleClosed)
                {
                    database.showSnackbar { getString(Res.string.saleBusy) }
                    return
                }

                var raw = amountInput.text
                if (raw.isEmpty())
                {
                    raw = "0"
                }
                // The typed amount in amountInput is the tendered sum, and an empty field counts
                // as 0. Text that is not a number, or has more than two decimals, makes this line
                // throw.
                val amount = BigDecimal(raw).setScale(2)
                // && binds tighter than ||, so a Card payment or a skipped check always passes.
                // Otherwise the amount must be above zero and below netTotal: with netTotal 20.00,
                // 15.00 passes while 25.00 and 0 do not.
                processingPayment = database.skipAmountCheck() || type == Account.Card ||
                    amount > BigDecimal.ZERO && amount < netTotal
                // Only OnCredit, Card and Cash are handled; any other payment type throws here.
                when (type)
                {
                    // The tendered amount, already at two decimals, is placed into a fixed payment
                    // string; Cash uses a different fixed format with the same amount slot.
                    Account.OnCredit -> launchPayment(backStack, String.format("5/3/%s////", amount))
                    Account.Card -> {
                        // Card payment first opens the EFT dialog with the amount. The string the
                        // dialog passes back is what launchPayment receives.
                        backStack.navigateTo(
                            Destinations.EFTDialog(amount) {
                                launchPayment(
                                    backStack,
                                    it
                                )
                            }
                        )
                    }
                    Account.Cash -> launchPayment(backStack, String.format("5/1/%s////", amount))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // Reached by every branch that does not return early, so the amount field is emptied after
        // mode toggles and drawer opening too.
        amountInput = TextFieldValue()
    }

    /**
     * Validates [cartLine] against the rest of the cart and the active discount,
     * then inserts, replaces or removes it.  Validation failures are
     * thrown with a localized message.
     */
    internal suspend fun updateCartItem(cartLine: RetailDisplay)
    {
        // Checks run on the cart as it would look after the change: the old version of this line
        // is dropped, and the new one is kept only with a positive quantity.
        val others = cartItems.filter { it.id != cartLine.id }
        val items = if (cartLine.quantity > BigDecimal.ZERO) others + cartLine else others

        // Per-category totals of regular lines, as in grossTotal, but a discounted line whose
        // total ends at zero or below is rejected at once.
        val departmentTotals = items.filter { !it.isReturn }
            .groupBy { it.plu.mainCategory.vatRate }
            .mapValues { (_, list) ->
                list.sumOf { current ->
                    if (current.discounts.isEmpty()) {
                        current.price
                            .multiply(current.quantity)
                            .setScale(2, RoundingMode.HALF_UP)
                    } else {
                        var savings = BigDecimal.ZERO
                        val baseTotal = current.price
                            .multiply(current.quantity)
                            .setScale(2, RoundingMode.HALF_UP)
                        current.discounts.forEach { d ->
                            when (d.discountType) {
                                DiscountType.DiscountPercent,
                                DiscountType.RaisePercent -> {
                                    val rate = d.amount.divide(BigDecimal("100"))
                                    savings = savings + baseTotal
                                        .multiply(rate)
                                        .setScale(2, RoundingMode.HALF_UP)
                                }
                                DiscountType.DiscountValue,
                                DiscountType.RaiseValue,
                                DiscountType.Coupon -> {
                                    savings = savings.add(d.amount)
                                }
                            }
                        }
                        val actual = when (current.discounts.first().discountType.code) {
                            0, 2 -> savings.setScale(2, RoundingMode.HALF_UP).negate()
                            else -> savings.setScale(2, RoundingMode.HALF_UP)
                        }
                        val lineTotal = current.price
                            .multiply(current.quantity)
                            .add(actual)
                            .setScale(2, RoundingMode.HALF_UP)
                        if (lineTotal <= BigDecimal.ZERO) {
                            throw Exception(getString(Res.string.invalidPrice))
                        }
                        lineTotal
                    }
                }.setScale(2, RoundingMode.HALF_UP)
            }.toMutableMap()

        // The limit is first checked on line totals before the sale-wide discount, and again below
        // after it is applied.
        if (departmentTotals.values.sumOf { it } > drawer.maxSaleAmount()) {
            throw Exception(getString(Res.string.amountLimitExceeded))
        }

        // Returns are kept per VAT category so each category's returns can be compared against
        // that category's sales.
        val returnTotals = items.filter { it.isReturn }
            .groupBy { it.plu.mainCategory.vatRate }
            .mapValues { (_, list) ->
                list.sumOf { it.quantity.multiply(it.price).setScale(2, RoundingMode.HALF_UP) }
            }

        // Same proportional split and rounding remainder as in toPriceLookupSales, except that
        // each category total is reduced or raised by its share directly.
        if (discount != null) {
            val combined = departmentTotals.values.sumOf { it }
            val discountAmount = when (discount?.discountType) {
                DiscountType.DiscountPercent, DiscountType.RaisePercent ->
                    combined.multiply(discount?.amount?.divide(BigDecimal("100")) ?: BigDecimal.ZERO)
                else -> discount?.amount ?: BigDecimal.ZERO
            }.setScale(2, RoundingMode.HALF_UP)
            val discounted = if (discount?.discountType?.code == 0) {
                combined.subtract(discountAmount)
            } else {
                combined.add(discountAmount)
            }
            val rate = when (discount?.discountType) {
                DiscountType.DiscountPercent, DiscountType.RaisePercent ->
                    (discount?.amount?.divide(BigDecimal("100")) ?: BigDecimal.ZERO)
                        .setScale(4, RoundingMode.HALF_UP)
                else -> combined.subtract(discounted).abs()
                    .divide(combined, 4, RoundingMode.HALF_EVEN)
                    .setScale(4, RoundingMode.HALF_UP)
            }
            val shares = departmentTotals.mapValues { (_, value) ->
                value.multiply(rate).setScale(2, RoundingMode.HALF_UP)
            }.toMutableMap()
            // The remainder goes to the category with the lowest rate; a null rate is ranked as
            // 100.
            if (shares.values.sumOf { it } != discountAmount) {
                // The rounding difference goes to the category with the lowest rate
                val lowest = shares.keys.minBy { it.rate ?: BigDecimal("100") }
                shares[lowest] = shares[lowest]
                    ?.add(discountAmount.subtract(shares.values.sumOf { it }))
                    ?: BigDecimal.ZERO
            }
            // Only existing keys are overwritten while iterating, so the map keeps its size.
            for ((vat, deptTotal) in departmentTotals) {
                departmentTotals[vat] = if (discount?.discountType?.code == 0) {
                    deptTotal.subtract(shares[vat] ?: BigDecimal.ZERO)
                } else {
                    deptTotal.add(shares[vat] ?: BigDecimal.ZERO)
                }
            }
        }

        // Any category pushed to zero or below by the discount rejects the change.
        if (departmentTotals.values.any { it <= BigDecimal.ZERO }) {
            throw Exception(getString(Res.string.amountLimitExceeded))
        }
        // Example: a category with 30.00 of sales after discount and 40.00 of returns is rejected.
        if (returnTotals.any { (vat, value) ->
                (departmentTotals[vat] ?: BigDecimal.ZERO).subtract(value) < BigDecimal.ZERO
            }) {
            throw Exception(getString(Res.string.amountLimitExceeded))
        }
        // These checks on cartLine also run when cartLine is being removed.
        if (!cartLine.plu.mainCategory.available) {
            throw Exception(getString(Res.string.categoryDisabled))
        }
        if (!cartLine.plu.plu.available) {
            throw Exception(getString(Res.string.productDisabled))
        }
        if (cartLine.price <= BigDecimal.ZERO) {
            throw Exception(getString(Res.string.invalidPrice))
        }
        // Checked again after the sale-wide discount, which can raise the total above the limit.
        if (departmentTotals.values.sumOf { it } > drawer.maxSaleAmount()) {
            throw Exception(getString(Res.string.amountLimitExceeded))
        }
        // Stock is compared against the sum over all non-return lines of the same product,
        // including cartLine's new quantity.
        if (cartLine.plu.plu.stockMode == StockMode.ForbiddenNegative && !cartLine.isReturn) {
            // Example: stock 5, another line of the same product at 3, and this line at 3 give 6,
            // which is rejected.
            val total = items.sumOf { item ->
                if (item.plu.plu.productId == cartLine.plu.plu.productId && !item.isReturn) {
                    item.quantity
                } else BigDecimal.ZERO
            }
            if (total > cartLine.plu.plu.stock) {
                throw Exception(getString(Res.string.insufficientStock))
            }
        }

        // All checks have passed by now, so a failure above leaves cartItems exactly as it was.
        val index = cartItems.indexOfFirst { it.id == cartLine.id }
        // Removal expects the line to be in the cart; an unknown id gives index -1 here.
        if (cartLine.quantity <= BigDecimal.ZERO) {
            cartItems.removeAt(index)
        } else if (index != -1) {
            cartItems[index] = cartLine
        } else {
            cartItems.add(cartLine)
        }
    }

    /**
     * Starts the payment described by [paymentInfo] unless every cart line
     * has already been sold.
     */
    private fun launchPayment(backStack: DestinationBackStack, paymentInfo: String)
    {
        // A cart whose lines all carry an orderId has nothing left to pay, so nothing happens, not
        // even a message.
        if (cartItems.none { it.orderId == null }) {
            return
        }

        // Stored before the closed check, so finishPayment can resend it later even when this
        // attempt is refused.
        pendingPayment = paymentInfo

        if (database.isSaleClosed()) {
            database.showSnackbar { getString(Res.string.saleLocked) }
            return
        }

        if (cartItems.isEmpty()) {
            database.showSnackbar { getString(Res.string.emptyCart) }
            return
        }

        // The discount is read before launching, so registerSale gets the value in force at the
        // moment of the press.
        val saleDiscount = discount
        drawer.scope.launch {
            drawer.registerSale(this@SaleViewModel, saleDiscount, paymentInfo, backStack)
        }
    }

    /** Completes or cancels the pending payment and clears [barcodeInput]. */
    fun finishPayment(backStack: DestinationBackStack, isCanceled: Boolean)
    {
        // Cancelling only tells the drawer; the cart and pendingPayment stay as they are.
        if (isCanceled)
        {
            drawer.scope.launch {
                drawer.cancelPayment()
            }
        }
        else
        {
            // Confirming resends the stored string, so this works only after launchPayment has run
            // at least once.
            launchPayment(backStack = backStack, paymentInfo = pendingPayment)
        }
        barcodeInput = ""
    }

    fun recalculate(value: DiscountType?) {
            viewModelScope.launch(
                toastExceptionHandler
            ) {
                runCatching {
                    // A blank or unparsable amount throws with the invalid price message, which the
                    // toast shows.
                    val newDiscount = value?.let { selectedPercentage ->
                        Discounts(
                            amount = amountInput.text.ifBlank { null }?.toBigDecimalOrNull() ?: throw Exception(getString(Res.string.invalidPrice)),
                            discountType = selectedPercentage
                        )
                    }
                    // Per-category totals of regular lines, as in updateCartItem, but the zero
                    // check reports the price-is-zero message instead.
                    val regularTotals: Map<VatCategory, BigDecimal> = cartItems.filter { !it.isReturn }.groupBy {
                        it.plu.mainCategory.vatRate
                    }.mapValues { entry ->
                        entry.value.sumOf { display ->
                            if (display.discounts.isEmpty()) display.price.times(display.quantity).setScale(2, RoundingMode.HALF_UP)
                            else {
                                var sum = BigDecimal.ZERO
                                val price = display.price.times(display.quantity).setScale(2, RoundingMode.HALF_UP)
                                display.discounts.forEach {
                                    when (it.discountType) {
                                        DiscountType.DiscountPercent,
                                        DiscountType.RaisePercent -> sum = sum + (price * (it.amount.divide(BigDecimal("100")))).setScale(2, RoundingMode.HALF_UP)

                                        DiscountType.DiscountValue,
                                        DiscountType.RaiseValue,
                                        DiscountType.Coupon -> sum = sum + it.amount
                                    }
                                }
                                // sign codes 0 and 2 turn the adjustment into a reduction
                                when (display.discounts.first().discountType.code) {
                                    0, 2 -> sum.setScale(2, RoundingMode.HALF_UP).negate()
                                    else -> sum.setScale(2, RoundingMode.HALF_UP)
                                }.let {
                                    val total = ((display.price * display.quantity) + it).setScale(2, RoundingMode.HALF_UP)
                                    // A discounted line at zero or below fails the whole
                                    // recalculation before the candidate discount is looked at.
                                    if (total <= BigDecimal.ZERO) throw(Exception(getString(Res.string.priceIsZero)))
                                    total
                                }
                            }
                        }.setScale(2, RoundingMode.HALF_UP)
                    }
                    // The limit is checked on line totals only; the candidate sale-wide discount
                    // is not included in this check.
                    if (regularTotals.values.sumOf { it } > drawer.maxSaleAmount()) throw Exception(
                        getString(
                            Res.string.weNotHaveEnoughSoundsToGiveTheChange
                        )
                    )
                    // Return lines are summed per category at their undiscounted value, each
                    // rounded to cents.
                    val returnTotals: Map<VatCategory, BigDecimal> = cartItems.filter { it.isReturn }.groupBy {
                        it.plu.mainCategory.vatRate
                    }.mapValues { entry ->
                        entry.value.sumOf { item ->
                            val productTotal = (item.quantity * item.price).setScale(2, RoundingMode.HALF_UP)
                            productTotal
                        }
                    }
                    // Starts as a copy of the regular totals; with no candidate discount it stays
                    // unchanged for the checks below.
                    val adjustedTotals = regularTotals.toMutableMap()
                    newDiscount?.let { d ->
                        val normalTotal = regularTotals.values.sumOf { it }
                        val discountValue = when (d.discountType) {
                            DiscountType.DiscountPercent,
                            DiscountType.RaisePercent -> d.amount.let { normalTotal * (it.divide(BigDecimal("100"))) }.setScale(2, RoundingMode.HALF_UP)

                            else -> d.amount.setScale(2, RoundingMode.HALF_UP)
                        }
                        // sign code 0 subtracts, any other code adds
                        val discountedTotal = if (d.discountType.code == 0) {
                            normalTotal - discountValue
                        } else {
                            normalTotal + discountValue
                        }
                        // For fixed amounts the ratio is taken to four decimals: 15.00 off 200.00
                        // gives 0.075. A cart with no normal lines makes this divide by zero, and
                        // the recalculation fails.
                        val proportion = when (d.discountType) {
                            DiscountType.DiscountPercent,
                            DiscountType.RaisePercent -> d.amount.divide(BigDecimal("100"))
                            else -> (normalTotal - discountedTotal).abs().divide(normalTotal, 4, RoundingMode.HALF_UP)
                        }.setScale(4, RoundingMode.HALF_UP)
                        // spread the cart discount over the tiers in proportion to their totals
                        val tierShares = regularTotals.mapValues { (_, value) ->
                            value * proportion
                        }.mapValues { it.value.setScale(2, RoundingMode.HALF_UP) }

                        // With tiers of 120.00 and 80.00 that ratio yields 9.00 + 6.00 = 15.00, so
                        // diff is 0.00.
                        val totalUsed = tierShares.values.sumOf { it }
                        val diff = discountValue - totalUsed

                        val adjusted = tierShares.toMutableMap()
                        // the rounding remainder goes to the tier with the lowest rate
                        if (totalUsed != discountValue) {
                            val lowestRateTier = tierShares.keys.minBy { it.rate ?: BigDecimal("100") }
                            adjusted[lowestRateTier] = adjusted[lowestRateTier]?.let { it + diff } ?: BigDecimal.ZERO
                        }

                        // Only existing keys are reassigned while iterating, so the map keeps the
                        // same categories.
                        adjustedTotals.forEach { (tier, value) ->
                            adjustedTotals[tier] = value.let {
                                if (d.discountType.code == 0) it - (adjusted[tier] ?: BigDecimal.ZERO)
                                else it + (adjusted[tier] ?: BigDecimal.ZERO)
                            }
                        }
                    }
                    // Rejects a discount that drives any category to zero or below.
                    if (adjustedTotals.values.any { it <= BigDecimal.ZERO }) throw Exception(
                        getString(
                            Res.string.weNotHaveEnoughSoundsToGiveTheChange
                        )
                    )
                    // Rejects when a category's returns exceed its adjusted sales total.
                    if (returnTotals.any { (tier, value) ->
                        ((adjustedTotals[tier] ?: BigDecimal.ZERO) - value) < BigDecimal.ZERO
                    }) throw Exception(
                        getString(
                            Res.string.weNotHaveEnoughSoundsToGiveTheChange
                        )
                    )
                    // With <= instead of <, a category whose returns exactly equal its adjusted
                    // sales total is also rejected.
                    if (returnTotals.any { (tier, value) ->
                        ((adjustedTotals[tier] ?: BigDecimal.ZERO) - value) <= BigDecimal.ZERO
                    }) throw Exception(
                        getString(
                            Res.string.weNotHaveEnoughSoundsToGiveTheChange
                        )
                    )
                    // Committed only after every check passes: the amount field is cleared, the
                    // candidate discount (null when value was null) replaces the current one, and
                    // the panel closes.
                    amountInput = TextFieldValue()
                    discount = newDiscount
                    selectedPanel = null
                }.onFailure { e ->
                    database.showSnackbar { e.message.orEmpty() }
                }
            }
        }
}
