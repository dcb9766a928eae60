package com.branotro.nrskmp.calc

import java.awt.KeyboardFocusManager
import java.awt.Toolkit
import java.awt.event.KeyEvent

/** The on-screen keypad: each key goes to the focused amount field. */
interface Keypad {
    fun onDigit(digit: Int)
    fun onDecimalPoint()
    fun onBackspace()
}

/** Types the keypad's keys into the window's focused field as key events. */
class DesktopKeypad : Keypad {
    private fun type(char: Char, code: Int) {
        val owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().focusOwner ?: return
        val now = System.currentTimeMillis()
        // Queued, not dispatched at once: a key pressed from within Compose's own event handling
        // (the held backspace) would otherwise reenter it.
        val queue = Toolkit.getDefaultToolkit().systemEventQueue
        queue.postEvent(KeyEvent(owner, KeyEvent.KEY_PRESSED, now, 0, code, char))
        queue.postEvent(KeyEvent(owner, KeyEvent.KEY_TYPED, now, 0, KeyEvent.VK_UNDEFINED, char))
        queue.postEvent(KeyEvent(owner, KeyEvent.KEY_RELEASED, now, 0, code, char))
    }

    override fun onDigit(digit: Int) = type('0' + digit, KeyEvent.VK_0 + digit)
    override fun onDecimalPoint() = type('.', KeyEvent.VK_PERIOD)
    override fun onBackspace() = type('\b', KeyEvent.VK_BACK_SPACE)
}
