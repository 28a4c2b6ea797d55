// Stand-in for the missing part of the UI toolkit: the factory of layout nodes.
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

public enum NodeFactories implements Function0<ComposeUiNode> {
    Constructor;

    @Override
    public ComposeUiNode invoke() {
        return new Node();
    }

    /** A node that no renderer lays out here: it keeps what it is given. */
    static final class Node implements ComposeUiNode {
        MeasurePolicy measurePolicy;
        CompositionLocalMap compositionLocalMap;
        Modifier modifier;

        @Override
        public void setMeasurePolicy(MeasurePolicy measurePolicy) {
            this.measurePolicy = measurePolicy;
        }

        @Override
        public void setCompositionLocalMap(CompositionLocalMap compositionLocalMap) {
            this.compositionLocalMap = compositionLocalMap;
        }

        @Override
        public void setModifier(Modifier modifier) {
            this.modifier = modifier;
        }
    }
}
