/*
 * Inserts PaymentSale records. Five placeholders take id, user, type as enum text, amount as
 * decimal text and createdAt as a Long, with SQL NULL wherever a converter returns null.
 */
package com.branotro.nrskmp.core.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.branotro.nrskmp.core.models.dataClasses.PaymentSale

internal class PaymentSaleInsertAdapter(private val __db: RetailDatabase) :
  EntityInsertAdapter<PaymentSale>() {
  /**
   * nullif(?, 0) turns an id of 0 into NULL, e.g. 0 → NULL and 12 → 12. OR ABORT makes a
   * constraint conflict fail the statement.
   */
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `PaymentSale` (`id`,`user`,`type`,`amount`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PaymentSale) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.user)
    val _tmp = __db.enumToString(entity.type)
    statement.bindText(3, _tmp)
    val _tmp_1 = __db.converters().bigDecimalToString(entity.amount)
    if (_tmp_1 == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmp_1)
    }
    val _tmp_2 = __db.converters().instantToLong(entity.createdAt)
    if (_tmp_2 == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmp_2)
    }
  }
}
