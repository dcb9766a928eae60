package com.branotro.nrskmp.navigation

import androidx.compose.material3.a.d.c_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.branotro.nrskmp.calc.NavigationProvider as Gate
import com.branotro.nrskmp.core.models.topbar.TopBarModel
import androidx.compose.material3.a.b.a
import androidx.compose.material3.a.d.a

class NavigationStack(private val gate: Gate) {
    private val homeDestination: Destinations = Destinations.Home
    private val backStack: SnapshotStateList<Destinations> = mutableStateListOf(homeDestination)

   private val canNavigateBack: MutableState<Boolean> = mutableStateOf(false)
   private val currentDestination: State<Destinations> = derivedStateOf { backStack.findLastNonRoot }
    val entries: SnapshotStateList<Destinations> get() = backStack

   /**
    * Must come after backStack, because findTopBarModel reads it. Construction throws if that
    * lookup finds no entry or a null model.
    */
   private val topBarState: MutableState<TopBarModel> =
        mutableStateOf(findTopBarModel())

    /**
     * Throws NoSuchElementException when every entry is a Route.Root.
     */
    private val SnapshotStateList<Destinations>.findLastNonRoot: Destinations get() = last { it !is Route.Root }

    fun isCanNavigateBack():Boolean = canNavigateBack.value
    fun getCurrentDestination(): Destinations = currentDestination.value

    private fun findTopBarModel(): TopBarModel =
        backStack.findLastNonRoot.topBarModel()!!

    fun getTopBarModel(): TopBarModel = topBarState.value
    fun navigateTo(destination: Destinations, clearStack: Boolean){
        if (destination == getCurrentDestination()) return
        // With clearStack only Home entries survive, so afterwards the stack holds Home entries
        // plus at most the new destination; otherwise the destination is pushed on the history.
        if (clearStack) backStack.removeAll { it != homeDestination }
        if (destination == Destinations.Home) return
        backStack.add(destination)
    }
    fun replaceWith(destination: Destinations){
        // Removes Special entries anywhere in the stack, not only on top.
        backStack.removeAll { it is Route.Special }
        backStack.add(destination)
    }
    fun pushAll(vararg destinations: Destinations){
        backStack.addAll(destinations)
    }
    fun popBack(){
        // The bottom entry is never popped.
        if (backStack.size > 1){
            backStack.removeLastOrNull()
        }
    }

    // With more than one pane, a detail or modal entry on the stack takes precedence.
    fun updateState(scaffold: c_2){
        val popUpDestination = if (!(scaffold.a().a() > 1)) {
            backStack.lastOrNull { it !is Route.Root }
        } else if (backStack.none { it is Route.Detail }) {
            backStack.lastOrNull { it !is Route.Root }
        } else {
            backStack.lastOrNull { (it is Route.Detail || it is Route.Modal) }
        }

        // True only for a stack of exactly [Home, ItemDetails], which enables going back even when
        // popUpDestination does not allow it.
        val dropLast = backStack.dropLast(1) == listOf(Destinations.Home)
        val last = backStack.lastOrNull() == Destinations.ItemDetails
        canNavigateBack.value = (popUpDestination?.canNavigateBack() ?: false) || dropLast && last
        topBarState.value = popUpDestination?.topBarModel() ?: findTopBarModel()
    }

    suspend fun awaitGate(){
        gate.await()
    }


}

// The names this stack reads DestinationBackStack's parts by (the same back stack, ui.md §4.5).
private val Destinations.Companion.Home: Destinations get() = Destinations.Retail
private object Route {
    typealias Root = DestinationMarker.TransientDestination
    typealias Special = DestinationMarker.ModalDestination
    typealias Detail = DestinationMarker.RootDestination
    typealias Modal = DestinationMarker.SheetDestination
}
private fun Destinations.topBarModel(): TopBarModel? = header?.let { TopBarModel(it, isBackEnabled) }
private fun Destinations.canNavigateBack(): Boolean = isBackEnabled
private suspend fun Gate.await() = initialize()
