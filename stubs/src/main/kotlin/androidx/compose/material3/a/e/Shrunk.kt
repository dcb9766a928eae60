// Shrunk names of Material 3 adaptive navigation suite
// (androidx.compose.material3.adaptive.navigationsuite) that the shipped build's shrinker gave;
// each hands on to the served library. Only the members and call shapes the project's files use.
package androidx.compose.material3.a.e

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** NavigationSuiteScope. */
typealias s = NavigationSuiteScope

/** NavigationSuiteScope.item(selected, onClick, icon, modifier, label). */
fun NavigationSuiteScope.a(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier,
    label: @Composable () -> Unit,
) = item(selected, onClick, icon, modifier, label = label)
