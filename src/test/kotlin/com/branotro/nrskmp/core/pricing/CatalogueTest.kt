@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class)

package com.branotro.nrskmp.core.pricing

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.branotro.nrskmp.TestProgram
import com.branotro.nrskmp.calc.NavigationProvider
import com.branotro.nrskmp.core.models.dataClasses.DPT
import com.branotro.nrskmp.core.models.dataClasses.MainCategoryWithSubcategories
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.dataClasses.Subcategory
import com.branotro.nrskmp.core.models.enumClasses.MyDataCategories
import com.branotro.nrskmp.core.models.enumClasses.StockMode
import com.branotro.nrskmp.core.models.enumClasses.VatCategory
import com.branotro.nrskmp.core.models.enumClasses.VatExemptionCategory
import com.branotro.nrskmp.ui.PriceLookupDetailPane
import com.branotro.nrskmp.ui.applyPriceInput
import com.branotro.nrskmp.ui.applyMaxPriceInput
import com.branotro.nrskmp.navigation.DestinationBackStack
import java.io.File
import java.math.BigDecimal
import kotlin.test.assertEquals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import stubs.EcrStandIn

/**
 * Each test gets a fresh temp home, so every TestProgram starts with an empty database and
 * settings.
 */
class CatalogueTest {
    @TempDir
    lateinit var home: File

    /**
     * Reads again every 20 ms until ok accepts the value and returns that value. After 10 s
     * withTimeout throws, which fails the test.
     */
    private suspend fun <T> until(read: suspend () -> T, ok: (T) -> Boolean): T = withTimeout(10_000) {
        var value = read()
        while (!ok(value)) { delay(20); value = read() }
        value
    }

    /**
     * Collects a paged flow just long enough to see its first non-empty list of items. A query
     * that matches nothing times out in until.
     */
    private suspend fun <T : Any> Flow<PagingData<T>>.firstPage(): List<T> = coroutineScope {
        val presenter = object : PagingDataPresenter<T>() {
            // Only the snapshot of loaded items is needed, so the events are ignored.
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
        }
        val job = launch { collectLatest { presenter.collectFrom(it) } }
        // The collecting job is cancelled; otherwise coroutineScope would wait forever for its
        // child.
        until({ presenter.snapshot().items }) { it.isNotEmpty() }.also { job.cancel() }
    }

    @Test
    fun `items are added, edited, searched, marked favourite and deleted`(): Unit = runBlocking {
        TestProgram(home).use { p ->
            p.dao.upsertDepartment(DPT(id = 1, description = "FOOD"))
            // Each row is [id, description, price, favourite], compared as plain lists.
            suspend fun rows() = p.dao.observePlusByDepartment(1).first().map { listOf(it.id, it.description, it.price, it.favorite) }
            fun detail(plu: PLU, name: String, price: String) = PluDetailViewModel(p.licence, plu, p.drawer)
                .apply { description = TextFieldValue(name); this.price = TextFieldValue(price); maxPrice = TextFieldValue("100") }
            // true saves a new item, as the details test passes productId == 0. " milké " is
            // stored as MILKE, trimmed, without the accent and in upper case, and "1.5" is stored
            // as 1.50.
            detail(PLU(productId = 0, department = 1), " milké ", "1.5").save(true)
            // The save is asynchronous, so the test waits for the row before saving the next item.
            until({ rows().size }) { it == 1 }
            detail(PLU(productId = 0, department = 1), "bread", "2").save(true)
            until({ rows().size }) { it == 2 }
            assertEquals(listOf(listOf(1, "MILKE", BigDecimal("1.50"), false), listOf(2, "BREAD", BigDecimal("2.00"), false)), rows())

            val list = PriceLookupViewModel(p.licence)
            // "ILK" matches MILKE but not BREAD. Its PLU is edited with false, which updates the
            // existing row.
            detail(list.pluFlow("ILK").firstPage().single().plu, "milk", "3").save(false)
            // "3" is stored as 3.00, at two decimals.
            until({ rows()[0][2] }) { it == BigDecimal("3.00") }
            val milk = list.pluFlow("ILK").firstPage().single().plu
            assertEquals(listOf(1, "MILK", BigDecimal("3.00"), false), rows()[0])

            // Reads the item again after the edit, so the toggle and the delete act on the stored
            // version.
            list.toggleFavorite(milk)
            until({ rows()[0][3] }) { it == true }
            // Deleting needs a back stack; a fresh one is enough here.
            list.deletePlu(milk, DestinationBackStack(NavigationProvider()))
            until({ rows().size }) { it == 1 }
            assertEquals("BREAD", rows()[0][1])
        }
    }

