/*
 * Builds paged PluWithSubCategories results by joining each PLU row with its department and, when
 * set, its subcategory. The base paging class supplies convertRows with a query cut to one page.
 * convertRows executes it read-only and makes a first pass over the rows to collect department and
 * subcategory keys. It then rewinds the statement, asks the database to load both maps, and makes
 * a second pass that assembles the items. The maps are the only data shared between passes, which
 * is why loading sits between the reset and the second loop.
 */
package com.branotro.nrskmp.core.database

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.branotro.nrskmp.core.models.dataClasses.DPT
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.dataClasses.PluWithSubCategories
import com.branotro.nrskmp.core.models.dataClasses.Subcategory
import com.branotro.nrskmp.core.models.enumClasses.StockMode

import androidx.collection.LongSparseArray

import java.math.BigDecimal

/**
 * RetailDatabase gives access to converters and relation loaders. The RoomDatabase and table names
 * go to the base class, which invalidates the source when those tables change.
 */
internal class PluWithSubPagingSource(
  query: RoomRawQuery,
  private val __db: RetailDatabase,
  database: RoomDatabase,
  tables: Array<String>,
) : LimitOffsetPagingSource<PluWithSubCategories>(query, database, *tables) {
  /**
   * The output keeps the row order of the query. An empty page yields an empty list because
   * neither loop runs its body.
   */
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
      List<PluWithSubCategories> {
    val _rawQuery: RoomRawQuery = limitOffsetQuery
    // Runs on a read-only connection outside any transaction, and the list built in the block is
    // what comes back.
    val _result: List<PluWithSubCategories> = performSuspending(__db.asRoomDatabase(), true,
        false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
      _rawQuery.getBindingFunction().invoke(_stmt)
      try {
        // Each column index is looked up by name, which throws at once if the query lacks that
        // column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfSubcategory: Int = getColumnIndexOrThrow(_stmt, "subcategory")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfMaxPrice: Int = getColumnIndexOrThrow(_stmt, "maxPrice")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfOpenPrice: Int = getColumnIndexOrThrow(_stmt, "openPrice")
        val _columnIndexOfAvailable: Int = getColumnIndexOrThrow(_stmt, "available")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfStockMode: Int = getColumnIndexOrThrow(_stmt, "stockMode")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfWeightedItem: Int = getColumnIndexOrThrow(_stmt, "weightedItem")
        val _collectionDepartment: LongSparseArray<DPT?> = LongSparseArray<DPT?>()
        val _collectionSubCategories: LongSparseArray<Subcategory?> = LongSparseArray<Subcategory?>()
        // First pass collects the relation keys, the second pass builds the rows.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfDepartment)
          // A key seen many times is stored once, since put replaces the earlier null. For
          // example, rows in departments 2, 2 and 5 leave keys 2 and 5.
          _collectionDepartment.put(_tmpKey, null)
          val _tmpKey_1: Long?
          if (_stmt.isNull(_columnIndexOfSubcategory)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfSubcategory)
          }
          // NULL subcategories contribute nothing to the lookup.
          if (_tmpKey_1 != null) {
            _collectionSubCategories.put(_tmpKey_1, null)
          }
        }
        // After reset the next step returns the page's first row again, with its limit and offset
        // bindings unchanged.
        _stmt.reset()
        // The loaders use the same connection as this query, and the second loop reads their
        // results by key.
        __db.populateDepartments(_connection, _collectionDepartment)
        __db.populateSubcategories(_connection, _collectionSubCategories)
        val _result_1: MutableList<PluWithSubCategories> = mutableListOf<PluWithSubCategories>()
        while (_stmt.step()) {
          val _item: PluWithSubCategories
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpDepartment: Int
          _tmpDepartment = _stmt.getLong(_columnIndexOfDepartment).toInt()
          val _tmpSubcategory: Int?
          if (_stmt.isNull(_columnIndexOfSubcategory)) {
            _tmpSubcategory = null
          } else {
            _tmpSubcategory = _stmt.getLong(_columnIndexOfSubcategory).toInt()
          }
          val _tmpPrice: BigDecimal?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPrice)
          }
          // The three decimal fields are stored as text and must convert to a value. NULL in the
          // column, or null from the converter, ends the page via error with an
          // IllegalStateException.
          _tmpPrice = __db.converters().stringToBigDecimal(_tmp_2)
          if (_tmpPrice == null) {
            error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
          }
          val _tmpMaxPrice: BigDecimal?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfMaxPrice)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfMaxPrice)
          }
          _tmpMaxPrice = __db.converters().stringToBigDecimal(_tmp_3)
          if (_tmpMaxPrice == null) {
            error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
          }
          val _tmpFavorite: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfFavorite).toInt()
          // Nonzero means true, so a stored 0 gives false and any other number, such as 1, gives
          // true.
          _tmpFavorite = _tmp_4 != 0
          val _tmpOpenPrice: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfOpenPrice).toInt()
          _tmpOpenPrice = _tmp_5 != 0
          val _tmpAvailable: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfAvailable).toInt()
          _tmpAvailable = _tmp_6 != 0
          val _tmpBarcode: String
          _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          val _tmpStockMode: StockMode
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfStockMode)
          _tmpStockMode = __db.stringToStockMode(_tmp_7)
          val _tmpStock: BigDecimal?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfStock)
          }
          _tmpStock = __db.converters().stringToBigDecimal(_tmp_8)
          if (_tmpStock == null) {
            error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
          }
          val _tmpWeightedItem: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfWeightedItem).toInt()
          _tmpWeightedItem = _tmp_9 != 0
          val _tmpPlu: PLU
          // These positional arguments must stay in the PLU constructor's parameter order.
          _tmpPlu = PLU(_tmp_1,_tmpDescription,_tmpDepartment,_tmpSubcategory,_tmpPrice,_tmpMaxPrice,_tmpFavorite,_tmpOpenPrice,_tmpAvailable,_tmpBarcode,_tmpStockMode,_tmpStock,_tmpWeightedItem)
          val _tmpMainCategory: DPT?
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfDepartment)
          // A department entry that is still null after loading aborts the page with the quoted
          // error, so each row needs a matching department.
          _tmpMainCategory = _collectionDepartment.get(_tmpKey_2)
          if (_tmpMainCategory == null) {
            error("Relationship item 'mainCategory' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'department' and entityColumn named 'id'.")
          }
          // Subcategory stays optional: a NULL column and an empty lookup entry both yield null,
          // and neither raises an error.
          val _tmpSubCategory: Subcategory?
          if (_stmt.isNull(_columnIndexOfSubcategory)) {
            _tmpSubCategory = null
          } else {
            val _tmpKey_3: Long
            _tmpKey_3 = _stmt.getLong(_columnIndexOfSubcategory)
            _tmpSubCategory = _collectionSubCategories.get(_tmpKey_3)
          }
          _item = PluWithSubCategories(_tmpPlu,_tmpMainCategory,_tmpSubCategory)
          _result_1.add(_item)
        }
        // This list is the block's value, and the finally block closes the statement on both
        // success and failure.
        _result_1
      } finally {
        _stmt.close()
      }
    }
    return _result
  }
}
