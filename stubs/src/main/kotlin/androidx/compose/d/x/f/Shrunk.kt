// Shrunk names of Compose UI text style (androidx.compose.ui.text.style) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.d.x.f

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** TextAlign.Center. */
fun TextAlign.Companion.d(): TextAlign = TextAlign.Center

/** TextAlign.Start. */
fun TextAlign.Companion.f(): TextAlign = TextAlign.Start

/** TextAlign.End. */
fun TextAlign.Companion.g(): TextAlign = TextAlign.End

/** TextAlign's box-impl: the value itself. */
fun TextAlign.Companion.d(align: TextAlign): TextAlign = align

/** TextOverflow.Ellipsis. */
fun TextOverflow.Companion.b(): TextOverflow = TextOverflow.Ellipsis
