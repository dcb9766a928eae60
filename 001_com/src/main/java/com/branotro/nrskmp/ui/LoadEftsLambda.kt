/*
 * Holds a snapshot list of EFT records, so any CashDrawerManager passed in later loads EFTs into
 * that same list.
 */
package com.branotro.nrskmp.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.branotro.nrskmp.core.models.dataClasses.EFT
import com.branotro.nrskmp.drawer.CashDrawerManager

internal class LoadEftsLambda(private val eftList: SnapshotStateList<EFT>) :
    suspend (CashDrawerManager) -> Unit {
    override suspend fun invoke(drawer: CashDrawerManager) {
        drawer.loadEfts(eftList)
    }
}
