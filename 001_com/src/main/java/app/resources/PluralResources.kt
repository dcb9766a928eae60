/*
 * Provides the licenseWillExpire plural string through Res.plurals, created lazily on first
 * access. Its two items point at .cvr files: one qualified for Greek in Greece and one with no
 * qualifiers, which serves as the fallback when the environment does not match.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource

private val licenseWillExpire: Lazy<PluralStringResource> = lazy { createLicenseWillExpire() }

/**
 * The package-qualified name points at the private lazy holder, which has the same name as this
 * extension property.
 */
val Res.plurals.licenseWillExpire: PluralStringResource get() = app.resources.licenseWillExpire.value

private fun createLicenseWillExpire(): PluralStringResource {
    val pluralsResource = PluralStringResource("plurals:licenseWillExpire", "licenseWillExpire", setOf(
        ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")), "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 10L, 177L),
        ResourceItem(emptySet(), "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 10L, 141L)
    ))
    return pluralsResource
}
