// Stand-in for the missing part of the Kotlin library's function types that the Kotlin fragments call.
package kotlin.jvm.functions;

/** A function of no arguments. */
public interface a extends Function0<Object> {
}
