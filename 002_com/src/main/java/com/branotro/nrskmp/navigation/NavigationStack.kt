package com.branotro.nrskmp.navigation

import androidx.compose.material3.adaptive.navigation3.ListDetailSceneStrategy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.branotro.nrskmp.calc.NavigationProvider
import com.branotro.nrskmp.core.models.topbar.TopBarModel

class NavigationStack(private val navigator: NavigationProvider) {
    private val homeDestination: Destinations = Destinations.Retail
    private val backStack: SnapshotStateList<Destinations> = mutableStateListOf(homeDestination)

   private val canNavigateBack: MutableState<Boolean> = mutableStateOf(false)
   private val currentDestination: State<Destinations> = derivedStateOf { backStack.findLastNonTransient }
    val entries: SnapshotStateList<Destinations> get() = backStack

   /**
    * Must come after backStack, because findTopBarModel reads it. Construction throws if that
    * lookup finds no entry or a null model.
    */
   private val topBarState: MutableState<TopBarModel> =
        mutableStateOf(findTopBarModel())

    /**
     * Throws NoSuchElementException when every entry is a DestinationMarker.TransientDestination.
     */
    private val SnapshotStateList<Destinations>.findLastNonTransient: Destinations get() = last { it !is DestinationMarker.TransientDestination }

    fun isCanNavigateBack():Boolean = canNavigateBack.value
    fun getCurrentDestination(): Destinations = currentDestination.value

    private fun findTopBarModel(): TopBarModel =
        backStack.findLastNonTransient.topBarModel()!!

    fun getTopBarModel(): TopBarModel = topBarState.value
    fun navigateTo(destination: Destinations, clearStack: Boolean){
        if (destination == getCurrentDestination()) return
        // With clearStack only Retail entries survive, so afterwards the stack holds Retail entries
        // plus at most the new destination; otherwise the destination is pushed on the history.
        if (clearStack) backStack.removeAll { it != homeDestination }
        if (destination == Destinations.Retail) return
        backStack.add(destination)
    }
    fun replaceWith(destination: Destinations){
        // Removes ModalDestination entries anywhere in the stack, not only on top.
        backStack.removeAll { it is DestinationMarker.ModalDestination }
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

    // With more than one pane, a root or sheet entry on the stack takes precedence.
    fun updateState(scaffold: ListDetailSceneStrategy<Any>){
        val popUpDestination = if (!(scaffold.directive.maxHorizontalPartitions > 1)) {
            backStack.lastOrNull { it !is DestinationMarker.TransientDestination }
        } else if (backStack.none { it is DestinationMarker.RootDestination }) {
            backStack.lastOrNull { it !is DestinationMarker.TransientDestination }
        } else {
            backStack.lastOrNull { (it is DestinationMarker.RootDestination || it is DestinationMarker.SheetDestination) }
        }

        // True only for a stack of exactly [Retail, ItemDetails], which enables going back even when
        // popUpDestination does not allow it.
        val dropLast = backStack.dropLast(1) == listOf(Destinations.Retail)
        val last = backStack.lastOrNull() == Destinations.ItemDetails
        canNavigateBack.value = (popUpDestination?.canNavigateBack() ?: false) || dropLast && last
        topBarState.value = popUpDestination?.topBarModel() ?: findTopBarModel()
    }

    suspend fun initialize(){
        navigator.initialize()
    }


}

private fun Destinations.topBarModel(): TopBarModel? = header?.let { TopBarModel(it, isBackEnabled) }
private fun Destinations.canNavigateBack(): Boolean = isBackEnabled
