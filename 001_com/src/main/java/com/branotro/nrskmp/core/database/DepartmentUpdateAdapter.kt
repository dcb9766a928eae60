/*
 * Rewrites a whole DPT row found by its key. The UPDATE sets all ten columns and then filters on
 * `id`, so bind fills eleven placeholders: the first ten in column order and the last as the WHERE
 * key.
 */
package com.branotro.nrskmp.core.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.branotro.nrskmp.core.models.dataClasses.DPT

internal class DepartmentUpdateAdapter(private val __db: RetailDatabase) :
  EntityDeleteOrUpdateAdapter<DPT>() {
  protected override fun createQuery(): String =
      "UPDATE `DPT` SET `id` = ?,`description` = ?,`vatRate` = ?,`price` = ?,`maxPrice` = ?,`available` = ?,`closeReceipt` = ?,`categoryType` = ?,`vatException` = ?,`subjectToTax` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DPT) {
    // Placeholders 1 and 11 both take the entity's id, so the key is rewritten to itself. For
    // example, id 4 yields SET `id` = 4 ... WHERE `id` = 4, and no row with another key is
    // touched.
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.description)
    val _tmp = __db.enumToString(entity.vatRate)
    statement.bindText(3, _tmp)
    val _tmp_1 = __db.converters().bigDecimalToString(entity.price)
    if (_tmp_1 == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmp_1)
    }
    val _tmp_2 = __db.converters().bigDecimalToString(entity.maxPrice)
    if (_tmp_2 == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmp_2)
    }
    val _tmp_3 = if (entity.available) 1L else 0L
    statement.bindLong(6, _tmp_3)
    val _tmp_4 = if (entity.closeReceipt) 1L else 0L
    statement.bindLong(7, _tmp_4)
    val _tmp_5 = __db.enumToString(entity.categoryType)
    statement.bindText(8, _tmp_5)
    val _tmp_6 = __db.enumToString(entity.vatException)
    statement.bindText(9, _tmp_6)
    val _tmp_7 = if (entity.subjectToTax) 1L else 0L
    statement.bindLong(10, _tmp_7)
    statement.bindLong(11, entity.id.toLong())
  }
}