    @Test
    fun `departments are added, edited with their subcategories, searched and deleted`(): Unit = runBlocking {
        TestProgram(home).use { p ->
            p.dao.upsertDepartment(DPT(id = 1, description = "FOOD"))
            p.dao.upsertPlu(PLU(productId = 1, description = "MILK", department = 1))
            // Maps each department name to its subcategory names, so one equality check covers the
            // whole tree.
            suspend fun tree() = p.dao.observeDepartmentTree().first().associate { it.mainCategory.description to it.subcategories.map { s -> s.description } }
            fun form(category: MainCategoryWithSubcategories, name: String) = DptFormState(p.licence, p.drawer, category)
                .apply { description = TextFieldValue(name); price = TextFieldValue("0"); maxPrice = TextFieldValue("50") }
            // A DPT with id 0 is new: "drínks" becomes DRINKS with id 2, after FOOD's 1, and gets
            // the new subcategory COLA.
            form(MainCategoryWithSubcategories(DPT(id = 0), emptyList()), "drínks").save(listOf(Subcategory(departmentID = 0, description = "COLA") to emptyList()))
            until({ tree() }) { it == mapOf("FOOD" to emptyList(), "DRINKS" to listOf("COLA")) }
            val drinks = p.dao.observeDepartmentTree().first().single { it.mainCategory.id == 2 }
            // copy keeps COLA's id, so the subcategory is renamed to COKE and no second one is
            // added.
            form(drinks, "soft drinks").save(listOf(drinks.subcategories[0].copy(description = "COKE") to emptyList()))
            until({ tree() }) { it == mapOf("FOOD" to emptyList(), "SOFT DRINKS" to listOf("COKE")) }
            val food = p.dao.observeDepartmentTree().first().single { it.mainCategory.id == 1 }
            // The list of product ids in the pair attaches MILK, id 1, to DAIRY.
            form(food, "food").save(listOf(Subcategory(departmentID = 1, description = "DAIRY") to listOf(1)))
            // Looks MILK up again and waits until its joined subcategory reads DAIRY.
            until({ p.dao.getPluByBarcode("")?.subCategory?.description.orEmpty() }) { it == "DAIRY" }
            // Saving with no subcategories removes COKE from SOFT DRINKS.
            form(drinks, "soft drinks").save(emptyList())
            until({ tree() }) { it["SOFT DRINKS"] == emptyList<String>() }

            val list = CategoryViewModel(p.licence)
            // "oo" matches FOOD but not SOFT DRINKS.
            list.setQuery("oo")
            // No composition runs here, so apply notifications are sent by hand to let snapshot
            // observers see the new query.
            Snapshot.sendApplyNotifications()
            assertEquals(listOf("FOOD"), list.categories.first { it.size == 1 }.map { it.mainCategory.description })
            // Once deselect runs, only FOOD remains in the stored tree.
            list.deselect(drinks.mainCategory, DestinationBackStack(NavigationProvider()))
            until<Set<String>>({ tree().keys }) { it == setOf("FOOD") }
        }
    }

    @Test
    fun `received stock is added to the items`(): Unit = runBlocking {
        TestProgram(home).use { p ->
            p.dao.upsertDepartment(DPT(id = 1, description = "FOOD"))
            // MILK starts with 1.000 in stock; TEA gets the default stock.
            p.dao.upsertPlu(PLU(productId = 1, description = "MILK", department = 1, barcode = "5201", stock = BigDecimal("1.000")))
            p.dao.upsertPlu(PLU(productId = 2, description = "TEA", department = 1, barcode = "5202"))
            val stock = PosViewModel(p.licence)
            // "IL" matches MILK only; the item and its quantity go into parallel lists that must
            // stay the same length.
            stock.items.add(stock.readInput("IL").firstPage().single().plu)
            stock.quantities.add(TextFieldValue("2.5004"))
            // The save and the key handling run on the main dispatcher. Each character goes in as
            // a KeyDown event whose code point carries the digit, while the key stays Key.Zero.
            withContext(Dispatchers.Main) {
                stock.saveToDatabase()
                // Scanned while the first item is being written: it waits for the next save.
                "5202".forEach { stock.checkForBarcode(KeyEvent(Key.Zero, KeyEventType.KeyDown, it.code)) }
                // Enter ends the code 5202, which was scanned while the save was running.
                stock.checkForBarcode(KeyEvent(Key.Enter, KeyEventType.KeyDown))
                "52".forEach { stock.checkForBarcode(KeyEvent(Key.Zero, KeyEventType.KeyDown, it.code)) }
            }
            // 1.000 + 2.5004 = 3.5004, stored at three decimals as 3.500.
            until({ p.dao.getPluByBarcode("5201")!!.plu.stock }) { it == BigDecimal("3.500") }
            // Once the save finishes, the pending code is looked up and TEA becomes the only
            // listed item.
            until({ stock.items.map { it.description } }) { it == listOf("TEA") }
            // The next code's first digits, typed during the lookup, are kept.
            withContext(Dispatchers.Main) {
                "01".forEach { stock.checkForBarcode(KeyEvent(Key.Zero, KeyEventType.KeyDown, it.code)) }
                // "52" typed before and "01" now make 5201, so MILK is added after TEA.
                stock.checkForBarcode(KeyEvent(Key.Enter, KeyEventType.KeyDown))
            }
            until({ stock.items.size }) { it == 2 }
            assertEquals(listOf("TEA", "MILK"), stock.items.map { it.description })
        }
    }

