/*
 * Builds the core module first, then starts the Compose desktop application.
 */
package com.branotro.nrskmp

import androidx.compose.ui.window.application
import com.branotro.nrskmp.core.di.CoreModule

fun main() {
    CoreModule().buildCoreModule()
    application(content = MainComposables.getAppContent)
}
