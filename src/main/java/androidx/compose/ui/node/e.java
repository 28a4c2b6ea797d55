package androidx.compose.ui.node;

import androidx.compose.runtime.k;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.NodeFactories;

public interface e {
    /**
     * Shared singleton, so callers get the same function instances every time.
     */
    a c_3 = a.a_3;

    void a(androidx.compose.ui.layout.b measurePolicy);

    void d(k compositionContext);

    void e(Modifier modifier);

    /**
     * Holds one shared instance of each node function. The getters return them typed, so callers
     * need no casts.
     */
    final class a {
        public static final a a_3 = new a();
        public static final NodeFactories b_2 = NodeFactories.Constructor;
        public static final c c_3 = c.e;
        public static final d d_2 = d.e;
        public static final b e = b.e;
        public static final androidx.compose.ui.node.a f = androidx.compose.ui.node.a.e;

        /**
         * The factory returned here builds a new node of type e.
         */
        public final Function0<e> a() {
            return b_2;
        }

        public final Function2<e, Integer, Unit> b() {
            return f;
        }

        public final Function2<e, androidx.compose.ui.layout.b, Unit> c() {
            return e;
        }

        public final Function2<e, Modifier, Unit> d() {
            return c_3;
        }

        public final Function2<e, k, Unit> e() {
            return d_2;
        }
    }
}
