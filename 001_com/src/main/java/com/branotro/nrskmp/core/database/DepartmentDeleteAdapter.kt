/*
 * Deletes one DPT row per entity by matching only `id`; bind widens the entity's Int id to Long
 * and ignores every other field.
 */
package com.branotro.nrskmp.core.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.branotro.nrskmp.core.models.dataClasses.DPT

internal class DepartmentDeleteAdapter : EntityDeleteOrUpdateAdapter<DPT>() {
  protected override fun createQuery(): String = "DELETE FROM `DPT` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DPT) {
    statement.bindLong(1, entity.id.toLong())
  }
}
