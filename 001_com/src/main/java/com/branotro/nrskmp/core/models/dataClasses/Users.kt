/*
 * Holds one user's name, password and per-feature access flags, serializable with
 * kotlinx.serialization.
 */
package com.branotro.nrskmp.core.models.dataClasses

import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
data class Users(
    @PrimaryKey val id: Int,
    val name: String = "",
    val password: String = "",
    val accessToZReport: Boolean = false,
    val accessToProgramming: Boolean = false,
    val accessToXReport: Boolean = false,
    val accessToRefund: Boolean = false,
    val accessToDiscount: Boolean = false,
    val accessToGlobalAccess: Boolean = false
)
