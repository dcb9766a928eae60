/*
 * Implements PosDao over RetailDatabase's SQLite connection. Each method either runs SQL through
 * the queryList and execute helpers or hands an entity to a Room insert, update, delete or upsert
 * adapter. Rows become entities through the positional readers such as toDpt and toPlu, and the
 * shared Converters instance handles BigDecimal and Instant columns. Relations, such as a PLU's
 * department or a department's subcategories, are filled in a second pass: the caller puts the
 * keys in a LongSparseArray, fetchRelation loads the matching rows with one IN query, and the
 * caller reads them back by key. Suspending calls go through the read and write wrappers,
 * observers go through createFlow, and the interface's multi-step default methods run inside one
 * transaction.
 */
package com.branotro.nrskmp.core.database

import androidx.collection.LongSparseArray
import androidx.paging.PagingSource
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.branotro.nrskmp.core.models.dataClasses.DPT
import com.branotro.nrskmp.core.models.dataClasses.MainCategoryWithSubcategories
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.dataClasses.PaymentSale
import com.branotro.nrskmp.core.models.dataClasses.PluWithDepartment
import com.branotro.nrskmp.core.models.dataClasses.PluWithSubCategories
import com.branotro.nrskmp.core.models.dataClasses.PriceLookupSale
import com.branotro.nrskmp.core.models.dataClasses.Subcategory
import com.branotro.nrskmp.core.models.enumClasses.StockMode
import java.math.BigDecimal
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow

/**
 * One Converters instance is shared by the row readers, bindRange and converters(), so every call
 * sees the same converter object.
 */
private val __converters: Converters = Converters()

internal fun RetailDatabase.converters(): Converters = __converters

internal fun RetailDatabase.asRoomDatabase(): RoomDatabase = this

/**
 * Enums are stored by their name, so after a constant is renamed, rows written under the old name
 * no longer read back; stringToStockMode is the reverse step for StockMode.
 */
internal fun RetailDatabase.enumToString(_enum: Enum<*>): String = _enum.name

/** Throws IllegalArgumentException for a name the enum does not have. */
internal fun RetailDatabase.stringToStockMode(_value: String): StockMode = StockMode.valueOf(_value)

/**
 * The columns are listed in the order toDpt reads them by index. populateDepartments parses its
 * rows with toDpt, so this list and that reader must change together.
 */
private const val DPT_COLUMNS: String =
    "`id`,`description`,`vatRate`,`price`,`maxPrice`,`available`,`closeReceipt`,`categoryType`,`vatException`,`subjectToTax`"

/** Fills each key of [_map] with its DPT row; a key with no row keeps null. */
internal fun RetailDatabase.populateDepartments(_connection: SQLiteConnection, _map: LongSparseArray<DPT?>) {
    // Column 0 is the id key; each row found replaces the null placeholder the caller put under
    // that id.
    fetchRelation(_connection, _map, "SELECT $DPT_COLUMNS FROM `DPT` WHERE `id` IN (", 0) { _map.put(it.getLong(0), it.toDpt()) }
}

internal fun RetailDatabase.populateSubcategories(_connection: SQLiteConnection, _map: LongSparseArray<Subcategory?>) {
    fetchRelation(_connection, _map, "SELECT `id`,`departmentID`,`description` FROM `Subcategory` WHERE `id` IN (", 0) {
        _map.put(it.getLong(0), it.toSubcategory())
    }
}

/** The subcategories of each department key in [_map]. */
private fun fetchSubcategoriesByDepartment(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<Subcategory>>) {
    // Column 1 is departmentID. Each row is appended to the list the caller put under its
    // department, so every key must be pre-filled with a list, or the ?. call drops its rows.
    fetchRelation(_connection, _map, "SELECT `id`,`departmentID`,`description` FROM `Subcategory` WHERE `departmentID` IN (", 1) {
        _map.get(it.getLong(1))?.add(it.toSubcategory())
    }
}

/**
 * Runs [_prefix] with one placeholder per key of [_map] and hands each row to [_onRow]. More keys
 * than SQLite binds at once are fetched in parts.
 */
