/*
 * Rewrites a full PLU row matched by its key. The UPDATE sets all thirteen columns from the
 * entity, converted as on insert, and the fourteenth placeholder selects the row by `id`.
 */
package com.branotro.nrskmp.core.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.branotro.nrskmp.core.models.dataClasses.PLU

internal class PluUpdateAdapter(private val __db: RetailDatabase) :
  EntityDeleteOrUpdateAdapter<PLU>() {
  /**
   * Unlike the insert, the id here is bound without nullif, so a productId of 0 targets only a row
   * whose `id` is 0.
   */
  protected override fun createQuery(): String =
      "UPDATE `PLU` SET `id` = ?,`description` = ?,`department` = ?,`subcategory` = ?,`price` = ?,`maxPrice` = ?,`favorite` = ?,`openPrice` = ?,`available` = ?,`barcode` = ?,`stockMode` = ?,`stock` = ?,`weightedItem` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: PLU) {
    statement.bindLong(1, entity.productId.toLong())
    statement.bindText(2, entity.description)
    statement.bindLong(3, entity.department.toLong())
    // A null subcategory clears the column to SQL NULL instead of keeping the old value, since
    // every column is overwritten.
    val _tmpSubcategory = entity.subcategory
    if (_tmpSubcategory == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpSubcategory.toLong())
    }
    val _tmp = __db.converters().bigDecimalToString(entity.price)
    if (_tmp == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmp)
    }
    val _tmp_1 = __db.converters().bigDecimalToString(entity.maxPrice)
    if (_tmp_1 == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmp_1)
    }
    val _tmp_2 = if (entity.favorite) 1L else 0L
    statement.bindLong(7, _tmp_2)
    val _tmp_3 = if (entity.openPrice) 1L else 0L
    statement.bindLong(8, _tmp_3)
    val _tmp_4 = if (entity.available) 1L else 0L
    statement.bindLong(9, _tmp_4)
    statement.bindText(10, entity.barcode)
    val _tmp_5 = __db.enumToString(entity.stockMode)
    statement.bindText(11, _tmp_5)
    val _tmp_6 = __db.converters().bigDecimalToString(entity.stock)
    if (_tmp_6 == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmp_6)
    }
    val _tmp_7 = if (entity.weightedItem) 1L else 0L
    statement.bindLong(13, _tmp_7)
    // The key placeholder reads productId again, so the row keeps its key; e.g. productId 21 sets
    // `id` = 21 WHERE `id` = 21.
    statement.bindLong(14, entity.productId.toLong())
  }
}
