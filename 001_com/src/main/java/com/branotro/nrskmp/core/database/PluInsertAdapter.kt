/*
 * Inserts PLU entities with a thirteen-column INSERT, and bind walks the placeholders in column
 * order. It stores productId as `id`, booleans as 1 or 0, decimal fields as text and the stock
 * mode as enum text.
 */
package com.branotro.nrskmp.core.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.branotro.nrskmp.core.models.dataClasses.PLU

internal class PluInsertAdapter(private val __db: RetailDatabase) : EntityInsertAdapter<PLU>() {
  /**
   * nullif(?, 0) sends a productId of 0 as NULL, e.g. 0 → NULL and 15 → 15.
   */
  protected override fun createQuery(): String =
      "INSERT INTO `PLU` (`id`,`description`,`department`,`subcategory`,`price`,`maxPrice`,`favorite`,`openPrice`,`available`,`barcode`,`stockMode`,`stock`,`weightedItem`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PLU) {
    statement.bindLong(1, entity.productId.toLong())
    statement.bindText(2, entity.description)
    statement.bindLong(3, entity.department.toLong())
    // Subcategory is optional: a null stays SQL NULL, and otherwise the value is widened to Long.
    // Department has no such branch and is always bound.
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
    // weightedItem is stored as 1 or 0, which the paging sources read back as nonzero meaning
    // true.
    val _tmp_7 = if (entity.weightedItem) 1L else 0L
    statement.bindLong(13, _tmp_7)
  }
}
