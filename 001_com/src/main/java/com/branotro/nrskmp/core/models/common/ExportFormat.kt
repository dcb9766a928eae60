package com.branotro.nrskmp.core.models.common

/** A file type the file chooser offers. */
enum class ExportFormat {
    Text,
    Csv,
    Json,
}
