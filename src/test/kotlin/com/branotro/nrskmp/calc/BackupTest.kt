/*
 * Checks the JSON backup round trip and the refusal of a blank file, each over its own scratch
 * home built by TestProgram. The first test fills one database with a department, an item, a
 * subcategory and one sale of each kind, exports a backup into the temp directory, closes that
 * program, imports the file into a second, empty home and compares the five exported tables. The
 * second test imports a whitespace-only file and expects the invalid-format snackbar and an empty
 * department table.
 */
package com.branotro.nrskmp.calc

import app.resources.invalidImportFormat
import app.resources.Res
import com.branotro.nrskmp.TestProgram
import com.branotro.nrskmp.core.models.dataClasses.DPT
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.dataClasses.PaymentSale
import com.branotro.nrskmp.core.models.dataClasses.PriceLookupSale
import com.branotro.nrskmp.core.models.dataClasses.Subcategory
import com.branotro.nrskmp.core.models.enumClasses.MyDataCategories
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod
import com.branotro.nrskmp.core.models.enumClasses.VatCategory
import com.branotro.nrskmp.core.models.enumClasses.VatExemptionCategory
import java.io.File
import java.math.BigDecimal
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import kotlin.test.assertEquals

class BackupTest {
    @TempDir
    lateinit var dir: File

    /**
     * Gathers the five export lists in a fixed order, so that one equality check compares whole
     * tables between the two homes.
     */
    private suspend fun TestProgram.rows() = listOf(dao.exportDepartments(), dao.exportSubcategories(), dao.exportPlus(), dao.exportPaymentSales(), dao.exportPriceLookupSales())

    @Test
    fun `a backup exported from a filled database restores the same rows into an empty one`() = runBlocking {
        val now = Instant.fromEpochMilliseconds(1_700_000_000_000)
        // The rows are read inside use, before close, so that the export and the comparison see
        // the same data.
        val exported = TestProgram(File(dir, "a")).use { program ->
            val dpt = DPT(id = 1, description = "Food", vatRate = VatCategory.VAT_13, price = BigDecimal("1.50"))
            program.dao.upsertDepartment(dpt)
            program.dao.upsertPlu(PLU(productId = 0, description = "Milk", department = 1, barcode = "111"))
            program.dao.upsertDepartmentWithSubcategories(dpt, listOf(Subcategory(departmentID = 1, description = "Dairy") to listOf(1)))
            program.dao.insertPaymentSale(PaymentSale(user = "Anna", type = PaymentMethod.Cash, amount = BigDecimal("4.00"), createdAt = now))
            program.dao.insertPriceLookupSales(listOf(PriceLookupSale(0, "Milk", "111", "Food", "Dairy", "Anna", BigDecimal.ONE,
                BigDecimal("4.00"), VatCategory.VAT_13, MyDataCategories.category1_1, VatExemptionCategory.NoVatExemption, false, false, 7, now)))
            BackupManager().exportBackup(dir.path)
            program.rows()
        }
        // The directory also holds the home folder "a", so single keeps only the name NRS_BACKUP_
        // followed by a four-digit group and five two-digit groups.
        val file = dir.listFiles()!!.single { it.name.matches(Regex("NRS_BACKUP_\\d{4}(_\\d\\d){5}\\.json")) }
        // A separate home "b" gives a fresh, empty database, so every row found after the import
        // comes from the file.
        TestProgram(File(dir, "b")).use { program ->
            BackupManager().importBackup(file.path)
            assertEquals(exported, program.rows())
        }
    }

    @Test
    fun `a blank backup file is refused with its message`() = runBlocking {
        // One space and a newline: the file exists but holds no JSON.
        val blank = File(dir, "blank.json").apply { writeText(" \n") }
        TestProgram(File(dir, "c")).use { program ->
            BackupManager().importBackup(blank.path)
            assertEquals(getString(Res.string.invalidImportFormat), program.snackbar())
            // The refused file must leave the catalogue untouched.
            assertEquals(emptyList(), program.dao.exportDepartments())
        }
    }
}
