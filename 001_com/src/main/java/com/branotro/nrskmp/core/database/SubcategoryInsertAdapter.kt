/*
 * Inserts Subcategory rows with three placeholders in column order and no converters. The id goes
 * through nullif, so 0 is stored as NULL while an id such as 6 is kept.
 */
package com.branotro.nrskmp.core.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.branotro.nrskmp.core.models.dataClasses.Subcategory

internal class SubcategoryInsertAdapter : EntityInsertAdapter<Subcategory>() {
  protected override fun createQuery(): String =
      "INSERT INTO `Subcategory` (`id`,`departmentID`,`description`) VALUES (nullif(?, 0),?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: Subcategory) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.departmentID.toLong())
    statement.bindText(3, entity.description)
  }
}
