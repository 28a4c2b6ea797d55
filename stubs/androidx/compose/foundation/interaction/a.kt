// Stand-in for the missing part of the UI toolkit's interaction source that the Kotlin fragments call.
package androidx.compose.foundation.interaction

import unnamed.CoroutineContinuation
import unnamed.InteractionEvent
import unnamed.ln

/** A source of interactions: a emits one, c gives the flow of them. */
interface a {
    fun a(interaction: InteractionEvent, continuation: CoroutineContinuation): Any?
    fun c(): ln
}
