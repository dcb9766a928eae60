/*
 * Tests that Compose resources load from the class path under English and Greek environments. It
 * checks strings, a plural with its quantity, the leading bytes of fonts and the PNG marker in
 * drawables. env builds each environment by briefly swapping the JVM default Locale.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import kotlinx.coroutines.test.runTest
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceEnvironment
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getFontResourceBytes
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.jupiter.api.Test
import java.util.Locale
import kotlin.test.assertEquals

class ResourcesTest {
    /**
     * getSystemResourceEnvironment reads the default Locale, so the tag's locale is set first and
     * the old default is restored once the environment is built.
     */
    private fun env(tag: String): ResourceEnvironment {
        val default = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag(tag))
        return getSystemResourceEnvironment().also { Locale.setDefault(default) }
    }
    /**
     * Both environments are built when the test instance is created, before the test body runs.
     */
    private val en = env("en-US")
    private val el = env("el-GR")

    @Test
    fun `strings, the plural, fonts and drawables are read from the class path`() = runTest {
        assertEquals("Delete", getString(en, Res.string.delete))
        assertEquals("Διαγραφή", getString(el, Res.string.delete))
        assertEquals("Description", getString(en, Res.string.description))
        assertEquals("Exit", getString(en, Res.string.menuExit))
        assertEquals("Έξοδος", getString(el, Res.string.menuExit))
        // The quantity (3 here, 1 in the Greek case) picks the plural form, and the same number
        // fills the format argument. trimEnd drops trailing whitespace before comparing.
        assertEquals("Your licence will expire in 3 days.", getPluralString(en, Res.plurals.licenseWillExpire, 3, 3).trimEnd())
        assertEquals("Η άδεια λήγει σε 1 ημέρα.", getPluralString(el, Res.plurals.licenseWillExpire, 1, 1).trimEnd())
        for (font in listOf(Res.font.play_bold, Res.font.play_regular)) {
            // Only the first four bytes of each font are compared, against a fixed signature.
            assertEquals(listOf<Byte>(0, 1, 0, 0), getFontResourceBytes(en, font).take(4))
        }
        val drawables = with(Res.drawable) {
            listOf(actionIcon, appIcon, couponIcon, fifteenthBlockIcon, headerImage, logo_dark, logo_light,
                pageIcon0, pageIcon1, pageIcon2, pageIcon3, pageIconDefault)
        }
        for (drawable in drawables) {
            // decodeToString(1, 4) decodes the bytes at indices 1 to 3, where a PNG file carries
            // the ASCII letters "PNG".
            assertEquals("PNG", getDrawableResourceBytes(en, drawable).decodeToString(1, 4))
        }
    }
}
