// Stand-in for the missing part of the UI toolkit's gesture, interaction and bring-into-view code that the Kotlin fragments call.
package unnamed

/** Rectangle compared by value. */
data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float)

interface LayoutHandle

/** Gives the bounds that its source gives. */
class BoundsProvider(
    @JvmField val owner: BringIntoViewOwner,
    @JvmField val layout: LayoutHandle,
    @JvmField val source: () -> Any?
) {
    fun invoke(): Any? = source.invoke()
}

interface BringIntoViewOwner {
    val node: Node

    interface Node {
        val viewport: Bounds
        val requestQueue: RequestQueue
        val isAnimationRunning: Boolean
        fun isInView(bounds: Bounds, viewport: Bounds): Boolean
        fun startAnimation()
    }

    class RequestQueue {
        @JvmField val requests = RequestList()
    }

    /** Growable array of requests; content may be longer than size. */
    class RequestList {
        @JvmField var content = arrayOfNulls<Any?>(16)
        @JvmField var size = 0

        fun add(index: Int, item: Any?) {
            if (size == content.size) content = content.copyOf(size * 2)
            System.arraycopy(content, index, content, index + 1, size - index)
            content[index] = item
            size++
        }
    }
}

class BringIntoViewRequest {
    lateinit var currentBounds: BoundsProvider
    lateinit var continuation: CancellableWaiter
}

/** A callback holding two captured values and the case that picks its body. */
class CapturingCallback(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val caseId: Int)

/** Last element of the progression from start to end by step. */
class IntStepRange(start: Int, end: Int, step: Int) {
    val last = IntProgression.fromClosedRange(start, end, step).last
}

interface Listener

interface ListeningNode {
    val listeners: MutableList<Listener>
}

interface SuspendAction {
    fun await(continuation: CoroutineContinuation): Any?
}

interface BooleanState {
    fun setValue(value: Boolean)
}

interface StateHolder {
    val active: BooleanState
}

/** Receiver of pointer input. */
interface InputScope

interface InteractionEvent
interface zq : InteractionEvent
interface ar : InteractionEvent

interface CleanupHandle {
    fun release()
}

interface ActionInput

interface ScopedAction {
    fun invoke(scope: Scope, input: ActionInput, continuation: CoroutineContinuation): Any?
}

interface InteractionTracker

interface GestureScope

interface GestureBlock {
    fun invoke(callback: CapturingCallback, continuation: CoroutineContinuation): Any?
}

interface GestureHandler {
    var inputScope: InputScope?
    val gestureScope: GestureScope
}

interface PressScope

interface PointerChange {
    val position: Long
}

/** A packed pointer position, compared by value. */
data class PointerOffset(val packed: Long) {
    companion object {
        fun box(packed: Long) = PointerOffset(packed)
    }
}

interface PressCallback {
    fun invoke(scope: PressScope, offset: PointerOffset, continuation: CoroutineContinuation): Any?
}
