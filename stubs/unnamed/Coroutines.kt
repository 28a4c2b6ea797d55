// Stand-in for the missing part of the coroutine library that the Kotlin fragments call.
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/** A continuation. */
interface CoroutineContinuation

/** Base of the suspend lambdas: holds the arity and the completion to resume when done. */
abstract class SuspendLambdaBase(
    @JvmField val arity: Int,
    @JvmField val completion: CoroutineContinuation?
) : CoroutineContinuation {
    abstract fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation
    abstract fun invokeSuspend(result: Any?): Any?
}

object SuspendSignal {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object ResultUtils {
    /** Throws the exception held by a failed result's failure marker; any other value passes. */
    fun throwOnFailure(result: Any?) {
        Result.success(result).exceptionOrNull()?.let { throw it }
    }
}

object Failures {
    fun illegalState(message: String): Nothing = error(message)
}

/** A coroutine scope. */
interface Scope {
    fun getContext(): CoroutineContext
}

object ContinuationUtils {
    /** No dispatcher intercepts here, so the continuation itself is returned. */
    fun intercepted(continuation: CoroutineContinuation) = continuation
}

object ContextUtils {
    fun combine(scopeContext: CoroutineContext, added: CoroutineContext, isNew: Boolean) = scopeContext + added
}

object ContinuationInterceptors {
    @JvmField val KEY = ContinuationInterceptor.Key
}

object DefaultDispatchers {
    /** A dispatcher that hands every continuation on unchanged. */
    @JvmField val DEFAULT: CoroutineContext =
        object : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
            override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation
        }
}

/** Waits for one result: COROUTINE_SUSPENDED until resumed; a cancelled waiter throws its cause. */
class CancellableWaiter(@JvmField val mode: Int, @JvmField val delegate: CoroutineContinuation) {
    private var result: Any? = SuspendSignal.COROUTINE_SUSPENDED
    private var cause: Throwable? = null

    fun initCancellability() {}

    fun invokeOnCancellation(handler: CapturingCallback) {}

    fun resumeWith(value: Any?) {
        result = value
    }

    fun cancel(cause: CancellationException) {
        this.cause = cause
    }

    fun getResult(): Any? {
        cause?.let { throw it }
        return result
    }
}
