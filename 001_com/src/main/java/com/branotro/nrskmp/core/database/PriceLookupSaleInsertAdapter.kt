/*
 * Records one PriceLookupSale row per entity with a fifteen-column INSERT OR ABORT, and bind
 * follows the column order. It stores names and categories as text, quantity and price as decimal
 * text, the three enum fields as text, flags as 1 or 0 and createdAt as a Long.
 */
package com.branotro.nrskmp.core.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.branotro.nrskmp.core.models.dataClasses.PriceLookupSale

internal class PriceLookupSaleInsertAdapter(private val __db: RetailDatabase) :
  EntityInsertAdapter<PriceLookupSale>() {
  /**
   * nullif(?, 0) turns an id of 0 into NULL, while OR ABORT fails the statement on any constraint
   * conflict.
   */
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `PriceLookupSale` (`id`,`name`,`barcode`,`mainCategory`,`subCategory`,`userName`,`quantity`,`price`,`vatCategory`,`categoryType`,`vatException`,`subjectToTax`,`isReturn`,`receiptNumber`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PriceLookupSale) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.name)
    // barcode and subCategory are optional and become SQL NULL when absent, while mainCategory and
    // userName are bound directly.
    val _tmpBarcode = entity.barcode
    if (_tmpBarcode == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpBarcode)
    }
    statement.bindText(4, entity.mainCategory)
    val _tmpSubCategory = entity.subCategory
    if (_tmpSubCategory == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpSubCategory)
    }
    statement.bindText(6, entity.userName)
    // A null result from the decimal converter is stored as SQL NULL for both quantity and price.
    val _tmp = __db.converters().bigDecimalToString(entity.quantity)
    if (_tmp == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmp)
    }
    val _tmp_1 = __db.converters().bigDecimalToString(entity.price)
    if (_tmp_1 == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmp_1)
    }
    val _tmp_2 = __db.enumToString(entity.vatCategory)
    statement.bindText(9, _tmp_2)
    val _tmp_3 = __db.enumToString(entity.categoryType)
    statement.bindText(10, _tmp_3)
    val _tmp_4 = __db.enumToString(entity.vatException)
    statement.bindText(11, _tmp_4)
    val _tmp_5 = if (entity.subjectToTax) 1L else 0L
    statement.bindLong(12, _tmp_5)
    val _tmp_6 = if (entity.isReturn) 1L else 0L
    statement.bindLong(13, _tmp_6)
    // receiptNumber is optional and widened to Long when present, e.g. 42 → 42L and null → SQL
    // NULL.
    val _tmpReceiptNumber = entity.receiptNumber
    if (_tmpReceiptNumber == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpReceiptNumber.toLong())
    }
    // createdAt goes through the Instant converter, and a null result is stored as SQL NULL.
    val _tmp_7 = __db.converters().instantToLong(entity.createdAt)
    if (_tmp_7 == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmp_7)
    }
  }
}
