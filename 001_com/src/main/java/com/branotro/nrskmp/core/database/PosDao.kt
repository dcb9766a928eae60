/*
 * Room DAO for a point-of-sale catalogue of departments (DPT), PLU items and subcategories, plus
 * recorded payment and PLU sales. Screens read through Flow queries and paging sources, which
 * re-emit when their tables change, and change rows through suspend writes. Default methods group
 * several of these calls into one transaction: one reconciles a department's subcategories and PLU
 * assignments, and the others clear, export or bulk-load every table.
 */
package com.branotro.nrskmp.core.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.branotro.nrskmp.core.models.dataClasses.DPT
import com.branotro.nrskmp.core.models.dataClasses.MainCategoryWithSubcategories
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.dataClasses.PaymentSale
import com.branotro.nrskmp.core.models.dataClasses.PluWithDepartment
import com.branotro.nrskmp.core.models.dataClasses.PluWithSubCategories
import com.branotro.nrskmp.core.models.dataClasses.PriceLookupSale
import com.branotro.nrskmp.core.models.dataClasses.Subcategory
import com.branotro.nrskmp.encoding.json
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.encodeToJsonElement

@Dao
interface PosDao {
    @Upsert
    suspend fun upsertDepartment(department: DPT): Long

    @Delete
    suspend fun deleteDepartment(department: DPT)

    /**
     * Runs as a transaction so every query Room issues to build each MainCategoryWithSubcategories
     * reads the same database state.
     */
    @Transaction
    @Query("SELECT * FROM DPT")
    fun observeDepartmentTree(): Flow<List<MainCategoryWithSubcategories>>

    /**
     * The INNER JOIN leaves out any PLU whose department id has no DPT row; dptAvailable and
     * vatRate come from the department, not the PLU.
     */
    @Query("""
    SELECT
        p.id,
        p.description,
        p.department,
        p.subcategory,
        p.price,
        p.maxPrice,
        p.favorite,
        p.openPrice,
        p.available,
        d.available AS dptAvailable,
        d.vatRate AS vatRate,
        p.barcode,
        p.weightedItem
    FROM PLU p
    INNER JOIN DPT d ON d.id = p.department
    WHERE p.department = :dptId
""")
    fun observePlusByDepartment(dptId: Int): Flow<List<PluWithDepartment>>

    @Query("UPDATE plu SET favorite = :favorite WHERE id = :id")
    suspend fun setPluFavorite(id: Int, favorite: Boolean)

    @Query("UPDATE plu SET subcategory = :subcategory WHERE id = :id")
    suspend fun setPluSubcategory(id: Int, subcategory: Int)

    @Query("UPDATE plu SET subcategory = NULL WHERE id = :id")
    suspend fun clearPluSubcategory(id: Int)


    @Upsert
    suspend fun upsertPlu(plu: PLU)

    @Delete
    suspend fun deletePlu(plu: PLU)

    /**
     * A non-null search overrides both other filters and is matched with LIKE, so the caller
     * supplies any % wildcards. Otherwise department 0 selects favourites instead of a department,
     * and a null subcategory matches any. Example: search null, department 0, subcategory 5 gives
     * favourite PLUs in subcategory 5.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM PLU 
        WHERE
        CASE
            WHEN :search IS NOT NULL THEN description LIKE :search OR barcode LIKE :search
            ELSE
                CASE
                    WHEN :department = 0 THEN favorite = true
                    ELSE department = :department
                END AND
                CASE
                    when :subcategory IS NULL THEN true
                    ELSE subcategory = :subcategory
                END
        END
        """
    )
    fun filterPluPagingSource(
        search: String?,
        department: Int,
        subcategory: Int?,
    ): PagingSource<Int, PluWithSubCategories>

    /**
     * Same match as the search branch of filterPluPagingSource but with no fallback; SQLite LIKE
     * ignores ASCII case by default.
     */
    @Transaction
    @Query("SELECT * FROM PLU WHERE description LIKE :search OR barcode LIKE :search")
    fun searchPluPagingSource(search: String): PagingSource<Int, PluWithSubCategories>

    /**
     * Null when no PLU has this exact barcode; if several do, Room returns the first row.
     */
    @Transaction
    @Query("SELECT * FROM PLU WHERE barcode = :barcode")
    suspend fun getPluByBarcode(barcode: String): PluWithSubCategories?

    @Query("SELECT MAX(id) FROM PLU")
    fun observeMaxPluId(): Flow<Int?>

    /**
     * MAX over an empty table yields NULL, hence the nullable Int.
     */
    @Query("SELECT MAX(id) FROM DPT")
    fun observeMaxDepartmentId(): Flow<Int?>

    @Query("SELECT * FROM PLU WHERE subcategory = :subcategory")
    suspend fun getPlusBySubcategory(subcategory: Int): List<PLU>

    @Insert
    suspend fun insertPaymentSale(paymentSale: PaymentSale)

    @Insert
    suspend fun insertPriceLookupSales(priceLookupSales: List<PriceLookupSale>)

    /**
     * BETWEEN includes both ends, so a sale created exactly at from or to is returned.
     */
    @Query("SELECT * FROM paymentsale WHERE createdAt BETWEEN :from AND :to")
    fun observePaymentSalesBetween(from: Instant, to: Instant): Flow<List<PaymentSale>>

    @Query("SELECT * FROM pricelookupsale WHERE createdAt BETWEEN :from AND :to")
    fun observePriceLookupSalesBetween(from: Instant, to: Instant): Flow<List<PriceLookupSale>>

