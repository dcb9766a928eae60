/*
 * Writes a department, two items, a subcategory and sales through the DAO of a database created
 * under a temporary user.home. It then reads each of them back through the observing, paging and
 * time-range queries, closes the database, opens it again and checks that the rows are still
 * there.
 */
package com.branotro.nrskmp.calc

import androidx.paging.PagingSource
import com.branotro.nrskmp.core.models.dataClasses.DPT
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.dataClasses.PaymentSale
import com.branotro.nrskmp.core.models.dataClasses.PriceLookupSale
import com.branotro.nrskmp.core.models.dataClasses.Subcategory
import com.branotro.nrskmp.core.models.enumClasses.MyDataCategories
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod
import com.branotro.nrskmp.core.models.enumClasses.VatCategory
import com.branotro.nrskmp.core.models.enumClasses.VatExemptionCategory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import java.math.BigDecimal
import kotlin.test.assertEquals
import kotlin.time.Duration.Companion.hours
import kotlin.time.Instant

class RetailDatabaseTest {
    @TempDir
    lateinit var home: File

    @Test
    fun `sales and the catalogue are stored, read back and kept in the file`() = runTest {
        // Set before the factory runs, as TestProgram also does, so that the database is created
        // under the temporary home.
        System.setProperty("user.home", home.path)
        val dpt = DPT(id = 1, description = "Food", vatRate = VatCategory.VAT_13, price = BigDecimal("1.50"))
        val now = Instant.fromEpochMilliseconds(1_700_000_000_000)
        var db = RetailDatabaseFactory().createDatabase()
        val dao = db.getRetailDao()
        dao.upsertDepartment(dpt)
        // productId 0 asks for a generated id: Milk gets 1 and Bread gets 2, and after the reopen
        // 2 is read back as the largest id.
        dao.upsertPlu(PLU(productId = 0, description = "Milk", department = 1, barcode = "111"))
        dao.upsertPlu(PLU(productId = 0, description = "Bread", department = 1, barcode = "222"))
        // Each pair ties a subcategory to the product ids it takes; here Dairy takes Milk's id 1.
        dao.upsertDepartmentWithSubcategories(dpt, listOf(Subcategory(departmentID = 1, description = "Dairy") to listOf(1)))
        dao.insertPaymentSale(PaymentSale(user = "Anna", type = PaymentMethod.Card, amount = BigDecimal("4.00"), createdAt = now))
        dao.insertPriceLookupSales(listOf("Milk", "Bread").map {
            PriceLookupSale(0, it, null, "Food", null, "Anna", BigDecimal.ONE, BigDecimal("2.00"), VatCategory.VAT_13,
                MyDataCategories.category1_1, VatExemptionCategory.NoVatExemption, false, false, 7, now)
        })

        val tree = dao.observeDepartmentTree().first().single()
        assertEquals(dpt, tree.mainCategory)
        assertEquals(listOf("Dairy"), tree.subcategories.map { it.description })
        assertEquals(listOf(VatCategory.VAT_13, VatCategory.VAT_13), dao.observePlusByDepartment(1).first().map { it.vatRate })
        // "%i%" is a LIKE pattern, so it matches Milk but not Bread. The first page, of up to 10
        // rows, holds one item joined with its department and subcategory.
        val page = dao.searchPluPagingSource("%i%").load(PagingSource.LoadParams.Refresh(null, 10, false))
        val milk = (page as PagingSource.LoadResult.Page).data.single()
        assertEquals(listOf("Milk", "Food", "Dairy"), listOf(milk.plu.description, milk.mainCategory.description, milk.subCategory?.description))
        // A window of one hour on each side of the sale's timestamp; the stored sale comes back
        // with the generated id 1.
        val sale = dao.observePaymentSalesBetween(now - 1.hours, now + 1.hours).first().single()
        assertEquals(PaymentSale(1, "Anna", PaymentMethod.Card, BigDecimal("4.00"), now), sale)
        // Both item sales are stamped now, so the range from now to now still returns them, in the
        // order they were inserted.
        assertEquals(listOf("Milk", "Bread"), dao.observePriceLookupSalesBetween(now, now).first().map { it.name })
        db.close()

        db = RetailDatabaseFactory().createDatabase()
        // Bread was saved without a price, and after the reopen it reads back as 0.01.
        assertEquals(BigDecimal("0.01"), db.getRetailDao().getPluByBarcode("222")?.plu?.price)
        assertEquals(2, db.getRetailDao().observeMaxPluId().first())
        db.close()
    }
}
