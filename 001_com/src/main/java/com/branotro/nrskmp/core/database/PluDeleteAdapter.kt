/*
 * Deletes PLU rows by key. The entity's productId field is bound as the `id` column, the same
 * field the insert and update adapters write into `id`.
 */
package com.branotro.nrskmp.core.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.branotro.nrskmp.core.models.dataClasses.PLU

internal class PluDeleteAdapter : EntityDeleteOrUpdateAdapter<PLU>() {
  protected override fun createQuery(): String = "DELETE FROM `PLU` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: PLU) {
    statement.bindLong(1, entity.productId.toLong())
  }
}
