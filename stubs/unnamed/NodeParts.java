// Stand-in for the missing part of the UI toolkit that TaskRunner, Flags and Callback call: the node tree, which no renderer lays out here.
package unnamed;

import android.view.View;

import java.util.Map;

/** A node of a modifier chain: node is the node itself, child the next one. */
class ChainNode {
    ChainNode node = this;
    ChainNode child;
    int kindSet;
    int childKindSet;
    boolean attached;
}

class SearchRootNode extends ChainNode {
}

class CompositeNode extends ChainNode {
    ChainNode firstDelegate;
}

/** A node that searches can end at; its properties say whether it resolves the search itself. */
class TargetNode extends ChainNode {
    final Properties properties = new Properties();

    Properties fetchProperties() {
        return properties;
    }

    static final class Properties {
        boolean isCustom;
    }
}

/** Chooses the target a search ends at: an attached target can be chosen. */
enum SearchCallbacks implements kotlin.jvm.functions.Function1<TargetNode, Boolean> {
    DEFAULT_ACTION;

    @Override
    public Boolean invoke(TargetNode target) {
        return target.attached;
    }
}

final class TargetSearch {
    static boolean search(TargetNode target, int direction, SearchCallbacks action) {
        return action.invoke(target);
    }
}

interface DrawNode {
}

class ClearableNode extends ChainNode implements DrawNode {
    Object pendingAction;
}

class ClearableElementNode extends ChainNode implements DrawNode {
    Object pendingAction;
}

interface ScopedNode {
    Object getScope();
}

/** The block launched for a scoped node. */
final class LaunchBlock {
    final ScopedNode node;
    final Object completion;
    final byte kind;

    LaunchBlock(ScopedNode node, Object completion, byte kind) {
        this.node = node;
        this.completion = completion;
        this.kind = kind;
    }
}

final class InputHost {
    View view;
}

/** A layout node with its children. */
class TreeNode {
    final LayoutState layoutState = new LayoutState(this);
    private final ChildList childList = new ChildList();

    ObjectVector children() {
        return childList.vector;
    }

    Object getChildList() {
        return childList;
    }

    int getPlaceOrder() {
        return layoutState.measurePass.placeOrder;
    }

    /** No renderer draws here, so there is no layer to invalidate. */
    void invalidateLayer() {
    }

    void requestRelayout() {
        layoutState.measurePass.layoutPending = true;
    }

    /** No layout runs here: the constraints are only recorded. */
    void measureWith(long constraints) {
        layoutState.lastConstraints = constraints;
    }

    static void requestRemeasure(TreeNode node, boolean forced, int mask) {
        node.layoutState.measurePending = true;
    }
}

final class ChildList {
    final ObjectVector vector = new ObjectVector(new TreeNode[16]);
}

final class LayoutState {
    final TreeNode node;
    final MeasurePass measurePass = new MeasurePass(this);
    LookaheadPass lookaheadPass;
    int nextPlaceOrder;
    boolean measurePending;
    long lastConstraints;

    LayoutState(TreeNode node) {
        this.node = node;
    }

    TreeNode getOwner() {
        return node;
    }
}

final class LookaheadPass {
    boolean layoutPending;
}

final class Alignments {
}

/** The measure pass of a node; here its inner coordinator and measure result are the pass itself. */
final class MeasurePass {
    final LayoutState layoutState;
    final Alignments alignments = new Alignments();
    boolean layoutPending;
    boolean placed;
    int placeOrder = Integer.MAX_VALUE;
    int previousPlaceOrder = Integer.MAX_VALUE;
    int usage;

    MeasurePass(LayoutState layoutState) {
        this.layoutState = layoutState;
    }

    MeasurePass innerNode() {
        return this;
    }

    MeasurePass getMeasureResult() {
        return this;
    }

    /** Places every child in order. */
    void placeChildren() {
        ObjectVector children = layoutState.node.children();
        for (int index = 0; index < children.size; index++) {
            MeasurePass child = ((TreeNode) children.content[index]).layoutState.measurePass;
            child.placeOrder = layoutState.nextPlaceOrder++;
            child.placed = true;
        }
    }

    void markSubtreeUnplaced() {
        placed = false;
        ObjectVector children = layoutState.node.children();
        for (int index = 0; index < children.size; index++) {
            ((TreeNode) children.content[index]).layoutState.measurePass.markSubtreeUnplaced();
        }
    }
}

/** The shared scope a layer block configures. */
final class LayerScope {
    /** A rectangle's outline is its size. */
    Shape shape = (size, layoutDirection, density) -> size;
    long size;
    Object layoutDirection;
    Object density;
    Object outline;

    interface Shape {
        Object createOutline(long size, Object layoutDirection, Object density);
    }
}

class LayerNode {
    static final LayerScope SHARED_SCOPE = new LayerScope();
}

interface BaseCallback {
}

interface SubcomposeHost {
    SubcomposeState getState();
}

final class SubcomposeState {
    TreeNode root;
    int lastChildCount;
    Map<Object, SlotEntry> slots;
}

final class SlotEntry {
    boolean forceRecompose;
}
