/*
 * Gives a chart a sideways-scrolling area and a scrollbar along its bottom edge. The caller owns
 * the ScrollState, which both the scroll modifier and the scrollbar adapter share, so either one
 * moves the other.
 */
package com.branotro.nrskmp.layout

import androidx.compose.foundation.HorizontalScrollbar
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The horizontally scrolling frame of a chart, with a scrollbar along its bottom edge. */
@Composable
fun ChartContainer(modifier: Modifier = Modifier, scrollState: ScrollState, content: @Composable BoxScope.() -> Unit) {
    Box(modifier.fillMaxSize()) {
        // Only the height is fixed, so the width follows the content and can grow past the
        // viewport; that is what makes it scroll.
        Box(Modifier.fillMaxHeight().horizontalScroll(scrollState), content = content)
        // Drawn after the content, so the scrollbar lies on top of it.
        HorizontalScrollbar(rememberScrollbarAdapter(scrollState), Modifier.align(Alignment.BottomStart).fillMaxWidth())
    }
}
