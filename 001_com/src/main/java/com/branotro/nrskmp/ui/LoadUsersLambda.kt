/*
 * Holds a snapshot list of Users, so any CashDrawerManager passed in later loads users into that
 * same list.
 */
package com.branotro.nrskmp.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.drawer.CashDrawerManager

internal class LoadUsersLambda(private val users: SnapshotStateList<Users>) :
    suspend (CashDrawerManager) -> Unit {
    override suspend fun invoke(drawer: CashDrawerManager) {
        drawer.loadUsers(users)
    }
}
