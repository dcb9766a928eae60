/*
 * Updates a stored PaymentSale in place by key. All five columns are set from the entity,
 * converted the same way as on insert, and the row is chosen by `id`.
 */
package com.branotro.nrskmp.core.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.branotro.nrskmp.core.models.dataClasses.PaymentSale

internal class PaymentSaleUpdateAdapter(private val __db: RetailDatabase) :
  EntityDeleteOrUpdateAdapter<PaymentSale>() {
  protected override fun createQuery(): String =
      "UPDATE `PaymentSale` SET `id` = ?,`user` = ?,`type` = ?,`amount` = ?,`createdAt` = ? WHERE `id` = ?"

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
    // The WHERE placeholder reads entity.id just like placeholder 1, so a row keeps its key: id 9
    // updates only the row whose `id` is 9.
    statement.bindLong(6, entity.id.toLong())
  }
}
