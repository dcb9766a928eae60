package com.branotro.nrskmp.calc

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import okio.Path.Companion.toOkioPath

class ConfigProvider {
    /** The settings file in the data directory; one DataStore per file, so Koin keeps it single. */
    fun provideDataStore(): DataStore<Preferences> =
        PreferenceDataStoreFactory.createWithPath {
            File(getDataDirectory().apply { mkdirs() }, "settings.preferences_pb").toOkioPath()
        }
}