    @Test
    fun `an item's department, subcategory, barcode, stock mode, flags and stock are saved from its details`(): Unit = runBlocking {
        TestProgram(home).use { p ->
            p.dao.upsertDepartment(DPT(id = 1, description = "FOOD"))
            p.dao.upsertDepartment(DPT(id = 2, description = "DRINKS"))
            // The generated id of the new subcategory, which belongs to DRINKS.
            val sub = p.dao.upsertSubcategory(Subcategory(departmentID = 2, description = "HOT")).toInt()
            val details = PluDetailViewModel(p.licence, PLU(productId = 0, department = 1), p.drawer)
            details.onNameChange(TextFieldValue("tea"))
            // "2.505" is stored as 2.51.
            details.onPriceChange(TextFieldValue("2.505"))
            details.updatePlu(details.plu.copy(department = 2, subcategory = sub, barcode = "77", stockMode = StockMode.ForbiddenNegative,
                available = false, openPrice = false, weightedItem = true, stock = BigDecimal("4.000")))
            // productId is still 0, so this is saved as a new item and gets id 1.
            details.save(details.plu.productId == 0)
            val saved = until({ p.dao.getPluByBarcode("77")?.plu }) { it != null }
            // Besides the values set above, the max price was never typed and stays at 999999.99;
            // stock keeps its three decimals.
            assertEquals(PLU(1, "TEA", 2, sub, BigDecimal("2.51"), BigDecimal("999999.99"), false, false, false, "77",
                StockMode.ForbiddenNegative, BigDecimal("4.000"), true), saved)
        }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun `the item form takes a pasted price with three decimals and drops the subcategory of a department left`(): Unit = runBlocking {
        // Started before the program and stopped after it.
        val ecr = EcrStandIn().start()
        // The open gate replaces the licence check, so the form can be used without a licence.
        TestProgram(home, gateOpen = true).use { p ->
            p.dao.upsertDepartment(DPT(id = 1, description = "FOOD"))
            p.dao.upsertDepartment(DPT(id = 2, description = "DRINKS"))
            val sub = p.dao.upsertSubcategory(Subcategory(departmentID = 1, description = "DAIRY")).toInt()
            // The save check reads the prices once the register has answered.
            p.licence.saveEcrIp("127.0.0.1")
            p.drawer.exchange { p.drawer.send("9/") }
            // The item starts in FOOD, with FOOD's subcategory DAIRY.
            val details = PluDetailViewModel(p.licence, PLU(productId = 0, department = 1, subcategory = sub), p.drawer)
            details.onNameChange(TextFieldValue("tea"))
            // A three-decimal price pasted into the name-and-price form.
            details.onPriceChange(TextFieldValue("0.123"))
            runComposeUiTest {
                setContent { PriceLookupDetailPane(details) }
                // Waits until the department picker shows FOOD. The first click opens it and the
                // second chooses DRINKS.
                waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("FOOD").fetchSemanticsNodes().isNotEmpty() }
                onNodeWithText("FOOD").performClick()
                onNodeWithText("DRINKS").performClick()
                waitForIdle()
            }
            // The whole PLU is compared: apart from the new department and the cleared
            // subcategory, it still equals the defaults, so the typed name and price are not in
            // plu before saving.
            assertEquals(PLU(productId = 0, department = 2, subcategory = null), details.plu)
        }
        ecr.stop()
    }

    @Test
    fun `a department keeps its VAT rate, exemption, category and flags, and its prices take six digits and two decimals`(): Unit = runBlocking {
        TestProgram(home).use { p ->
            val form = DptFormState(p.licence, p.drawer, MainCategoryWithSubcategories(DPT(id = 0), emptyList()))
            form.updateName(TextFieldValue("wine"))
            form.updateVatRate(VatCategory.VAT_0)
            form.setVatExemption(VatExemptionCategory.entries[3])
            form.updateMeasureUnit(MyDataCategories.category1_3)
            form.available = false; form.closeReceipt = true; form.subjectToTax = true
            // Seven digits, three decimals and two points are each refused, so the price stays at
            // "0.00".
            for (typed in listOf("1234567", "1.234", "1.2.3")) applyPriceInput(form, TextFieldValue(typed))
            assertEquals("0.00", form.price.text)
            // A leading comma is taken as the decimal point and becomes "0.505".
            applyPriceInput(form, TextFieldValue(",505"))
            // Deleting the 1 of "105" leaves "05" with the cursor at the start.
            applyMaxPriceInput(form, TextFieldValue("05", TextRange(0)))
            assertEquals(listOf("0.505", "5"), listOf(form.price.text, form.maxPrice.text))
            // The empty list means the new department has no subcategories.
            form.save(emptyList())
            val dpt = until({ p.dao.observeDepartmentTree().first() }) { it.isNotEmpty() }.single().mainCategory
            // 0.505 is stored as 0.51 and the max price 5 as 5.00. The name is upper-cased, and
            // the VAT rate, exemption, measure unit and the three flags are kept.
            assertEquals(DPT(1, "WINE", VatCategory.VAT_0, BigDecimal("0.51"), BigDecimal("5.00"), false, true,
                MyDataCategories.category1_3, VatExemptionCategory.entries[3], true), dpt)
        }
    }
}
