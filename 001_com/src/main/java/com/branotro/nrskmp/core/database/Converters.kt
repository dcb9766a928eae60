/*
 * Room converters store BigDecimal as its decimal text and Instant as epoch milliseconds, with
 * null passing through both ways.
 */
package com.branotro.nrskmp.core.database

import androidx.room.TypeConverter
import java.math.BigDecimal
import kotlin.time.Instant

class Converters {
    @TypeConverter
    fun bigDecimalToString(decimal: BigDecimal?): String? = decimal?.toString()

    @TypeConverter
    fun stringToBigDecimal(value: String?): BigDecimal? = value?.let(::BigDecimal)

    @TypeConverter
    fun instantToLong(instant: Instant?): Long? = instant?.toEpochMilliseconds()

    @TypeConverter
    fun longToInstant(value: Long?): Instant? = value?.let { Instant.fromEpochMilliseconds(it) }
}
