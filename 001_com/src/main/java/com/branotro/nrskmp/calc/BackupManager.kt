/*
 * Exports and imports JSON backups of the data held by an injected LicenceManager. Export writes
 * the repository's full JSON dump to a timestamped file in the given directory. Import reads a
 * file, shows a snackbar and stops on blank text or unparseable JSON, and otherwise passes the
 * decoded top-level map to the manager.
 */
package com.branotro.nrskmp.calc

import app.resources.Res
import app.resources.invalidImportFormat
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.encoding.json
import com.branotro.nrskmp.encoding.formatFileName
import java.io.File
import java.io.FileOutputStream
import kotlinx.serialization.json.JsonElement
import org.jetbrains.compose.resources.getString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BackupManager : KoinComponent {

    private val database: LicenceManager by inject()

    suspend fun exportBackup(directory: String) {
        val currentTime = database.session.run {
            // Uses the synchronized epoch and falls back to the local epoch only when the
            // synchronized one is null.
            synchronizedEpoch ?: localEpoch
        }
        val file = File(directory, "NRS_BACKUP_%s.json".format(currentTime.formatFileName()))
        // FileOutputStream truncates any existing file, so a second export with the same formatted
        // time overwrites the first.
        FileOutputStream(file).use {
            it.write(database.repository.exportAllToJson().toByteArray())
        }
    }

    suspend fun importBackup(path: String) {
        val text = File(path).readText()
        if (text.isBlank()) {
            database.showSnackbar {
                it.showSnackbar(getString(Res.string.invalidImportFormat))
            }
            return
        }
        val backup = runCatching {
            // Only the top level is typed; each value stays a raw JsonElement, and any decoding
            // failure becomes null instead of throwing.
            json.decodeFromString<HashMap<String, JsonElement>>(
                text,
            )
        }.getOrNull()
        if (backup == null) {
            database.showSnackbar {
                it.showSnackbar("Invalid Json")
            }
            return
        }
        database.importBackup(
            import = backup,
        )
    }

}
