// Stand-in for the missing part of the UI toolkit: the factory of layout nodes.
package unnamed;

import androidx.compose.runtime.k;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.e;

import kotlin.jvm.functions.Function0;

public enum NodeFactories implements Function0<e> {
    Constructor;

    @Override
    public e invoke() {
        return new Node();
    }

    /** A node that no renderer lays out here: it keeps what it is given. */
    static final class Node implements e {
        androidx.compose.ui.layout.b measurePolicy;
        k compositionContext;
        Modifier modifier;

        @Override
        public void a(androidx.compose.ui.layout.b measurePolicy) {
            this.measurePolicy = measurePolicy;
        }

        @Override
        public void d(k compositionContext) {
            this.compositionContext = compositionContext;
        }

        @Override
        public void e(Modifier modifier) {
            this.modifier = modifier;
        }
    }
}
