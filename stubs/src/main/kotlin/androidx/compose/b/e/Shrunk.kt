// Shrunk names of Compose Foundation lazy lists (androidx.compose.foundation.lazy) that the
// shipped build's shrinker gave; each hands on to the served library. Only the members and call
// shapes the project's files use.
package androidx.compose.b.e

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState

/** LazyListState. */
typealias A = LazyListState

/** LazyItemScope. */
typealias c_2 = LazyItemScope
