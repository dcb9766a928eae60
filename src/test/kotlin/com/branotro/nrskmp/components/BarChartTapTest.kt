package com.branotro.nrskmp.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.unit.Density
import org.jetbrains.skia.Bitmap
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class BarChartTapTest {
    // The drill-down: a tap runs the onClick of the bar drawn under it, and a tap beside it none.
    @Test
    fun tapOnADrawnBarRunsItsOnClick() {
        val clicked = mutableListOf<String>()
        val bars = listOf("a", "b").map { Charts.Bar(it, 10f, Color.Red) { clicked += it } }
        val scene = ImageComposeScene(240, 200, Density(1f)) { BarChart(bars) }
        var time = 0L
        repeat(70) { scene.render(time); time += 100_000_000L }
        val pixels = Bitmap.makeFromImage(scene.render(time))
        var taps = 0
        for (x in 0 until 240) {
            val alpha = pixels.getColor(x, 40) ushr 24
            if (alpha in 1..254) continue
            clicked.clear()
            scene.sendPointerEvent(PointerEventType.Press, Offset(x + 0.5f, 40f))
            scene.sendPointerEvent(PointerEventType.Release, Offset(x + 0.5f, 40f))
            scene.render(time); time += 500_000_000L
            assertEquals(alpha == 255, clicked.size == 1, "x = $x, clicked $clicked")
            taps += clicked.size
        }
        scene.close()
        assertTrue(taps > 60)
    }

    // Renders past the 1 s entry animation and returns the last frame.
    private fun ImageComposeScene.settled(): Bitmap {
        repeat(70) { render(it * 100_000_000L) }
        return Bitmap.makeFromImage(render(7_000_000_000L))
    }

    // The first move enters the chart, the second one, to a new position, is the hover.
    private fun ImageComposeScene.hover(at: Offset) = listOf(at + Offset(1f, 0f), at).forEach {
        sendPointerEvent(PointerEventType.Move, it)
        render(8_000_000_000L)
    }

    private fun Bitmap.where(test: (Color) -> Boolean) = (0 until width).flatMap { x ->
        (0 until height).filter { y -> test(Color(getColor(x, y))) }.map { y -> Offset(x + 0.5f, y + 0.5f) }
    }

    private fun List<Offset>.center() = Offset(map { it.x }.average().toFloat(), map { it.y }.average().toFloat())

    // Where two series meet at one x, each point keeps its series' color: blue is the higher one.
    @Test
    fun multiPointChartDrawsEachPointInItsSeriesColor() {
        val series = listOf(Color.Red to 1f, Color.Blue to 10f).map { (color, value) ->
            Charts.MultiPointBar(List(3) { Charts.PointBar(null, value) }, Color.Gray, color)
        }
        val scene = ImageComposeScene(300, 300, Density(1f)) { MultiPointChart(series) }
        val pixels = scene.settled()
        scene.close()
        assertTrue(pixels.where { it == Color.Blue }.center().y < pixels.where { it == Color.Red }.center().y)
    }

    // Hovering the two clickable points of one series selects each by its own index.
    @Test
    fun multiPointHoverSelectsEachPointByItsIndex() {
        val selected = mutableStateOf<Int?>(null)
        val series = listOf(Charts.MultiPointBar(List(2) { Charts.PointBar(null, 0f) {} }, Color.Gray, Color.Gray))
        val scene = ImageComposeScene(300, 100, Density(1f)) {
            Box(Modifier.fillMaxSize().pointerInput(Unit, MultiPointHoverHandler(series, 1f, 50f, 40f, 100f, 0f, selected)))
        }
        scene.render()
        val seen = listOf(100f, 200f).map { x -> scene.hover(Offset(x, 50f)); selected.value }
        scene.close()
        assertEquals(listOf<Int?>(0, 1), seen)
    }

    // At density 2 a hover 60 px (30 dp) below a clickable point, within the tap's 48 dp, selects
    // it, and the selected point is drawn larger.
    @Test
    fun pointChartHoverReachesAsFarAsItsTap() {
        val scene = ImageComposeScene(300, 400, Density(2f)) {
            PointChart(listOf(Charts.PointBar(null, 5f) {}), pointColor = Color.Blue,
                highlightColor = Color.Green)
        }
        val point = scene.settled().where { it == Color.Green }
        scene.hover(point.center() + Offset(0f, 60f))
        val hovered = Bitmap.makeFromImage(scene.render(8_000_000_000L)).where { it == Color.Green }
        scene.close()
        assertTrue(hovered.size > point.size, "${point.size} -> ${hovered.size}")
    }

    // Hovering the first bar of the second group selects that bar alone, drawn flat in its color;
    // the last bar of the first group keeps its gradient.
    @Test
    fun multiBarHoverSelectsOnlyTheHoveredBar() {
        val colors = listOf(Color.Red, Color.Green, Color.Blue, Color.Yellow, Color.Cyan, Color.Magenta)
        val groups = colors.chunked(3).map { c -> Charts.MultiBar(null, c.map { Charts.Bar(null, 10f, it) {} }) }
        val scene = ImageComposeScene(400, 300, Density(1f)) { MultiBarChart(groups) }
        val before = scene.settled()
        scene.hover(before.where { it.alpha == 1f && it.red > 0.5f && it.red == it.green && it.blue == 0f }.center())
        val after = Bitmap.makeFromImage(scene.render(8_000_000_000L))
        scene.close()
        assertTrue(after.where { it == Color.Yellow }.size > before.where { it == Color.Yellow }.size)
        assertEquals(before.where { it == Color.Blue }.size, after.where { it == Color.Blue }.size)
    }
}
