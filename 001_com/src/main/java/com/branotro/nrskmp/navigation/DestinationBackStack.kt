/*
 * Keeps an observable stack of destinations and derives what the shell shows from it. navigateTo,
 * the add methods and pop change the stack, and currentDestination follows each change on its own.
 * currentScreen and showBars change only when refreshState runs, so it needs to be called after
 * the stack changes.
 */
package com.branotro.nrskmp.navigation

import androidx.compose.material3.adaptive.navigation3.ListDetailSceneStrategy
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.branotro.nrskmp.calc.NavigationProvider
import com.branotro.nrskmp.core.models.sealedClasses.UiText

/**
 * Observable navigation back stack that starts with the home destination.
 *
 * [currentDestination] is the topmost entry that is not a
 * [DestinationMarker.TransientDestination].
 */
class DestinationBackStack(
    private val navigator: NavigationProvider,
) {

    private val homeDestination = Destinations.Retail

    val backStack: SnapshotStateList<Destinations> = mutableStateListOf(homeDestination)

    var showBars: Boolean by mutableStateOf(false)
        private set
    val currentDestination: Destinations  by  derivedStateOf {
        backStack.last { it !is DestinationMarker.TransientDestination }
    }

    /**
     * Set once at construction from the home entry, and afterwards only by refreshState. It needs
     * a non-transient entry with a non-null header to exist.
     */
    var currentScreen: UiText by mutableStateOf(resolveCurrentScreen())
        private set

    private fun resolveCurrentScreen(): UiText =
        backStack.last { it !is DestinationMarker.TransientDestination }
            .header!!

    fun navigateTo(destination: Destinations) {
        // A destination equal to the current one is ignored, so a repeated call pushes no
        // duplicate.
        if (destination == currentDestination) {
            return
        }
        // Opening a root clears every modal entry first. For example, a stack of X, modal M, modal
        // N becomes X, R.
        if (destination is DestinationMarker.RootDestination &&
            currentDestination !is DestinationMarker.TransientDestination
        ) {
            backStack.removeAll { it is DestinationMarker.ModalDestination }
        }
        backStack.add(destination)
    }

    fun navigate(destination: Destinations) = navigateTo(destination)

    /**
     * Pushes without the duplicate check or the modal clearing that navigateTo applies.
     */
    fun addDestination(destination: Destinations) {
        backStack.add(destination)
    }

    fun addDestinations(vararg destination: Destinations) {
        backStack.addAll(destination)
    }

    fun pop() {
        // Keeps the bottom entry, so pop never empties the stack.
        if (backStack.size <= 1) return
        backStack.removeLastOrNull()
    }

    fun refreshState(host: ListDetailSceneStrategy<Any>) {
        // With more than one horizontal partition and a root on the stack, the topmost root or
        // sheet is displayed. For example, stack X, R, D picks R with two panes and D with one
        // pane, unless D is transient.
        val destinationToDisplay =
            if (host.directive.maxHorizontalPartitions > 1 && backStack.any { it is DestinationMarker.RootDestination })
                backStack.lastOrNull {
                    it is DestinationMarker.RootDestination ||
                    it is DestinationMarker.SheetDestination
                }
            else backStack.lastOrNull { it !is DestinationMarker.TransientDestination }
        showBars = destinationToDisplay?.isBackEnabled ?: false
        // Falls back to the topmost non-transient entry's header when nothing was picked or its
        // header is null.
        currentScreen = destinationToDisplay?.header ?: resolveCurrentScreen()
    }

    // The names the shell calls these members by.
    val destinations: SnapshotStateList<Destinations> get() = backStack
    val home: Destinations get() = homeDestination
    fun navigateBack() = pop()
    /**
     * The getter of currentDestination already has the JVM name getCurrentDestination, so this
     * function takes another name to avoid a clash.
     */
    @JvmName("currentDestinationOf") fun getCurrentDestination() = currentDestination
    fun applySceneStrategy(host: ListDetailSceneStrategy<Any>) = refreshState(host)

    suspend fun initialize() {
        navigator.initialize()
    }
}