private fun <V> fetchRelation(
    _connection: SQLiteConnection,
    _map: LongSparseArray<V>,
    _prefix: String,
    _keyColumn: Int,
    _onRow: (SQLiteStatement) -> Unit,
) {
    // With no keys, no statement is prepared and the map is left untouched.
    if (_map.isEmpty()) return
    // Above 999 keys the map is cut into smaller maps and this function runs again on each one, so
    // every statement built below has at most 999 placeholders.
    if (_map.size() > 999) {
        recursiveFetchLongSparseArray(_map, false) { _tmpMap -> fetchRelation(_connection, _tmpMap, _prefix, _keyColumn, _onRow) }
        return
    }
    // For three keys the SQL becomes the prefix followed by ?,?,? and the closing parenthesis.
    val _stringBuilder = StringBuilder(_prefix)
    appendPlaceholders(_stringBuilder, _map.size())
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    try {
        for (i in 0 until _map.size()) {
            // Placeholders are 1-based, so the key at index i binds to parameter i + 1.
            _stmt.bindLong(i + 1, _map.keyAt(i))
        }
        while (_stmt.step()) {
            // Rows whose key column is not a key of the map are skipped before _onRow sees them.
            if (_map.containsKey(_stmt.getLong(_keyColumn))) _onRow(_stmt)
        }
    } finally {
        // The statement is closed in finally, so it is released even when a row reader throws.
        _stmt.close()
    }
}

/**
 * Reads a text column through the converter. A NULL column, or text the converter turns into null,
 * throws IllegalStateException because the entity field is non-null.
 */
private fun SQLiteStatement.decimal(_index: Int): BigDecimal =
    __converters.stringToBigDecimal(if (isNull(_index)) null else getText(_index))
        ?: error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")

/**
 * Applies the same rule to Instant columns stored as Long.
 */
private fun SQLiteStatement.instant(_index: Int): Instant =
    __converters.longToInstant(if (isNull(_index)) null else getLong(_index))
        ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")

private fun SQLiteStatement.textOrNull(_index: Int): String? = if (isNull(_index)) null else getText(_index)

/**
 * Reads a nullable integer column; the stored Long is narrowed to Int with toInt.
 */
private fun SQLiteStatement.intOrNull(_index: Int): Int? = if (isNull(_index)) null else getLong(_index).toInt()

/** The readers below take the columns in table order, as `SELECT *` and the relation queries give them. */
private fun SQLiteStatement.toDpt(): DPT = DPT(
    getLong(0).toInt(), getText(1), enumValueOf(getText(2)), decimal(3), decimal(4), getBoolean(5),
    getBoolean(6), enumValueOf(getText(7)), enumValueOf(getText(8)), getBoolean(9),
)

private fun SQLiteStatement.toPlu(): PLU = PLU(
    getLong(0).toInt(), getText(1), getLong(2).toInt(), intOrNull(3), decimal(4), decimal(5), getBoolean(6),
    getBoolean(7), getBoolean(8), getText(9), enumValueOf(getText(10)), decimal(11), getBoolean(12),
)

private fun SQLiteStatement.toSubcategory(): Subcategory = Subcategory(getLong(0).toInt(), getLong(1).toInt(), getText(2))

private fun SQLiteStatement.toPaymentSale(): PaymentSale =
    PaymentSale(getLong(0), getText(1), enumValueOf(getText(2)), decimal(3), instant(4))

/**
 * Indexes 2, 4 and 13 are the nullable columns. Each enumValueOf throws IllegalArgumentException
 * for a stored name that no constant has.
 */
private fun SQLiteStatement.toPriceLookupSale(): PriceLookupSale = PriceLookupSale(
    getLong(0), getText(1), textOrNull(2), getText(3), textOrNull(4), getText(5), decimal(6), decimal(7),
    enumValueOf(getText(8)), enumValueOf(getText(9)), enumValueOf(getText(10)), getBoolean(11), getBoolean(12),
    intOrNull(13), instant(14),
)

