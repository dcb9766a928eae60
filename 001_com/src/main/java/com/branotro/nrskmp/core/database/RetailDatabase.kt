/*
 * Declares a Room database over the DPT, PLU, Subcategory, PaymentSale and PriceLookupSale
 * entities at schema version 1, applies Converters to their fields, and exposes one PosDao
 * accessor for queries.
 */
package com.branotro.nrskmp.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.branotro.nrskmp.core.models.dataClasses.DPT
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.dataClasses.PaymentSale
import com.branotro.nrskmp.core.models.dataClasses.PriceLookupSale
import com.branotro.nrskmp.core.models.dataClasses.Subcategory

@Database(
    entities = [
        DPT::class,
        PLU::class,
        Subcategory::class,
        PaymentSale::class,
        PriceLookupSale::class,
    ], version = 1
)
@TypeConverters(Converters::class)
abstract class RetailDatabase : RoomDatabase() {
    abstract fun getRetailDao(): PosDao
}
