package com.branotro.nrskmp.core.pricing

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
import com.branotro.nrskmp.navigation.DestinationBackStack
import java.io.File
import java.math.BigDecimal
import kotlin.test.assertEquals
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class CatalogueTest {
    @TempDir
    lateinit var home: File

    private suspend fun <T> until(read: suspend () -> T, ok: (T) -> Boolean): T = withTimeout(10_000) {
        var value = read()
        while (!ok(value)) { delay(20); value = read() }
        value
    }

    private suspend fun <T : Any> Flow<PagingData<T>>.firstPage(): List<T> = coroutineScope {
        val presenter = object : PagingDataPresenter<T>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
        }
        val job = launch { collectLatest { presenter.collectFrom(it) } }
        until({ presenter.snapshot().items }) { it.isNotEmpty() }.also { job.cancel() }
    }

    @Test
    fun `items are added, edited, searched, marked favourite and deleted`(): Unit = runBlocking {
        TestProgram(home).use { p ->
            p.dao.upsertDepartment(DPT(id = 1, description = "FOOD"))
            suspend fun rows() = p.dao.observePlusByDepartment(1).first().map { listOf(it.id, it.description, it.price, it.favorite) }
            fun detail(plu: PLU, name: String, price: String) = PluDetailViewModel(p.licence, plu, p.drawer)
                .apply { description = TextFieldValue(name); this.price = TextFieldValue(price); maxPrice = TextFieldValue("100") }
            detail(PLU(productId = 0, department = 1), " milké ", "1.5").save(true).join()
            detail(PLU(productId = 0, department = 1), "bread", "2").save(true).join()
            assertEquals(listOf(listOf(1, "MILKE", BigDecimal("1.50"), false), listOf(2, "BREAD", BigDecimal("2.00"), false)), rows())

            val list = PriceLookupViewModel(p.licence)
            detail(list.searchPluWithSubCategories("ILK").firstPage().single().plu, "milk", "3").save(false).join()
            val milk = list.searchPluWithSubCategories("ILK").firstPage().single().plu
            assertEquals(listOf(1, "MILK", BigDecimal("3.00"), false), rows()[0])

            list.togglePluFlag(milk)
            until({ rows()[0][3] }) { it == true }
            list.deletePlu(milk, DestinationBackStack(NavigationProvider()))
            until({ rows().size }) { it == 1 }
            assertEquals("BREAD", rows()[0][1])
        }
    }
}