/**
 * Prepares _sql, lets _bind set its parameters, then steps through every row and maps it with
 * _row. An empty result gives an empty list, and the statement is closed even when binding or
 * mapping throws.
 */
private fun <T> SQLiteConnection.queryList(_sql: String, _bind: (SQLiteStatement) -> Unit = {}, _row: (SQLiteStatement) -> T): List<T> {
    val _stmt: SQLiteStatement = prepare(_sql)
    try {
        _bind(_stmt)
        val _result: MutableList<T> = mutableListOf()
        while (_stmt.step()) _result.add(_row(_stmt))
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Runs a statement only for its effect: one step with nothing read back, then close. The UPDATE
 * and DELETE methods below use it.
 */
private fun SQLiteConnection.execute(_sql: String, _bind: (SQLiteStatement) -> Unit = {}) {
    val _stmt: SQLiteStatement = prepare(_sql)
    try {
        _bind(_stmt)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}

/** PosDao on [__db], in the form Room generates for it, written out by hand (the build runs no Room compiler). */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
class PosDao_Impl(private val __db: RetailDatabase) : PosDao {
    /**
     * An upsert adapter tries the insert first; on a unique-constraint conflict it runs the update
     * instead, and upsertAndReturnId then returns -1 rather than a rowid.
     */
    private val __upsertAdapterOfDPT = EntityUpsertAdapter(DepartmentInsertAdapter(__db), DepartmentUpdateAdapter(__db))
    private val __deleteAdapterOfDPT = DepartmentDeleteAdapter()
    private val __upsertAdapterOfPLU = EntityUpsertAdapter(PluInsertAdapter(__db), PluUpdateAdapter(__db))
    private val __deleteAdapterOfPLU = PluDeleteAdapter()
    private val __upsertAdapterOfSubcategory = EntityUpsertAdapter(SubcategoryInsertAdapter(), SubcategoryUpdateAdapter())
    private val __deleteAdapterOfSubcategory = SubcategoryDeleteAdapter()
    private val __insertAdapterOfPaymentSale = PaymentSaleInsertAdapter(__db)
    /**
     * PaymentSale's upsert pairs its own insert adapter, separate from the plain one that
     * insertPaymentSale uses.
     */
    private val __upsertAdapterOfPaymentSale = EntityUpsertAdapter(PaymentSaleUpsertInsertAdapter(__db), PaymentSaleUpdateAdapter(__db))
    private val __insertAdapterOfPriceLookupSale = PriceLookupSaleInsertAdapter(__db)

    /**
     * Writes run on a writable connection inside a transaction, so a throw in _block rolls back
     * everything the block wrote.
     */
    private suspend fun <R> write(_block: (SQLiteConnection) -> R): R = performSuspending(__db, false, true, _block)

    /**
     * Reads take a read-only connection, and no transaction is opened around _block.
     */
    private suspend fun <R> read(_block: (SQLiteConnection) -> R): R = performSuspending(__db, true, false, _block)

    /**
     * Returns the new rowid after an insert, or -1 when an existing row was updated.
     */
    override suspend fun upsertDepartment(department: DPT): Long = write { __upsertAdapterOfDPT.upsertAndReturnId(it, department) }

    /**
     * handle returns a row count; the trailing Unit makes the block return Unit instead.
     */
    override suspend fun deleteDepartment(department: DPT) = write { __deleteAdapterOfDPT.handle(it, department); Unit }

    /**
     * The block runs in a transaction, so the DPT and Subcategory queries see one state; it runs
     * again whenever either table changes.
     */
    override fun observeDepartmentTree(): Flow<List<MainCategoryWithSubcategories>> =
        createFlow(__db, true, arrayOf("Subcategory", "DPT")) { _connection ->
            val _departments = _connection.queryList("SELECT * FROM DPT") { it.toDpt() }
            val _collection = LongSparseArray<MutableList<Subcategory>>()
            // Every department gets an empty list first, because fetchSubcategoriesByDepartment
            // only appends to lists already present. Example: departments 1 and 2, with one
            // subcategory under 1, give [1: [that one], 2: []].
            _departments.forEach { _collection.put(it.id.toLong(), mutableListOf()) }
            fetchSubcategoriesByDepartment(_connection, _collection)
            _departments.map { MainCategoryWithSubcategories(it, _collection.get(it.id.toLong()).orEmpty()) }
        }

    override fun observePlusByDepartment(dptId: Int): Flow<List<PluWithDepartment>> {
        val _sql = """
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
    WHERE p.department = ?
"""
        // The query runs again when PLU or DPT change. The INNER JOIN leaves out PLUs that have no
        // matching DPT row, and columns 9 and 10 come from that DPT row.
        return createFlow(__db, false, arrayOf("PLU", "DPT")) { _connection ->
            _connection.queryList(_sql, { it.bindLong(1, dptId.toLong()) }) {
                PluWithDepartment(
                    it.getLong(0).toInt(), it.getText(1), it.intOrNull(2), it.intOrNull(3), it.decimal(4), it.decimal(5),
                    it.getBoolean(6), it.getBoolean(7), it.getBoolean(8), it.getBoolean(9), enumValueOf(it.getText(10)),
                    it.getText(11), it.getBoolean(12),
                )
            }
        }
    }

    override suspend fun setPluFavorite(id: Int, favorite: Boolean) = write {
        // The boolean is bound as 1 or 0. An id with no row updates nothing and raises no error.
        it.execute("UPDATE plu SET favorite = ? WHERE id = ?") { _stmt ->
            _stmt.bindLong(1, if (favorite) 1L else 0L)
            _stmt.bindLong(2, id.toLong())
        }
    }

    override suspend fun setPluSubcategory(id: Int, subcategory: Int) = write {
        it.execute("UPDATE plu SET subcategory = ? WHERE id = ?") { _stmt ->
            _stmt.bindLong(1, subcategory.toLong())
            _stmt.bindLong(2, id.toLong())
        }
    }

    override suspend fun clearPluSubcategory(id: Int) = write {
        // Putting NULL in the column means getPlusBySubcategory no longer returns this PLU for any
        // subcategory.
        it.execute("UPDATE plu SET subcategory = NULL WHERE id = ?") { _stmt -> _stmt.bindLong(1, id.toLong()) }
    }

    override suspend fun upsertPlu(plu: PLU) = write { __upsertAdapterOfPLU.upsert(it, plu) }

    override suspend fun deletePlu(plu: PLU) = write { __deleteAdapterOfPLU.handle(it, plu); Unit }

    override fun filterPluPagingSource(search: String?, department: Int, subcategory: Int?): PagingSource<Int, PluWithSubCategories> {
        // When a search is given, only description or barcode LIKE search counts, and the other
        // filters are ignored. Without a search, department 0 means favourites only and any other
        // value means that department; a null subcategory adds no condition. Example: search null,
        // department 4, subcategory 7 gives department = 4 AND subcategory = 7.
        val _sql = """
        SELECT * FROM PLU 
        WHERE
        CASE
            WHEN ? IS NOT NULL THEN description LIKE ? OR barcode LIKE ?
            ELSE
                CASE
                    WHEN ? = 0 THEN favorite = true
                    ELSE department = ?
                END AND
                CASE
                    when ? IS NULL THEN true
                    ELSE subcategory = ?
                END
        END
        """
        val _rawQuery = RoomRawQuery(_sql) { _stmt ->
            for (_argIndex in 1..3) if (search == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, search)
            for (_argIndex in 4..5) _stmt.bindLong(_argIndex, department.toLong())
            for (_argIndex in 6..7) if (subcategory == null) _stmt.bindNull(_argIndex) else _stmt.bindLong(_argIndex, subcategory.toLong())
        }
        // The source is invalidated when Subcategory, DPT or PLU change.
        return PluPagingSource(_rawQuery, __db, __db, arrayOf("Subcategory", "DPT", "PLU"))
    }

    override fun searchPluPagingSource(search: String): PagingSource<Int, PluWithSubCategories> {
        // search is bound as given, so any % or _ wildcards must already be in it; without them,
        // LIKE matches only the whole text, ignoring ASCII case.
        val _rawQuery = RoomRawQuery("SELECT * FROM PLU WHERE description LIKE ? OR barcode LIKE ?") { _stmt ->
            _stmt.bindText(1, search)
            _stmt.bindText(2, search)
        }
        return PluWithSubPagingSource(_rawQuery, __db, __db, arrayOf("Subcategory", "DPT", "PLU"))
    }

    /**
     * The call is read-only but runs in one transaction, so the PLU, its department and its
     * subcategory come from the same state.
     */
    override suspend fun getPluByBarcode(barcode: String): PluWithSubCategories? = performSuspending(__db, true, true) { _connection ->
        val _plu = _connection.queryList("SELECT * FROM PLU WHERE barcode = ?", { it.bindText(1, barcode) }) { it.toPlu() }
            .firstOrNull() ?: return@performSuspending null
        // The maps start with null placeholders for the wanted ids, and the populate calls replace
        // them with rows. With no subcategory, the second map stays empty and no query runs for
        // it.
        val _departments = LongSparseArray<DPT?>().apply { put(_plu.department.toLong(), null) }
        val _subcategories = LongSparseArray<Subcategory?>()
        _plu.subcategory?.let { _subcategories.put(it.toLong(), null) }
        __db.populateDepartments(_connection, _departments)
        __db.populateSubcategories(_connection, _subcategories)
        // A PLU whose department row is missing throws, while a missing subcategory row only gives
        // null.
        val _mainCategory = _departments.get(_plu.department.toLong())
            ?: error("Relationship item 'mainCategory' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'department' and entityColumn named 'id'.")
        PluWithSubCategories(_plu, _mainCategory, _plu.subcategory?.let { _subcategories.get(it.toLong()) })
    }

    override fun observeMaxPluId(): Flow<Int?> = createFlow(__db, false, arrayOf("PLU")) { _connection ->
        _connection.queryList("SELECT MAX(id) FROM PLU") { it.intOrNull(0) }.firstOrNull()
    }

    override fun observeMaxDepartmentId(): Flow<Int?> = createFlow(__db, false, arrayOf("DPT")) { _connection ->
        _connection.queryList("SELECT MAX(id) FROM DPT") { it.intOrNull(0) }.firstOrNull()
    }

    override suspend fun getPlusBySubcategory(subcategory: Int): List<PLU> = read {
        // subcategory = ? never matches rows whose subcategory is NULL.
        it.queryList("SELECT * FROM PLU WHERE subcategory = ?", { _stmt -> _stmt.bindLong(1, subcategory.toLong()) }) { _stmt -> _stmt.toPlu() }
    }

    override suspend fun insertPaymentSale(paymentSale: PaymentSale) = write { __insertAdapterOfPaymentSale.insert(it, paymentSale) }

    override suspend fun insertPriceLookupSales(priceLookupSales: List<PriceLookupSale>) =
        write { __insertAdapterOfPriceLookupSale.insert(it, priceLookupSales) }

    private fun bindRange(_stmt: SQLiteStatement, from: Instant, to: Instant) {
        // Both bounds pass through the shared converter, and !! throws if it gives null. The
        // queries use BETWEEN, which includes both ends, so a from later than to matches nothing.
        _stmt.bindLong(1, __converters.instantToLong(from)!!)
        _stmt.bindLong(2, __converters.instantToLong(to)!!)
    }

    override fun observePaymentSalesBetween(from: Instant, to: Instant): Flow<List<PaymentSale>> =
        createFlow(__db, false, arrayOf("PaymentSale")) { _connection ->
            _connection.queryList("SELECT * FROM paymentsale WHERE createdAt BETWEEN ? AND ?", { bindRange(it, from, to) }) { it.toPaymentSale() }
        }

    override fun observePriceLookupSalesBetween(from: Instant, to: Instant): Flow<List<PriceLookupSale>> =
        createFlow(__db, false, arrayOf("PriceLookupSale")) { _connection ->
            _connection.queryList("SELECT * FROM pricelookupsale WHERE createdAt BETWEEN ? AND ?", { bindRange(it, from, to) }) {
                it.toPriceLookupSale()
            }
        }

    override suspend fun upsertSubcategory(subcategory: Subcategory): Long =
        write { __upsertAdapterOfSubcategory.upsertAndReturnId(it, subcategory) }

    override suspend fun deleteSubcategory(subcategory: Subcategory) = write { __deleteAdapterOfSubcategory.handle(it, subcategory); Unit }

    override suspend fun getSubcategoriesByDepartment(dptId: Int): List<Subcategory> = read {
        it.queryList("SELECT * FROM Subcategory WHERE departmentID = ?", { _stmt -> _stmt.bindLong(1, dptId.toLong()) }) { _stmt ->
            _stmt.toSubcategory()
        }
    }

    override suspend fun getAllDepartments(): List<DPT> = read { it.queryList("SELECT * FROM DPT") { _stmt -> _stmt.toDpt() } }

    /**
     * Runs the interface's default body inside one transaction, so all its writes commit together
     * or not at all.
     */
    override suspend fun upsertDepartmentWithSubcategories(department: DPT, subcategories: List<Pair<Subcategory, List<Int>>>) =
        performInTransactionSuspending(__db) { super.upsertDepartmentWithSubcategories(department, subcategories) }

    override suspend fun upsertDepartments(departments: List<DPT>) = write { __upsertAdapterOfDPT.upsert(it, departments) }

    override suspend fun upsertPlus(plus: List<PLU>) = write { __upsertAdapterOfPLU.upsert(it, plus) }

    override suspend fun upsertSubcategories(subcategories: List<Subcategory>) = write { __upsertAdapterOfSubcategory.upsert(it, subcategories) }

    override suspend fun upsertPaymentSales(paymentSales: List<PaymentSale>) = write { __upsertAdapterOfPaymentSale.upsert(it, paymentSales) }

    /**
     * Runs the same query as getAllDepartments.
     */
    override suspend fun exportDepartments(): List<DPT> = getAllDepartments()

    override suspend fun exportPlus(): List<PLU> = read { it.queryList("SELECT * FROM PLU") { _stmt -> _stmt.toPlu() } }

    override suspend fun exportSubcategories(): List<Subcategory> = read { it.queryList("SELECT * FROM Subcategory") { _stmt -> _stmt.toSubcategory() } }

    override suspend fun exportPaymentSales(): List<PaymentSale> = read { it.queryList("SELECT * FROM PaymentSale") { _stmt -> _stmt.toPaymentSale() } }

    override suspend fun exportPriceLookupSales(): List<PriceLookupSale> =
        read { it.queryList("SELECT * FROM PriceLookupSale") { _stmt -> _stmt.toPriceLookupSale() } }

    /**
     * Each clear deletes every row of one table, in its own transaction.
     */
    override suspend fun clearDepartments() = write { it.execute("DELETE FROM DPT") }

    override suspend fun clearPlus() = write { it.execute("DELETE FROM PLU") }

    override suspend fun clearSubcategories() = write { it.execute("DELETE FROM Subcategory") }

    override suspend fun clearPaymentSales() = write { it.execute("DELETE FROM PaymentSale") }

    override suspend fun clearPriceLookupSales() = write { it.execute("DELETE FROM PriceLookupSale") }

    /**
     * Wraps the interface's default body in one transaction, as upsertDepartmentWithSubcategories
     * does.
     */
    override suspend fun clearAll() = performInTransactionSuspending(__db) { super.clearAll() }

    /**
     * The transaction makes every read the default body makes see one state.
     */
    override suspend fun exportAllToJson(): String = performInTransactionSuspending(__db) { super.exportAllToJson() }

    /**
     * The default body handles all five lists inside one transaction; if it throws, nothing it
     * wrote stays.
     */
    override suspend fun replaceAllData(
        departments: List<DPT>,
        plus: List<PLU>,
        subcategories: List<Subcategory>,
        paymentSales: List<PaymentSale>,
        priceLookupSales: List<PriceLookupSale>,
    ) = performInTransactionSuspending(__db) {
        super.replaceAllData(departments, plus, subcategories, paymentSales, priceLookupSales)
    }
}
