package com.branotro.nrskmp.encoding

import com.branotro.nrskmp.TestProgram
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import stubs.ScaleStandIn
import kotlin.test.assertEquals

class ScaleWeightReaderTest {
    @TempDir
    lateinit var home: File

    @Test
    fun `a stable weight is read from the scale at SCALE_IP`() = runBlocking {
        val scale = ScaleStandIn().start()
        try {
            scale.setWeight(BigDecimal("1.250"), stable = false)
            TestProgram(home).use { program ->
                program.licence.saveStoredCompany("127.0.0.1")
                val weights = ScaleWeightReader(program.licence).readWeights()
                withTimeout(10_000) { weights.first { it?.isStable == false } }
                scale.setWeight(BigDecimal("1.234"), stable = true)
                val weight = withTimeout(10_000) { weights.first { it?.isStable == true } }
                assertEquals(BigDecimal("1.234"), weight!!.quantity)
            }
        } finally {
            scale.stop()
        }
    }
}
