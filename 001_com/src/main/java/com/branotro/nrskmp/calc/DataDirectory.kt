/*
 * Picks a per-user data directory from the lowercased os.name property, checking Windows, then
 * Unix-like names, then macOS, and throws for anything else; it only builds the path and does not
 * create it.
 */
package com.branotro.nrskmp.calc

import java.io.File
import java.util.Locale

fun getDataDirectory(): File {
    // Locale.ROOT keeps the lowercasing independent of the default locale.
    val osName = System.getProperty("os.name").lowercase(Locale.ROOT)
    return when {
        osName.contains("win") -> {
            // Windows: %AppData%\NRS\Retail\db
            File(System.getenv("AppData"), "NRS/Retail/db")
        }

        osName.contains("nix") ||
                osName.contains("nux") ||
                osName.contains("aix") -> {
            // Linux/Unix: ~/.NRS.Retail
            File(System.getProperty("user.home"), ".NRS.Retail")
        }

        osName.contains("mac") -> {
            // macOS: ~/Library/Application Support/NRS/Retail
            File(System.getProperty("user.home"), "Library/Application Support/NRS/Retail")
        }

        else -> {
            throw IllegalStateException("Unsupported operating system")
        }
    }
}
