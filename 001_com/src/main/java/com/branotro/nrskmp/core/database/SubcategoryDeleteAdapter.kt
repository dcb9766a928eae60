/*
 * Deletes Subcategory rows by key only. bind places the entity's id, widened to Long, in the
 * single placeholder, and departmentID and description are never read.
 */
package com.branotro.nrskmp.core.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.branotro.nrskmp.core.models.dataClasses.Subcategory

internal class SubcategoryDeleteAdapter : EntityDeleteOrUpdateAdapter<Subcategory>() {
  protected override fun createQuery(): String = "DELETE FROM `Subcategory` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: Subcategory) {
    statement.bindLong(1, entity.id.toLong())
  }
}
