/*
 * Packs eleven coroutine bodies into one suspend lambda class, chosen by a byte case number.
 * Calling invoke(p1, p2) runs create, which builds a fresh instance with the same case and
 * captured fields, sometimes storing p1 into scope0. It then runs invokeSuspend with Unit on that
 * copy. On the first call invokeSuspend does the case's work and sets invoked before the
 * suspending call, so a later resumption only checks the result and runs any trailing cleanup. The
 * fields scope0, state and block hold the captured values that each case casts to its own types,
 * and case 5 also reuses scope0 and state to keep its channel and cursor across suspensions.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * Suspend lambda that holds several bodies; [caseId] picks the one that [create] copies and
 * [invokeSuspend] runs.
 */
class MultiCaseSuspendLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
  /**
   * Chooses the body in both create and invokeSuspend. Values 0 to 9 have their own branches, and
   * any other value falls to the last branch, which create copies as case 10.
   */
  @JvmField
  val caseId: Byte

  /**
   * First captured value. For cases 1, 3, 6, 7, 8 and 9, create fills it from the invoke argument,
   * and case 5 stores its channel here while suspended.
   */
  @JvmField
  var scope0: Any? = null

  /**
   * Second captured value. Case 5 overwrites it with the channel cursor so that a resumed call can
   * continue the same loop.
   */
  @JvmField
  var state: Any? = null

  /**
   * Third captured value, passed unchanged to every copy that create makes.
   */
  @JvmField
  val block: Any?

  @JvmField
  var invoked = false

  /**
   * Used by the cases that capture all three values up front: 0, 2, 4 and the default branch.
   */
  constructor(
    owner0: Any?,
    owner1: Any?,
    block: Any?,
    completion: CoroutineContinuation?,
    caseId: Byte
  ) : super(
      arity = 2,
      completion = completion) {
    this.caseId = caseId
    this.scope0 = owner0
    this.state = owner1
    this.block = block
  }

  /**
   * Used by the cases whose scope0 comes from the invoke argument; create assigns it right after
   * construction.
   */
  constructor(owner1: Any?, block: Any?, completion: CoroutineContinuation?, caseId: Byte) : super(
      arity = 2,
      completion = completion) {
    this.caseId = caseId
    this.state = owner1
    this.block = block
  }

  /**
   * Case 5 needs only the channel in block. Its scope0 and state start null and are filled once
   * iteration begins.
   */
  constructor(block: Any?, completion: CoroutineContinuation?) : super(arity = 2, completion =
      completion) {
    this.caseId = 5
    this.block = block
  }

  /**
   * Copies the captured fields into a new instance with the given completion, so each invocation
   * has its own invoked flag and resume state. For example, case 3 with value v yields a copy
   * whose scope0 is v, while state and block are shared.
   */
  override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation = when (caseId.toInt()) {
    0 -> MultiCaseSuspendLambda(scope0, state, block, completion, 0)
    1 -> MultiCaseSuspendLambda(state, block, completion, 1).also {
        it.scope0 = value
    }
    2 -> MultiCaseSuspendLambda(scope0, state, block, completion, 2)
    3 -> MultiCaseSuspendLambda(state, block, completion, 3).also {
        it.scope0 = value
    }
    4 -> MultiCaseSuspendLambda(scope0, state, block, completion, 4)
    5 -> MultiCaseSuspendLambda(block, completion)
    6 -> MultiCaseSuspendLambda(state, block, completion, 6).also {
        it.scope0 = value
    }
    7 -> MultiCaseSuspendLambda(state, block, completion, 7).also {
        it.scope0 = value
    }
    8 -> MultiCaseSuspendLambda(state, block, completion, 8).also {
        it.scope0 = value
    }
    9 -> MultiCaseSuspendLambda(state, block, completion, 9).also {
        it.scope0 = value
    }
    else -> MultiCaseSuspendLambda(scope0, state, block, completion, 10)
  }

  /**
   * Returns COROUTINE_SUSPENDED when the inner call suspended, and Unit otherwise. On resumption
   * invoked is already true, so the branch only checks result for failure and then runs its
   * trailing work.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invokeSuspend(result: Any?): Any? {
    when (caseId.toInt()) {
      // Brings a region into view. If the provider's bounds are null or already inside the
      // viewport, it finishes at once. Otherwise it queues a request and waits on a cancellable
      // waiter.
      0 -> {
        val owner = scope0 as BringIntoViewOwner
        val suspended = SuspendSignal.COROUTINE_SUSPENDED
        val resumed = invoked
        if (resumed) {
          if (!resumed) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val node = owner.node
          val layout = state as LayoutHandle
          val boundsSource = block as () -> Any?
          val provider = BoundsProvider(owner, layout, boundsSource)
          // Set before any suspension so that the resumed call takes the other branch.
          invoked = true
          val bounds = provider.invoke() as Bounds?
          var outcome: Any?
          if (bounds != null && !node.isInView(bounds, node.viewport)) {
            // While the request is still pending, this waiter's result is COROUTINE_SUSPENDED.
            val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
            waiter.initCancellability()
            val request = BringIntoViewRequest()
            request.currentBounds = provider
            request.continuation = waiter
            val queue = node.requestQueue
            val requests = queue.requests
            // The bounds are read again right before queuing. If they have become null, the waiter
            // is resumed at once with Unit.
            val current = provider.invoke() as Bounds?
            if (current == null) {
              waiter.resumeWith(Unit)
            } else {
              // Registers a callback built from the queue and the request, to run if the waiter is
              // cancelled.
              waiter.invokeOnCancellation(CapturingCallback(queue, request, 8))
              // Keep the queue ordered so that each request contains the ones after it.
              run search@{
                // Scans from the end of the queue toward the front. When no index is examined, or
                // none matches, the request is added at position 0.
                var index = IntStepRange(0, requests.size - 1, 1).last
                if (index >= 0) {
                  while (true) {
                    val existing =
                        (requests.content[index] as BringIntoViewRequest).currentBounds.invoke() as Bounds?
                    if (existing != null) {
                      // Intersection of the new and existing rectangles. For example, new
                      // (10,10,50,50) and existing (0,0,100,100) overlap in (10,10,50,50). That
                      // equals the new bounds, so the request is inserted right after the existing
                      // one.
                      val overlap = Bounds(
                          Math.max(current.left, existing.left),
                          Math.max(current.top, existing.top),
                          Math.min(current.right, existing.right),
                          Math.min(current.bottom, existing.bottom))
                      if (overlap == current) {
                        requests.add(index + 1, request)
                        return@search
                      }
                      // An existing request whose bounds are not contained in the new ones is
                      // cancelled with an interruption exception, and so is each request after it.
                      if (overlap != existing) {
                        val interruption = CancellationException(
                            "bringIntoView call interrupted by a newer, non-overlapping call")
                        var cancelIndex = requests.size - 1
                        if (index <= cancelIndex) {
                          while (true) {
                            (requests.content[cancelIndex] as BringIntoViewRequest).continuation.cancel(interruption)
                            if (cancelIndex == index) {
                              break
                            }
                            cancelIndex--
                          }
                        }
                      }
                    }
                    if (index == 0) {
                      break
                    }
                    index--
                  }
                }
                requests.add(0, request)
              }
              // Starts the animation only when it is not already running.
              if (!node.isAnimationRunning) {
                node.startAnimation()
              }
            }
            // Any result other than COROUTINE_SUSPENDED is replaced by Unit, since this body
            // returns no value.
            outcome = waiter.getResult()
            if (outcome !== suspended) {
              outcome = Unit
            }
          } else {
            outcome = Unit
          }
          if (outcome === suspended) {
            return suspended
          }
        }
        return Unit
      }
      // Starts a producer writing into a new channel and emits everything it produces into the
      // collector, suspending until emission ends.
      1 -> {
        val suspended = SuspendSignal.COROUTINE_SUSPENDED
        val resumed = invoked
        if (resumed) {
          if (!resumed) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val scope = scope0 as Scope
          val collector = state as FlowSink
          val config = block as ChannelFlowConfig
          val context = config.context
          val capacity = config.capacity
          // A capacity of -3 is passed on as -2. Any other capacity, such as 64, passes through
          // unchanged.
          val requestedCapacity = if (capacity == -3) -2 else capacity
          val overflow = config.onBufferOverflow
          val producer = FlowProducerLambda(config, null, 0)
          val channel = Helpers.createChannel(requestedCapacity, overflow, 4)
          val combined = ContextUtils.combine(scope.getContext(), context, true)
          val defaultDispatcher = DefaultDispatchers.DEFAULT
          // Adds the default dispatcher when the combined context is not that dispatcher and has
          // no interceptor. A context that already has an interceptor is kept as it is.
          val finalContext =
              if (combined !== defaultDispatcher && combined.get(ContinuationInterceptors.KEY) == null)
                combined.plus(defaultDispatcher)
              else combined
          val coroutine = ProducerCoroutine(finalContext, true)
          // Attaches the channel before start, which launches the producer with the coroutine
          // itself as receiver.
          coroutine.channel = channel
          coroutine.start(3, coroutine, producer)
          invoked = true
          // Suspends whenever emitAll returns COROUTINE_SUSPENDED; any other return value ends the
          // body with Unit.
          val emitted = FlowEmitter.emitAll(collector, coroutine, true, this)
          if ((if (emitted !== suspended) Unit else emitted) === suspended) {
            return suspended
          }
        }
        return Unit
      }
      // Awaits the action. Then it removes the listener and invalidates the node, whether the
      // action finished normally or failed, and rethrows any failure afterwards.
      2 -> {
        val listener = block as Listener
        val node = state as ListeningNode
        val listeners = node.listeners
        val suspended = SuspendSignal.COROUTINE_SUSPENDED
        val resumed = invoked
        // Holds an error from the action, or from a failed resumption, so that cleanup can run
        // before the error is rethrown.
        var failure: Throwable? = null
        if (resumed) {
          if (!resumed) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          try {
            ResultUtils.throwOnFailure(result)
          } catch (e: Throwable) {
            failure = e
          }
        } else {
          ResultUtils.throwOnFailure(result)
          try {
            val action = scope0 as SuspendAction
            invoked = true
            if (action.await(this) === suspended) {
              return suspended
            }
          } catch (e: Throwable) {
            failure = e
          }
        }
        listeners.remove(listener)
        Helpers.invalidate(node)
        if (failure != null) {
          throw failure
        }
        return Unit
      }
      // Sets active to true while the nested body runs and back to false once it completes or
      // fails. A failure is rethrown only after the reset.
      3 -> {
        val active = (state as StateHolder).active
        val suspended = SuspendSignal.COROUTINE_SUSPENDED
        val resumed = invoked
        var failure: Throwable? = null
        if (resumed) {
          if (!resumed) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          try {
            ResultUtils.throwOnFailure(result)
          } catch (e: Throwable) {
            failure = e
          }
        } else {
          ResultUtils.throwOnFailure(result)
          val scope = scope0 as InputScope
          active.setValue(true)
          try {
            // block is itself a MultiCaseSuspendLambda, called through its two-argument invoke
            // with the input scope.
            val body = block as MultiCaseSuspendLambda
            invoked = true
            if (body.invoke(scope, this) === suspended) {
              return suspended
            }
          } catch (e: Throwable) {
            failure = e
          }
        }
        active.setValue(false)
        if (failure != null) {
          throw failure
        }
        return Unit
      }
      // Awaits the source's call with the event, then releases the optional cleanup handle. A
      // failure thrown before that point skips the release.
      4 -> {
        val suspended = SuspendSignal.COROUTINE_SUSPENDED
        val resumed = invoked
        if (resumed) {
          if (!resumed) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val source = scope0 as androidx.compose.foundation.interaction.a
          val event = state as InteractionEvent
          invoked = true
          if (source.a(event, this) === suspended) {
            return suspended
          }
        }
        // A null handle means there is nothing to release.
        val handle = block as CleanupHandle?
        handle?.release()
        return Unit
      }
      // Iterates the channel held in block. It keeps the channel and cursor in scope0 and state so
      // that a resumed call continues the same loop. The channel is cancelled once iteration
      // stops, whether normally or by an exception.
      5 -> {
        val suspended = SuspendSignal.COROUTINE_SUSPENDED
        val resumed = invoked
        val channel: ReceivingChannel
        lateinit var cursor: ChannelCursor
        lateinit var source: SimpleChannel
        if (resumed) {
          if (!resumed) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          cursor = state as ChannelCursor
          channel = scope0 as ReceivingChannel
        } else {
          ResultUtils.throwOnFailure(result)
          source = block as SimpleChannel
          channel = source
        }
        try {
          // On resumption, result carries the Boolean produced by the hasNext call that suspended.
          var hasNext = result
          if (resumed) {
            ResultUtils.throwOnFailure(result)
          } else {
            cursor = source.iterator()
            scope0 = channel
            state = cursor
            invoked = true
            hasNext = cursor.hasNext(this)
            if (hasNext === suspended) {
              return suspended
            }
          }
          // Applies pending global changes each time a signal arrives on the channel.
          while (hasNext as Boolean) {
            cursor.next()
            // Clears the pending flag, then checks under the lock whether the current record has
            // changes. applyChanges runs only when it does, and it runs outside the lock.
            ApplyScheduler.pending.set(false)
            val hasChanges = synchronized(GlobalState.lock) {
              val changes = (GlobalState.current.get() as StateRecord).changes
              changes != null && changes.hasChanges()
            }
            if (hasChanges) {
              GlobalState.applyChanges()
            }
            // Saved again before each suspension so the resumed call sees the same channel and
            // cursor.
            scope0 = channel
            state = cursor
            invoked = true
            hasNext = cursor.hasNext(this)
            if (hasNext === suspended) {
              return suspended
            }
          }
        } catch (e: Throwable) {
          // A CancellationException is reused as the cause. Any other error is wrapped in a new
          // one with the original attached as its cause. In both cases the original error is
          // rethrown.
          var cause: CancellationException? = null
          if (e is CancellationException) {
            cause = e
          }
          if (cause == null) {
            cause = CancellationException("Channel was consumed, consumer had failed")
            cause.initCause(e)
          }
          channel.cancel(cause)
          throw e
        }
        // When iteration ends normally, the channel is cancelled with no cause.
        channel.cancel(null)
        return Unit
      }
      // Starts the action with this continuation and always reports suspension, ignoring what the
      // action returns. The next resumption checks the result and returns Unit.
      6 -> {
        val suspended = SuspendSignal.COROUTINE_SUSPENDED
        val resumed = invoked
        var outcome: Any? = null
        if (resumed) {
          if (resumed) {
            ResultUtils.throwOnFailure(result)
            outcome = Unit
          } else {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
          }
        } else {
          ResultUtils.throwOnFailure(result)
          val scope = scope0 as Scope
          val action = state as ScopedAction
          val input = block as ActionInput
          invoked = true
          action.invoke(scope, input, this)
          outcome = suspended
        }
        return outcome
      }
      // Collects the interaction flow through a collector bound to the tracker and the scope. Like
      // case 6, it returns COROUTINE_SUSPENDED whatever collect returns.
      7 -> {
        val suspended = SuspendSignal.COROUTINE_SUSPENDED
        val resumed = invoked
        var outcome: Any? = null
        if (resumed) {
          if (resumed) {
            ResultUtils.throwOnFailure(result)
            outcome = Unit
          } else {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
          }
        } else {
          ResultUtils.throwOnFailure(result)
          val scope = scope0 as Scope
          val interactions = (state as androidx.compose.foundation.interaction.a).c()
          val tracker = block as InteractionTracker
          val collector = MultiCaseCollector(2)
          collector.handler = tracker
          collector.scope = scope
          invoked = true
          interactions.collect(collector, this)
          outcome = suspended
        }
        return outcome
      }
      // Runs the gesture body with a callback that captures both the scope and the handler.
      8 -> {
        val suspended = SuspendSignal.COROUTINE_SUSPENDED
        val resumed = invoked
        if (resumed) {
          if (!resumed) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val scope = scope0 as GestureScope
          val body = state as GestureBlock
          val handler = block as GestureHandler
          val callback = CapturingCallback(scope, handler, 17)
          invoked = true
          if (body.invoke(callback, this) === suspended) {
            return suspended
          }
        }
        return Unit
      }
      // Stores the input scope on the handler before running block with the handler's gesture
      // scope, so the body starts with the handler already bound.
      9 -> {
        val suspended = SuspendSignal.COROUTINE_SUSPENDED
        val resumed = invoked
        if (resumed) {
          if (!resumed) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val scope = scope0 as InputScope
          val handler = state as GestureHandler
          handler.inputScope = scope
          val body = block as Function2<Any?, Any?, Any?>
          val gestureScope = handler.gestureScope
          invoked = true
          if (body.invoke(gestureScope, this) === suspended) {
            return suspended
          }
        }
        return Unit
      }
      else -> {
        val suspended = SuspendSignal.COROUTINE_SUSPENDED
        val resumed = invoked
        if (resumed) {
          if (!resumed) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val callback = scope0 as PressCallback
          val pressScope = state as PressScope
          val offset = PointerOffset.box((block as PointerChange).position)
          invoked = true
          if (callback.invoke(pressScope, offset, this) === suspended) {
            return suspended
          }
        }
        return Unit
      }
    }
  }

  /**
   * Each call builds a fresh copy from p1 and the continuation in p2, so separate invocations
   * never share the invoked flag.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = (create(
      value = p1,
      completion = p2 as CoroutineContinuation) as MultiCaseSuspendLambda).invokeSuspend(result = Unit)
}
