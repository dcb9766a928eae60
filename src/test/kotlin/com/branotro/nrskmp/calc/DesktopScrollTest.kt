/*
 * Checks that desktopVerticalScroll keeps scrolling after a drag is released, by driving an
 * off-screen ImageComposeScene with hand-made pointer events and frame times.
 */
package com.branotro.nrskmp.calc

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.test.Test
import kotlin.test.assertTrue

class DesktopScrollTest {
    // The department form's drag: a steady drag and release keeps the content moving as a fling.
    @Test
    fun aReleasedDragFlings() {
        val state = ScrollState(0)
        // At density 1, dp equal pixels, so 5000 px of content sit inside a 400 px viewport and
        // there is room to scroll.
        val scene = ImageComposeScene(100, 400, Density(1f)) {
            Column(Modifier.size(100.dp, 400.dp).desktopVerticalScroll(state)) { Spacer(Modifier.height(5000.dp)) }
        }
        var time = 0L
        // The drag starts 10 px above the bottom edge and moves up 20 px on each of 15 frames, 300
        // px in all, ending at y 90.
        var y = 390f
        scene.sendPointerEvent(PointerEventType.Press, Offset(50f, y))
        repeat(15) {
            y -= 20f
            scene.sendPointerEvent(PointerEventType.Move, Offset(50f, y))
            // Frame times are in nanoseconds: each 16_000_000 step is one 16 ms frame.
            scene.render(time); time += 16_000_000L
            Thread.sleep(16)
        }
        scene.sendPointerEvent(PointerEventType.Release, Offset(50f, y))
        scene.render(time)
        val released = state.value
        repeat(30) { time += 16_000_000L; scene.render(time) }
        scene.close()
        // Thirty more 16 ms frames, about 480 ms, must carry the content more than 5 px past its
        // position at release.
        assertTrue(state.value > released + 5, "released at $released, now ${state.value}")
    }
}
