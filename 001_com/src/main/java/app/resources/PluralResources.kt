@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.a.a.k
import org.jetbrains.a.a.m
import org.jetbrains.a.a.p
import org.jetbrains.a.a.v
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource

/**
 * Built lazily on first request, then shared by every later call.
 */
private val licenseWillExpire: Lazy<m> = lazy { createLicenseWillExpire() }

val Res.plurals.licenseWillExpire: PluralStringResource get() = app.resources.licenseWillExpire.value

private fun createLicenseWillExpire(): m {
    // One entry is qualified by "el" and "GR", the other has no qualifiers; each points at its own
    // strings file.
    val pluralsResource = m("plurals:licenseWillExpire", "licenseWillExpire", setOf(
        v(setOf(k("el"), p("GR")), "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 10L, 177L),
        v(emptySet(), "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 10L, 141L)
    ))
    return pluralsResource
}
