/*
 * Wraps two coroutine bodies of a flow transformer in one suspend lambda. Case 0 passes a captured
 * input, together with the target, to the owner's transform. Case 1 collects the owner's upstream
 * through a forwarding collector that also holds the transformer, the target, the scope and a
 * fresh holder. invoke makes a copy via create, storing its first argument as input for case 1,
 * then runs invokeSuspend. A later resumption only checks the result.
 */
package unnamed

/**
 * Suspend lambda that either hands [input] to the owner's transform (case 0) or collects the
 * owner's upstream into the target (case 1).
 */
class DelegatingSuspendLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
  @JvmField
  val caseId: Byte

  @JvmField
  val owner: FlowTransformer

  @JvmField
  val target: FlowSink

  /**
   * In case 0, this is the value handed to the transform. In case 1, it is the scope, set by
   * create from the invoke argument.
   */
  @JvmField
  var input: Any? = null

  @JvmField
  var invoked = false

  constructor(
    owner: FlowTransformer,
    target: FlowSink,
    input: Any?,
    completion: CoroutineContinuation?
  ) : super(
      arity = 2,
      completion = completion) {
    this.caseId = 0
    this.owner = owner
    this.target = target
    this.input = input
  }

  constructor(owner: FlowTransformer, target: FlowSink, completion: CoroutineContinuation?) : super(arity = 2,
      completion = completion) {
    this.caseId = 1
    this.owner = owner
    this.target = target
  }

  /**
   * Case 0 keeps its captured input, while case 1 takes the new value. For example, invoke(s, k)
   * on case 1 gives a copy whose input is s.
   */
  override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation = when (caseId.toInt()) {
    0 -> DelegatingSuspendLambda(owner, target, input, completion)
    else -> DelegatingSuspendLambda(owner, target, completion).also {
        it.input = value
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = SuspendSignal.COROUTINE_SUSPENDED
    when (caseId.toInt()) {
      0 -> {
        val resumed = invoked
        if (resumed) {
          if (!resumed) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val transform = owner.transform
          val value = input
          invoked = true
          if (transform.invoke(target, value, this) === suspended) {
            return suspended
          }
        }
        return Unit
      }
      else -> {
        val resumed = invoked
        if (resumed) {
          if (!resumed) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val scope = input as Scope
          // A new Holder is created for each collection and shared with the collector.
          val latest = Holder()
          val upstream = owner.upstream
          val collector = ForwardingCollector(0)
          collector.latest = latest
          collector.scope = scope
          collector.transformer = owner
          collector.downstream = target
          invoked = true
          // Returns COROUTINE_SUSPENDED when collection suspends. The resumed call then only
          // checks the result and ends with Unit.
          if (upstream.collect(collector, this) === suspended) {
            return suspended
          }
        }
        return Unit
      }
    }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? = (create(value = p1, completion =
      p2 as CoroutineContinuation) as DelegatingSuspendLambda).invokeSuspend(result = Unit)
}
