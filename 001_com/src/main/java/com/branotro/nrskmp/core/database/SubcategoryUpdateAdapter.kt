/*
 * Overwrites a Subcategory's department link and description by key: all three columns are set and
 * the row is matched by `id`.
 */
package com.branotro.nrskmp.core.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.branotro.nrskmp.core.models.dataClasses.Subcategory

internal class SubcategoryUpdateAdapter : EntityDeleteOrUpdateAdapter<Subcategory>() {
  protected override fun createQuery(): String =
      "UPDATE `Subcategory` SET `id` = ?,`departmentID` = ?,`description` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: Subcategory) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.departmentID.toLong())
    statement.bindText(3, entity.description)
    // The WHERE key repeats the id bound first, so id 8 rewrites only row 8 and keeps its key.
    statement.bindLong(4, entity.id.toLong())
  }
}
