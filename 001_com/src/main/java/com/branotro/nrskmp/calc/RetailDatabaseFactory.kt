/*
 * Builds the Room RetailDatabase on the bundled SQLite driver, stored as NrsRetail.db in the
 * platform data directory, which it creates first if absent.
 */
package com.branotro.nrskmp.calc

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.branotro.nrskmp.core.database.RetailDatabase
import java.io.File

class RetailDatabaseFactory {

    fun createDatabase(): RetailDatabase {
        val dataDirectory = getDataDirectory()
        // mkdirs also creates missing parents, and its result is not checked.
        if (!dataDirectory.exists())
            dataDirectory.mkdirs()
        val dbFile = File(dataDirectory, "NrsRetail.db").absolutePath
        return Room.databaseBuilder<RetailDatabase>(
            name = dbFile,
        )
        .setDriver(BundledSQLiteDriver())
        .build()
    }
}
