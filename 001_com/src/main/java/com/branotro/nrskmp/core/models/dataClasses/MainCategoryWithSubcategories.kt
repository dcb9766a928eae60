package com.branotro.nrskmp.core.models.dataClasses

import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.serialization.Serializable

/**
 * Дата-класс с отношением только для главной категории (DEPARTMENT)
 * и её дочерних подкатегорий.
 */
@Serializable
data class MainCategoryWithSubcategories(
    @Embedded
    val mainCategory: DPT,

    /**
     * Список всех подкатегорий, принадлежащих этой главной категории.
     */
    @Relation(
        parentColumn = "id",
        entityColumn = "departmentID"
    )
    val subcategories: List<Subcategory>
)
