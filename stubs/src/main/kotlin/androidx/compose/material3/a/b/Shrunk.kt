// Shrunk names of Material 3 adaptive layout (androidx.compose.material3.adaptive.layout) that the
// shipped build's shrinker gave; each hands on to the served library. Only the members and call
// shapes the project's files use.
@file:OptIn(ExperimentalMaterial3AdaptiveApi::class)

package androidx.compose.material3.a.b

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
