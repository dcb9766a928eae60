/*
 * Room query result that joins a PLU row with the department and subcategory rows its columns
 * refer to, and serializes them together.
 */
package com.branotro.nrskmp.core.models.dataClasses

import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.serialization.Serializable

/**
 * Room fills each relation by matching the PLU's column to that row's id, and leaves subCategory
 * null when no subcategory matches.
 */
@Serializable
data class PluWithSubCategories(
    @Embedded val plu: PLU,
    @Relation(
        parentColumn = "department",
        entityColumn = "id"
    )
    val mainCategory: DPT,
    @Relation(
        parentColumn = "subcategory",
        entityColumn = "id"
    )
    val subCategory: Subcategory?,
)
