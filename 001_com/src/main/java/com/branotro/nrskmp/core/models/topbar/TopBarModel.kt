package com.branotro.nrskmp.core.models.topbar

import com.branotro.nrskmp.core.models.sealedClasses.UiText

/** What the top bar shows for a destination: its title and whether it offers back. */
data class TopBarModel(val title: UiText?, val isBackEnabled: Boolean)
