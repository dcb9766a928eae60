package com.branotro.nrskmp.core.models.sealedClasses

/**
 * The cash register's state. Idle until the register first answers; after that EmptyResponse
 * (no status flag set) or the status flag that is set.
 */
sealed interface UiState {
    data object Idle : UiState
    data object EmptyResponse : UiState
    data object FlagBit0 : UiState
    data object FlagBit3 : UiState
    data object FlagBit5 : UiState
}
