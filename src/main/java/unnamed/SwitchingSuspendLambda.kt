/*
 * Runs one of thirteen suspend bodies, picked by caseId, as a two-argument suspend lambda driven
 * through create and invokeSuspend. invoke first calls create, which builds a fresh instance with
 * the same caseId and payload, and with either the captured scope or invoke's first argument, then
 * starts it with invokeSuspend(Unit). Each body casts scope and payload to its own types, sets
 * started before its first suspending call and passes itself as the continuation, so a later resume
 * re-enters invokeSuspend and takes the started branch. Bodies return
 * SuspendSignal.COROUTINE_SUSPENDED when the callee suspends and Unit when they finish.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.interaction.a

/**
 * Several suspend lambdas merged into one class; [caseId] selects the body that runs.
 */
class SwitchingSuspendLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Values 0 to 11 pick their own branch in create, invoke and invokeSuspend; any other value
     * falls to the else branches, and create always rebuilds such an instance with caseId 12.
     */
    val caseId: Byte
    /**
     * Read back and cast to the case's own type in create and invokeSuspend, so a payload of
     * another type for that caseId fails the cast there.
     */
    val payload: Any?
    var started: Boolean = false
    /**
     * Holds either a receiver captured at construction or, for cases 2, 3, 7, 8 and 10, the first
     * argument given to invoke, which create writes after construction; that is why it is a var.
     */
    var scope: Any? = null

    /**
     * Used by the cases that keep a captured receiver in scope; create passes the current scope so
     * the new instance shares it.
     */
    constructor(
        scope: Any?,
        payload: Any?,
        completion: CoroutineContinuation?,
        caseId: Byte,
    ) : super(2, completion) {
        this.caseId = caseId
        this.scope = scope
        this.payload = payload
    }

    /**
     * Leaves scope null; create uses it for cases 2, 3, 7, 8 and 10 and assigns scope right
     * afterwards from the value it was given.
     */
    constructor(
        payload: Any?,
        completion: CoroutineContinuation?,
        caseId: Byte,
    ) : super(2, completion) {
        this.caseId = caseId
        this.payload = payload
    }

    /**
     * Builds the instance that actually runs: a new object per call, so its started flag begins
     * false and one invocation's progress never carries into another. Example: caseId 7 with value
     * r gives a new caseId-7 object whose payload is the same mc0 and whose scope is r, while
     * caseId 4 ignores value and copies the captured f9 scope.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return when (caseId.toInt()) {
            0 -> SwitchingSuspendLambda(scope as a?, payload as zq?, completion, 0)
            1 -> SwitchingSuspendLambda(scope as a?, payload as ar?, completion, 1)
            2 -> SwitchingSuspendLambda(payload as wb?, completion, 2).also { it.scope = value }
            3 -> SwitchingSuspendLambda(payload as c5?, completion, 3).also { it.scope = value }
            4 -> SwitchingSuspendLambda(scope as f9?, payload as z7?, completion, 4)
            5 -> SwitchingSuspendLambda(scope as a?, payload as jf0?, completion, 5)
            6 -> SwitchingSuspendLambda(scope as le?, payload as Runnable?, completion, 6)
            7 -> SwitchingSuspendLambda(payload as mc0?, completion, 7).also { it.scope = value }
            8 -> SwitchingSuspendLambda(payload as s90?, completion, 8).also { it.scope = value }
            9 -> SwitchingSuspendLambda(scope as pb?, payload as m6?, completion, 9)
            10 -> SwitchingSuspendLambda(payload as mn?, completion, 10).also { it.scope = value }
            11 -> SwitchingSuspendLambda(scope as s70?, payload as View?, completion, 11)
            else -> SwitchingSuspendLambda(scope as fg0?, payload as vy?, completion, 12)
        }
    }

    /**
     * Takes the argument first and the continuation second, passes them to create in the reverse
     * order, then starts the fresh instance with invokeSuspend(Unit) and returns what invokeSuspend
     * returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (caseId.toInt()) {
            2, 3, 7 ->
                (create(p2 as CoroutineContinuation, p1 as InputScope) as SwitchingSuspendLambda).invokeSuspend(Unit)
            10 -> (create(p2 as CoroutineContinuation, p1) as SwitchingSuspendLambda).invokeSuspend(Unit)
            // For these cases the first argument is cast to Scope; 8 then reads it back from scope
            // as Scope, while the others drop it because create keeps their captured scope.
            0, 1, 4, 5, 6, 8, 9, 11 ->
                (create(p2 as CoroutineContinuation, p1 as Scope) as SwitchingSuspendLambda).invokeSuspend(Unit)
            else -> {
                (create(p2 as CoroutineContinuation, p1 as Scope) as SwitchingSuspendLambda).invokeSuspend(Unit)
                // The case-12 body never reaches a return of Unit (it either suspends or throws),
                // so invokeSuspend's result is discarded and the suspended marker returned.
                SuspendSignal.COROUTINE_SUSPENDED
            }
        }

    /**
     * Serves both as the first step (result is Unit from invoke) and as resumption (result is what
     * the awaited call produced); started decides which. Every branch hands result to
     * ResultUtils.throwOnFailure before any other work.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendSignal.COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            0 -> {
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val source = scope as a
                    val interaction = payload as zq
                    // Set before the call so that, if it suspends and later resumes this object,
                    // invokeSuspend takes the finishing branch instead of calling a again.
                    started = true
                    // Passing this makes this object the continuation; a result other than the
                    // suspended marker ends the body at once with Unit.
                    if (source.a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            1 -> {
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val source = scope as a
                    val interaction = payload as ar
                    started = true
                    if (source.a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            2 -> {
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val receiver = scope as InputScope
                    val owner = payload as wb
                    started = true
                    val handler = vb(owner, null)
                    val callback = j2(owner, 4)
                    ri0.a
                    val wrapper = m60(receiver)
                    var outcome = g4.u(bg(receiver, handler, callback, wrapper, null, 2), this)
                    // Any result other than the suspended marker is replaced by Unit, so the
                    // following test returns suspended only when g4.u did.
                    if (outcome !== suspended) {
                        outcome = Unit
                    }
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            3 -> {
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val receiver = scope as InputScope
                    val owner = payload as c5
                    val block = b5(owner, null)
                    started = true
                    // started is set after b5 is built but before g4.k runs, so a throw while
                    // building b5 leaves the object unstarted.
                    if (g4.k(receiver, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            4 -> {
                val node: py = scope as f9
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // If node.p is false or ts.u gives null, the body returns Unit without calling
                    // anything and started stays false.
                    if (node.p) {
                        val target = ts.u(node)
                        if (target != null) {
                            val coordinates = jc.L(node)
                            val request = payload as z7
                            started = true
                            if (target.s(coordinates, request, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                }
                return Unit
            }

            5 -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val interactions = (scope as a).c()
                    val key = payload as jf0
                    val collector = x9(0).apply { e = key }
                    started = true
                    // The return value of collect is ignored: the first run always reports
                    // suspended, and any later invokeSuspend call returns Unit.
                    interactions.collect(collector, this)
                    return suspended
                }
            }

            6 -> {
                val owner = scope as le
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animation = owner.e
                    started = true
                    // The target is the negative of animation.c, e.g. c = 12.5 animates to -12.5;
                    // the result is then folded the same way as in case 2.
                    val outcome = animation.a(0.0f - animation.c, this)
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                // Reached both when the animation returns at once and after a resume, so the flag
                // reset and the Runnable run on either path, and only after the animation call has
                // finished.
                owner.c.a.setValue(false)
                (payload as Runnable).run()
                return Unit
            }

            7 -> {
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val receiver = scope as InputScope
                    // One fresh rn0 with two new qn0 values is built per run and the same object
                    // is passed to jk, a1 and hk below.
                    val state = rn0().apply {
                        a = qn0()
                        b = qn0()
                    }
                    val owner = payload as mc0
                    val block = gk(
                        owner, receiver, jk(owner, state, 0), a1(state, owner, 10),
                        ik(owner, 0), ik(owner, 1),
                        hk(state, owner, 0), null
                    )
                    started = true
                    if (g4.u(block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            8 -> {
                val owner = payload as s90
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val receiver = scope as Scope
                    // Follows the case-5 pattern: collects owner.q.c() with a MultiCaseCollector
                    // holding owner and the Scope receiver, reporting suspended whatever collect
                    // returns.
                    val interactions = owner.q.c()
                    val collector = MultiCaseCollector(3).apply {
                        handler = owner
                        this.scope = receiver
                    }
                    started = true
                    interactions.collect(collector, this)
                    return suspended
                }
            }

            9 -> {
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Animates (scope as pb).c, which must be an h6, toward 0f with the m6 spec
                    // from payload.
                    val animatable = (scope as pb).c as h6
                    val target = 0.0f
                    val spec = payload as m6
                    started = true
                    if (h6.a(animatable, target, spec, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            10 -> {
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val value = scope
                    val handler = payload as mn
                    started = true
                    // scope here is the untyped first argument that invoke received, handed
                    // straight to mn.a.
                    if (handler.a(value, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            11 -> {
                val recomposer = scope as s70
                val view = payload as View
                // The view's tag is dropped when the work ends or fails, not while it is suspended.
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // The identity check clears the tag only while eq0.b still gives this same
                        // recomposer, leaving it alone if it now gives another object.
                        if (eq0.b(view) === recomposer) {
                            view.setTag(2131034150, null)
                        }
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        // started and the call sit inside the try, so a throw while starting also
                        // clears the tag before it propagates.
                        started = true
                        val outcome = ts.w(recomposer.r, p70(2, null, 0), this)
                        if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        if (eq0.b(view) === recomposer) {
                            view.setTag(2131034150, null)
                        }
                        throw e
                    }
                }
                if (eq0.b(view) === recomposer) {
                    view.setTag(2131034150, null)
                }
                return Unit
            }

            else -> {
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Same collector pattern as case 5, but with x9(1) holding the vy target
                    // instead of x9(0) holding a key.
                    val flow: ln = scope as fg0
                    val target = payload as vy
                    val collector = x9(1).apply { e = target }
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // Getting past the collect call, whether it returned at once or this object was
                // resumed, throws an ld, so this body has no normal completion.
                throw ld()
            }
        }
    }
}
