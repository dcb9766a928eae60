/*
 * Shows Swing open dialogs from Compose to pick a directory, or a file of the given export
 * formats, and passes the chosen absolute path or null to a callback. Both choosers set the system
 * look and feel and start in the working directory. They then hand the configured chooser to
 * ShowOpenDialog, which opens it from a LaunchedEffect.
 */
package com.branotro.nrskmp.calc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.branotro.nrskmp.core.models.common.ExportFormat
import javax.swing.JFileChooser
import javax.swing.UIManager
import javax.swing.filechooser.FileNameExtensionFilter

/**
 * One BackupManager is created when this file is first loaded and is returned on every call to
 * getBackupManager.
 */
private val backupManager = BackupManager()

fun getBackupManager(): BackupManager {
    return backupManager
}

@Composable
fun ChooseDirectory(onResult: (String?) -> Unit) {
    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName())
    val fileChooser = JFileChooser(System.getProperty("user.dir"))
    fileChooser.fileSelectionMode = JFileChooser.DIRECTORIES_ONLY
    fileChooser.isVisible = true
    ShowOpenDialog(fileChooser, onResult)
}

@Composable
fun ChooseFile(vararg allowedFormats: ExportFormat, onResult: (filePath: String?) -> Unit) {
    // Maps each format to its extension, for example Text and Csv give ["txt", "csv"], the
    // extensions the filter accepts.
    val formats by remember(allowedFormats) {
        derivedStateOf {
            allowedFormats.map { format ->
                when (format) {
                    ExportFormat.Text -> "txt"
                    ExportFormat.Csv -> "csv"
                    ExportFormat.Json -> "json"
                }
            }.toTypedArray()
        }
    }
    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName())
    val fileChooser = JFileChooser(System.getProperty("user.dir"))
    fileChooser.fileSelectionMode = JFileChooser.FILES_ONLY
    fileChooser.fileFilter = FileNameExtensionFilter("Json files", *formats)
    fileChooser.isVisible = true
    ShowOpenDialog(fileChooser, onResult)
}

@Composable
private fun ShowOpenDialog(fileChooser: JFileChooser, onResult: (String?) -> Unit) {
    // With the Unit key, the dialog opens once while this composable stays in composition, and
    // showOpenDialog blocks the effect's coroutine until it closes.
    LaunchedEffect(Unit) {
        onResult(
            runCatching {
                // Only approval yields a path. The error and unknown codes throw, and getOrNull
                // turns those throws into null, the same result as cancel.
                when (val result = fileChooser.showOpenDialog(null)) {
                    JFileChooser.APPROVE_OPTION -> fileChooser.selectedFile.absolutePath
                    JFileChooser.CANCEL_OPTION -> null
                    JFileChooser.ERROR_OPTION -> throw IllegalStateException("An error occurred while executing JFileChooser::showOpenDialog")
                    else -> throw IllegalStateException("Unknown return code '${result}' from JFileChooser::showOpenDialog")
                }
            }.getOrNull()
        )
    }
}
