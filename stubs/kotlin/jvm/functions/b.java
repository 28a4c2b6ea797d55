// Stand-in for the missing part of the Kotlin library's function types that the Java fragments call.
package kotlin.jvm.functions;

/** A function of one argument. */
public interface b {
    void c(Object value);
}
