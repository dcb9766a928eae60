package com.branotro.nrskmp.navigation

/**
 * Marker interfaces used to classify navigation destinations.
 *
 * - [ModalDestination]: removed from the back stack when a [RootDestination] is opened.
 * - [TransientDestination]: never reported as the current destination.
 * - [RootDestination]: opening one clears the modal destinations from the back stack.
 * - [SheetDestination]: considered together with root destinations when
 *   [DestinationBackStack.refreshState] picks the displayed destination.
 */
sealed interface DestinationMarker {
    /**
     * A destination may implement several markers. Every check uses is, so each rule applies
     * independently.
     */
    interface ModalDestination : DestinationMarker
    interface TransientDestination : DestinationMarker
    interface RootDestination : DestinationMarker
    interface SheetDestination : DestinationMarker
}
