// Shrunk names of Compose UI text (androidx.compose.ui.text) that the shipped build's shrinker
// gave; each hands on to the served library. Only the members and call shapes the project's
// files use.
package androidx.compose.d.x

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/** TextStyle.copy(fontFamily, fontSize), every other field kept. */
fun TextStyle.a(fontFamily: FontFamily?, fontSize: TextUnit): TextStyle =
    copy(fontFamily = fontFamily, fontSize = fontSize)
