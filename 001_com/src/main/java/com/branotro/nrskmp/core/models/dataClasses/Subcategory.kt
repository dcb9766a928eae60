/*
 * Defines a Room table of subcategories, each tied through departmentID to a DPT row, and
 * serializable with kotlinx.serialization.
 */
package com.branotro.nrskmp.core.models.dataClasses

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * Deleting a DPT that still has subcategories is refused, and a changed DPT id is carried into
 * departmentID; the departmentID index backs these checks.
 */
@Serializable
@Entity(
    indices = [Index("departmentID")],
    foreignKeys = [
        ForeignKey(
            entity = DPT::class,
            parentColumns = ["id"],
            childColumns = ["departmentID"],
            onDelete = ForeignKey.RESTRICT,
            onUpdate = ForeignKey.CASCADE
        )]
)
data class Subcategory(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val departmentID: Int,
    val description: String
)
