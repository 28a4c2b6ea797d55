// Stand-in for the missing part of the coroutine library's flows and channels that the Kotlin fragments call.
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

/** A flow. */
interface ln {
    fun collect(collector: FlowSink, continuation: CoroutineContinuation): Any?
}

interface fg0 : ln

interface FlowSink

interface FlowTransformer {
    val transform: Function3<Any?, Any?, Any?, Any?>
    val upstream: ln
}

class Holder {
    @JvmField var value: Any? = null
}

class ForwardingCollector(@JvmField val caseId: Int) : FlowSink {
    @JvmField var latest: Holder? = null
    @JvmField var scope: Scope? = null
    @JvmField var transformer: FlowTransformer? = null
    @JvmField var downstream: FlowSink? = null
}

class MultiCaseCollector(@JvmField val caseId: Int) : FlowSink {
    @JvmField var handler: Any? = null
    @JvmField var scope: Scope? = null
}

class x9(@JvmField val caseId: Int) : FlowSink {
    @JvmField var e: Any? = null
}

interface ChannelFlowConfig {
    val context: CoroutineContext
    val capacity: Int
    val onBufferOverflow: Any?
}

class FlowProducerLambda(
    @JvmField val config: ChannelFlowConfig,
    @JvmField val completion: CoroutineContinuation?,
    @JvmField val caseId: Int
)

class ProducerCoroutine(@JvmField val context: CoroutineContext, @JvmField val active: Boolean) {
    @JvmField var channel: SimpleChannel? = null

    /** Nothing is dispatched here, so the producer is not run. */
    fun start(mode: Int, receiver: ProducerCoroutine, block: FlowProducerLambda) {}
}

object FlowEmitter {
    /** Nothing is dispatched here, so nothing is emitted. */
    fun emitAll(collector: FlowSink, producer: ProducerCoroutine, consume: Boolean, continuation: CoroutineContinuation): Any? = Unit
}

object Helpers {
    fun createChannel(capacity: Int, onBufferOverflow: Any?, flags: Int) = SimpleChannel(capacity)

    /** Nothing is laid out or drawn here. */
    fun invalidate(node: ListeningNode) {}
}

interface ReceivingChannel {
    fun cancel(cause: CancellationException?)
}

/** A channel that nothing sends to: an open one keeps its reader waiting, a cancelled one ends it. */
class SimpleChannel(@JvmField val capacity: Int) : ReceivingChannel {
    @JvmField var cancelled = false

    override fun cancel(cause: CancellationException?) {
        cancelled = true
    }

    fun iterator() = ChannelCursor(this)
}

class ChannelCursor(@JvmField val channel: SimpleChannel) {
    fun hasNext(continuation: CoroutineContinuation): Any? =
        if (channel.cancelled) false else SuspendSignal.COROUTINE_SUSPENDED

    fun next(): Nothing = throw NoSuchElementException("channel is empty")
}

object ApplyScheduler {
    @JvmField val pending = AtomicBoolean()
}

object GlobalState {
    @JvmField val lock = Any()
    @JvmField val current = AtomicReference<Any?>()

    /** Nothing is recomposed here. */
    fun applyChanges() {}
}

interface StateRecord {
    val changes: Changes?

    interface Changes {
        fun hasChanges(): Boolean
    }
}
