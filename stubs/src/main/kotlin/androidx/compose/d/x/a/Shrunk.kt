// Shrunk names of Compose UI text fonts (androidx.compose.ui.text.font) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.d.x.a

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** FontStyle.Normal. */
fun FontStyle.Companion.b(): FontStyle = FontStyle.Normal

/** FontWeight.Normal. */
fun FontWeight.Companion.d(): FontWeight = FontWeight.Normal
/** FontWeight.SemiBold. */
fun FontWeight.Companion.f(): FontWeight = FontWeight.SemiBold

/** FontWeight.Bold. */
fun FontWeight.Companion.g(): FontWeight = FontWeight.Bold
