// Stand-in for the missing part of the UI toolkit and coroutine library that SwitchingSuspendLambda.kt and ParagraphInfo.kt call.
package unnamed

import android.view.View
import androidx.compose.foundation.interaction.a

interface l5

interface c5
interface jf0
interface m6
interface mc0
interface vy
interface wb
interface z7

interface mn {
    fun a(value: Any?, continuation: CoroutineContinuation): Any?
}

interface pb {
    val c: Any?
}

interface py {
    val p: Boolean
}

interface f9 : py

interface s70 {
    val r: Any?
}

interface s90 {
    val q: a
}

interface le {
    val e: Motion
    val c: Flags

    interface Motion {
        val c: Float
        fun a(target: Float, continuation: CoroutineContinuation): Any?
    }

    interface Flags {
        val a: BooleanState
    }
}

interface h6 {
    companion object {
        /** Nothing is animated here. */
        fun a(animatable: h6, target: Float, spec: m6, continuation: CoroutineContinuation): Any? = Unit
    }
}

class ld : RuntimeException()

enum class ri0 { a }

class qn0

class rn0 {
    @JvmField var a: qn0? = null
    @JvmField var b: qn0? = null
}

class vb(@JvmField val owner: wb, @JvmField val completion: CoroutineContinuation?)
class j2(@JvmField val owner: wb, @JvmField val caseId: Int)
class m60(@JvmField val receiver: InputScope)
class b5(@JvmField val owner: c5, @JvmField val completion: CoroutineContinuation?)
class ik(@JvmField val owner: mc0, @JvmField val caseId: Int)
class jk(@JvmField val owner: mc0, @JvmField val state: rn0, @JvmField val caseId: Int)
class hk(@JvmField val state: rn0, @JvmField val owner: mc0, @JvmField val caseId: Int)
class a1(@JvmField val state: rn0, @JvmField val owner: mc0, @JvmField val caseId: Int)
class p70(@JvmField val arity: Int, @JvmField val completion: CoroutineContinuation?, @JvmField val caseId: Int)

class bg(
    @JvmField val receiver: InputScope,
    @JvmField val handler: vb,
    @JvmField val callback: j2,
    @JvmField val wrapper: m60,
    @JvmField val completion: CoroutineContinuation?,
    @JvmField val caseId: Int
)

class gk(
    @JvmField val owner: mc0,
    @JvmField val receiver: InputScope,
    @JvmField val start: jk,
    @JvmField val drag: a1,
    @JvmField val end: ik,
    @JvmField val cancel: ik,
    @JvmField val update: hk,
    @JvmField val completion: CoroutineContinuation?
)

object g4 {
    /** Nothing is dispatched here, so the block is not run. */
    fun u(block: Any, continuation: CoroutineContinuation): Any? = Unit

    /** No pointer events arrive here, so the block is not run. */
    fun k(receiver: InputScope, block: b5, continuation: CoroutineContinuation): Any? = Unit
}

object ts {
    /** No node tree exists here, so no parent is found. */
    fun u(node: py): Parent? = null

    /** Nothing is dispatched here, so the block is not run. */
    fun w(context: Any?, block: p70, continuation: CoroutineContinuation): Any? = Unit

    interface Parent {
        fun s(coordinates: Any, request: z7, continuation: CoroutineContinuation): Any?
    }
}

object jc {
    /** Hands the node on as its own layout handle. */
    fun L(node: py): Any = node
}

object eq0 {
    /** The recomposer stored under the tag that SwitchingSuspendLambda clears. */
    fun b(view: View): Any? = view.getTag(2131034150)
}