    /**
     * On insert the returned value is the new row id, which upsertDepartmentWithSubcategories uses
     * for new subcategories.
     */
    @Upsert
    suspend fun upsertSubcategory(subcategory: Subcategory): Long

    @Delete
    suspend fun deleteSubcategory(subcategory: Subcategory)

    @Query("SELECT * FROM Subcategory WHERE departmentID = :dptId")
    suspend fun getSubcategoriesByDepartment(dptId: Int): List<Subcategory>

    @Query("SELECT * FROM DPT")
    suspend fun getAllDepartments(): List<DPT>

    /**
     * Each pair holds a subcategory and the PLU ids it should contain. Example: the department has
     * subcategories 3 and 4, and the call passes (3, [10, 11]) and (0, [12]). Subcategory 3 is
     * upserted, its current PLUs are cleared and PLUs 10 and 11 are set to it. The new one is
     * inserted, say as 7, and gets PLU 12. Then 4 is deleted.
     */
    @Transaction
    suspend fun upsertDepartmentWithSubcategories(
        department: DPT,
        subcategories: List<Pair<Subcategory, List<Int>>>
    ) {
        upsertDepartment(department)
        // Uses the id already on the department, not the upsert's return value.
        val dptId = department.id
        val current = getSubcategoriesByDepartment(dptId)

        val submitted = subcategories.map { it.first.id }
        // Only existing subcategories whose id is missing from the submitted ones are removed.
        val removed = current.filter { it.id !in submitted }

        subcategories.forEach { (sub, skuIds) ->
            // A renamed subcategory keeps its id
            if (sub.id != 0) upsertSubcategory(sub)
            // A new subcategory (id 0) takes the id returned by the upsert
            val subId = if (sub.id != 0) sub.id else upsertSubcategory(sub).toInt()

            // Clearing first means PLUs dropped from the list lose the subcategory. A PLU listed
            // under two subcategories ends with the one processed last.
            val previouslyAssigned = getPlusBySubcategory(subId)
            previouslyAssigned.forEach { clearPluSubcategory(it.productId) }

            skuIds.forEach { pluId -> setPluSubcategory(pluId, subId) }
        }

        // Deletion runs after all reassignments.
        removed.forEach { deleteSubcategory(it) }
    }

    //import export etc.

    @Upsert
    suspend fun upsertDepartments(departments: List<DPT>)

    /**
     * The bulk upserts below are used by replaceAllData.
     */
    @Upsert
    suspend fun upsertPlus(plus: List<PLU>)

    @Upsert
    suspend fun upsertSubcategories(subcategories: List<Subcategory>)

    @Upsert
    suspend fun upsertPaymentSales(paymentSales: List<PaymentSale>)

    @Query("SELECT * FROM DPT")
    suspend fun exportDepartments(): List<DPT>

    @Query("SELECT * FROM PLU")
    suspend fun exportPlus(): List<PLU>

    @Query("SELECT * FROM Subcategory")
    suspend fun exportSubcategories(): List<Subcategory>

    @Query("SELECT * FROM PaymentSale")
    suspend fun exportPaymentSales(): List<PaymentSale>

    @Query("SELECT * FROM PriceLookupSale")
    suspend fun exportPriceLookupSales(): List<PriceLookupSale>

    @Query("DELETE FROM DPT")
    suspend fun clearDepartments()

    @Query("DELETE FROM PLU")
    suspend fun clearPlus()

    @Query("DELETE FROM Subcategory")
    suspend fun clearSubcategories()

    @Query("DELETE FROM PaymentSale")
    suspend fun clearPaymentSales()

    @Query("DELETE FROM PriceLookupSale")
    suspend fun clearPriceLookupSales()

    /**
     * PLU rows go first, since they refer to subcategory and department ids. Inside the
     * transaction, a failure part way rolls back every delete.
     */
    @Transaction
    suspend fun clearAll() {
        clearPlus()
        clearSubcategories()
        clearDepartments()
        clearPaymentSales()
        clearPriceLookupSales()
    }

    /**
     * The transaction makes all five reads see one database state.
     */
    @Transaction
    suspend fun exportAllToJson(): String {
        val map = hashMapOf(
            "departments" to json.encodeToJsonElement(exportDepartments()),
            "priceLookups" to json.encodeToJsonElement(exportPlus()),
            "subcategories" to json.encodeToJsonElement(exportSubcategories()),
            "paymentSales" to json.encodeToJsonElement(exportPaymentSales()),
            "priceLookupSales" to json.encodeToJsonElement(exportPriceLookupSales()),
        )
        // Any encoding failure gives an empty string instead of throwing. Key order in the output
        // follows the HashMap and is not fixed.
        return try {
            json.encodeToString(map)
        } catch (_: Throwable) {
            ""
        }
    }

    /**
     * Rows are merged, not replaced: existing rows absent from the lists stay. Departments and
     * subcategories are written before the PLUs that refer to them.
     */
    @Transaction
    suspend fun replaceAllData(
        departments: List<DPT>,
        plus: List<PLU>,
        subcategories: List<Subcategory>,
        paymentSales: List<PaymentSale>,
        priceLookupSales: List<PriceLookupSale>
    ) {
        upsertDepartments(departments)
        upsertSubcategories(subcategories)
        upsertPlus(plus)
        upsertPaymentSales(paymentSales)
        // A plain insert: with Room's default conflict strategy, a duplicate primary key throws
        // and rolls back the whole transaction.
        insertPriceLookupSales(priceLookupSales)
    }
}
