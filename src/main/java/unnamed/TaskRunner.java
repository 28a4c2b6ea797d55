/*
 * Bundles many small zero-argument actions into a single Function0 type. The kind byte picks a
 * branch in invoke, and payload is cast to the type that branch expects, so a payload of the wrong
 * type fails with ClassCastException. Branches cover flipping a boolean value, invalidating nodes,
 * a depth-first search over node chains, placement bookkeeping for layout children, grouping items
 * by key, resuming a frame awaiter, notifying observers and creating input connections. Each
 * branch returns Unit, a Boolean, or the value it looks up or builds.
 */
package unnamed;

import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

// Zero-argument action whose behaviour is selected by kind.
public final class TaskRunner extends ByteValueBase implements kotlin.jvm.functions.Function0 {
    /**
     * Kinds outside 0 to 22 fall to the default branch and call Producer.produce.
     */
    public final byte kind;
    /**
     * Branch input, cast according to kind; neither constructor checks its type.
     */
    public final Object payload;

    /**
     * Fixes kind to 3 with owner as the payload; the arity passed to the base is 0.
     */
    public TaskRunner(ThreadStateOwner owner, long extra) {
        super(0);
        this.kind = (byte) 3;
        this.payload = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ActionHolder) this.payload).action.invoke();
                return Boolean.TRUE;
            case 1: {
                androidx.compose.runtime.l toggle = ((ToggleHolder) this.payload).toggle;
                // Flips the held boolean; a null current value fails with NullPointerException
                // when unboxed.
                toggle.setValue(Boolean.valueOf(!((Boolean) toggle.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            }
            case 2:
                // Requests a redraw of the payload node.
                SharedUtils.invalidateDraw((DrawNode) this.payload);
                return kotlin.Unit.INSTANCE;
            case 3: {
                ThreadStateEntry entry = (ThreadStateEntry) this.payload;
                throw null;
            }
            case 4: {
                ScopedNode scoped = (ScopedNode) this.payload;
                // Hands a new LaunchBlock bound to this node, together with the node's scope, to
                // CommonSupport.launch, then returns Unit.
                CommonSupport.launch(3, null, scoped.getScope(), new LaunchBlock(scoped, null, (byte) 0));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                // Looks for the first node carrying kind bit 0x400, first in root.node and its
                // delegates, then in its attached descendants. A TargetNode that is not custom
                // decides the result through TargetSearch.search with 7 and the default action. A
                // custom one decides it through resolveCustomTarget, where a null answer means
                // false.
                ChainNode root = (SearchRootNode) this.payload;
                SearchCallbacks action = SearchCallbacks.DEFAULT_ACTION;
                ChainNode current = root.node;
                // Delegates still to visit when a composite had more than one match; popped last
                // in, first out.
                ObjectVector pending = null;
                boolean found;
                while (true) {
                    Boolean custom;
                    resolved: {
                        // current becomes null once root.node and its delegates are used up
                        // without deciding the result.
                        if (current == null) {
                            // Nothing matched on this node: search its attached children depth-first.
                            ChainNode self = root.node;
                            if (self.attached) {
                                // Explicit stack for the depth-first walk, created with room for
                                // 16 entries.
                                ObjectVector stack = new ObjectVector(new ChainNode[16]);
                                ChainNode firstChild = self.child;
                                // With no child link, the children are pushed through
                                // SharedUtils.addChildren instead.
                                if (firstChild == null) {
                                    SharedUtils.addChildren(stack, self);
                                } else {
                                    stack.add(firstChild);
                                }
                                search: while (stack.isNotEmpty()) {
                                    // Pops the most recently pushed node, so the walk is
                                    // depth-first.
                                    ChainNode branch = (ChainNode) stack.removeAt(stack.size - 1);
                                    // When childKindSet lacks the bit, the node itself is skipped
                                    // and only its children are queued.
                                    if ((branch.childKindSet & 0x400) == 0) {
                                        SharedUtils.addChildren(stack, branch);
                                        continue;
                                    }
                                    // Walks the child links to the first node whose own kindSet
                                    // has the bit; later nodes on that chain are not examined.
                                    for (; branch != null; branch = branch.child) {
                                        if ((branch.kindSet & 0x400) != 0) {
                                            ObjectVector branchPending = null;
                                            while (branch != null) {
                                                if (branch instanceof TargetNode) {
                                                    TargetNode target = (TargetNode) branch;
                                                    if (target.fetchProperties().isCustom) {
                                                        custom = NodeSupport.resolveCustomTarget(target, 7);
                                                        // A non-null custom answer becomes the result; a
                                                        // null one ends the search with false.
                                                        if (custom != null) {
                                                            break resolved;
                                                        }
                                                        break search;
                                                    }
                                                    // The first non-custom target ends everything: its
                                                    // search result is returned directly.
                                                    found = TargetSearch.search(target, 7, action);
                                                    Object result = found;
                                                    return result;
                                                }
                                                if ((branch.kindSet & 0x400) != 0 && branch instanceof CompositeNode) {
                                                    ChainNode delegate = ((CompositeNode) branch).firstDelegate;
                                                    int matches = 0;
                                                    for (; delegate != null; delegate = delegate.child) {
                                                        if ((delegate.kindSet & 0x400) != 0) {
                                                            // Example: one matching delegate replaces branch and
                                                            // the loop continues with it. A second match moves
                                                            // both to branchPending and clears branch. Any
                                                            // further match is simply queued.
                                                            if (++matches == 1) {
                                                                branch = delegate;
                                                            } else {
                                                                if (branchPending == null) {
                                                                    branchPending = new ObjectVector(new ChainNode[16]);
                                                                }
                                                                if (branch != null) {
                                                                    branchPending.add(branch);
                                                                    branch = null;
                                                                }
                                                                branchPending.add(delegate);
                                                            }
                                                        }
                                                    }
                                                    if (matches == 1) {
                                                        continue;
                                                    }
                                                }
                                                // Takes the next queued delegate; null ends this
                                                // chain and the outer stack loop continues.
                                                branch = SharedUtils.popOrNull(branchPending);
                                            }
                                            break;
                                        }
                                    }
                                }
                                // Stack exhausted without a decision, so the result is false.
                                found = false;
                                break;
                            }
                            // Searching the children of an unattached root is a state error; null
                            // is returned only if failState returns.
                            Checks.failState("visitChildren called on an unattached node");
                            return null;
                        }
                        // Non-target nodes only lead into their matching delegates; any other node
                        // pops the next pending entry.
                        if (!(current instanceof TargetNode)) {
                            if ((current.kindSet & 0x400) != 0 && current instanceof CompositeNode) {
                                ChainNode delegate = ((CompositeNode) current).firstDelegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new ObjectVector(new ChainNode[16]);
                                            }
                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                // Exactly one matching delegate is followed directly; zero or
                                // several fall through to the pending stack.
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            // A null result switches to the children search.
                            current = SharedUtils.popOrNull(pending);
                            continue;
                        }
                        TargetNode target = (TargetNode) current;
                        if (!target.fetchProperties().isCustom) {
                            found = TargetSearch.search(target, 7, action);
                            break;
                        }
                        custom = NodeSupport.resolveCustomTarget(target, 7);
                        if (custom == null) {
                            found = false;
                            break;
                        }
                    }
                    // Reached with a non-null custom answer from the node itself or from a
                    // descendant; it is unboxed into found.
                    found = custom;
                    break;
                }
                return found;
            }
            case 6: {
                // Looks up the input method service from the view's context; a null service fails
                // with NullPointerException on getClass before the cast.
                Object systemService = ((InputHost) this.payload).view.getContext().getSystemService("input_method");
                systemService.getClass();
                return (InputMethodManager) systemService;
            }
            case 7: {
                LayoutState state = ((TreeNode) this.payload).layoutState;
                // Both the measure pass and, when present, the lookahead pass are marked for
                // layout.
                state.measurePass.layoutPending = true;
                LookaheadPass lookahead = state.lookaheadPass;
                if (lookahead != null) {
                    lookahead.layoutPending = true;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                // Runs one placement round for the node's children: save and reset each child's
                // place order, place the children, then compare the new orders with the saved
                // ones.
                MeasurePass pass = (MeasurePass) this.payload;
                LayoutState state = pass.layoutState;
                TreeNode owner = state.node;
                state.nextPlaceOrder = 0;
                ObjectVector children = state.node.children();
                int count = children.size;
                if (count > 0) {
                    Object[] content = children.content;
                    int index = 0;
                    do {
                        MeasurePass child = ((TreeNode) content[index]).layoutState.measurePass;
                        // Integer.MAX_VALUE stands for not placed in this round; usage 2 is moved
                        // to 3.
                        child.previousPlaceOrder = child.placeOrder;
                        child.placeOrder = Integer.MAX_VALUE;
                        child.placed = false;
                        if (child.usage == 2) {
                            child.usage = 3;
                        }
                        index++;
                    } while (index < count);
                }
                ObjectVector children2 = owner.children();
                int count2 = children2.size;
                if (count2 > 0) {
                    Object[] content2 = children2.content;
                    int index2 = 0;
                    do {
                        ((TreeNode) content2[index2]).layoutState.measurePass.alignments.getClass();
                        index2++;
                    } while (index2 < count2);
                }
                // Placement must run after the reset so that changed orders can be detected
                // against previousPlaceOrder.
                pass.innerNode().getMeasureResult().placeChildren();
                ObjectVector children3 = owner.children();
                int count3 = children3.size;
                if (count3 > 0) {
                    Object[] content3 = children3.content;
                    int index3 = 0;
                    do {
                        TreeNode child = (TreeNode) content3[index3];
                        // Example: a child saved at order 2 that now reports 5 triggers a layer
                        // invalidation and a relayout of the owner. One that still reports
                        // Integer.MAX_VALUE was not placed, so its subtree is also marked
                        // unplaced.
                        if (child.layoutState.measurePass.previousPlaceOrder != child.getPlaceOrder()) {
                            owner.invalidateLayer();
                            owner.requestRelayout();
                            if (child.getPlaceOrder() == Integer.MAX_VALUE) {
                                child.layoutState.measurePass.markSubtreeUnplaced();
                            }
                        }
                        index3++;
                    } while (index3 < count3);
                }
                ObjectVector children4 = owner.children();
                int count4 = children4.size;
                if (count4 > 0) {
                    Object[] content4 = children4.content;
                    int index4 = 0;
                    do {
                        Alignments alignments = ((TreeNode) content4[index4]).layoutState.measurePass.alignments;
                        alignments.getClass();
                        alignments.getClass();
                        index4++;
                    } while (index4 < count4);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                LayoutState state = (LayoutState) this.payload;
                // Measures the owner again with the constraints from the last measure.
                state.getOwner().measureWith(state.lastConstraints);
                return kotlin.Unit.INSTANCE;
            }
            case 10:
                return (CellValue) ((ValueCell) this.payload).value;
            case 11:
                return ((ComputedValue) this.payload).compute();
            case 12: {
                kotlin.jvm.functions.Function1 block = (kotlin.jvm.functions.Function1) this.payload;
                LayerScope scope = LayerNode.SHARED_SCOPE;
                // The block configures the shared scope first, so the outline is built from the
                // shape, size, layout direction and density the block left behind.
                block.invoke(scope);
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                ArrayList items = ((ItemGroup) this.payload).items;
                int size = items.size();
                // Table presized for the item count.
                HashTable table = new HashTable(size);
                int count = items.size();
                for (int index = 0; index < count; index++) {
                    KeyedItem item = (KeyedItem) items.get(index);
                    Object value = item;
                    Object key;
                    // Items with a tag are keyed by a CompositeKey of id and tag; untagged items
                    // are keyed by id alone.
                    if (item.tag != null) {
                        key = new CompositeKey(item.id, item.tag);
                    } else {
                        key = item.id;
                    }
                    // findSlot returns a negative value when the key is absent; its complement is
                    // the insertion index, so -4 means insert at 3.
                    int slot = table.findSlot(key);
                    boolean absent = slot < 0;
                    Object existing = absent ? null : table.values[slot];
                    // Items sharing a key are collected into a list.
                    if (existing != null) {
                        // A List that is not marked read-only, or is marked mutable, is appended
                        // to. Any other existing value, such as a single earlier item, is combined
                        // with the new one by listOfBoth.
                        if ((existing instanceof List) && (!(existing instanceof ReadOnlyMarker) || (existing instanceof MutableListMarker))) {
                            List list = SharedUtils.asMutableList(existing);
                            list.add(value);
                            // The list returned by asMutableList is stored back as the key's
                            // value.
                            value = list;
                        } else {
                            value = SharedUtils.listOfBoth(existing, value);
                        }
                    }
                    if (absent) {
                        int insertAt = ~slot;
                        table.keys[insertAt] = key;
                        table.values[insertAt] = value;
                    } else {
                        table.values[slot] = value;
                    }
                }
                ItemIndex result = new ItemIndex();
                result.table = table;
                // Orders the writes to the table and its entries before the returned index is
                // published.
                VarHandle.storeStoreFence();
                return result;
            }
            case 14: {
                RecomposeLoop loop = (RecomposeLoop) this.payload;
                Awaiter awaiter;
                // The awaiter is taken and the state is checked under the lock; the awaiter is
                // resumed only after the lock is released.
                synchronized (loop.lock) {
                    awaiter = loop.takeAwaiter();
                    // A state at or before ShuttingDown throws a CancellationException whose cause
                    // is closeCause, and the awaiter taken just before is not resumed.
                    if (((LoopState) loop.state.getValue()).compareTo(LoopState.ShuttingDown) <= 0) {
                        Throwable th = loop.closeCause;
                        CancellationException cancellationException = new CancellationException("Recomposer shutdown; frame clock awaiter will never resume");
                        cancellationException.initCause(th);
                        throw cancellationException;
                    }
                }
                if (awaiter != null) {
                    ((PendingResumer) awaiter).resumeWith(kotlin.Unit.INSTANCE);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 15:
                return (SnapshotValue) ((androidx.compose.runtime.l) this.payload).getValue();
            case 16: {
                LazyHolder holder = (LazyHolder) this.payload;
                ValueFactory factory = holder.factory;
                Object input = holder.input;
                Object result = null;
                // The factory runs only for a non-null input; a null input is reported as
                // uninitialized.
                if (input != null) {
                    result = factory.create(holder, input);
                } else {
                    Checks.failUninitialized("Value should be initialized");
                }
                return result;
            }
            case 17: {
                androidx.compose.runtime.u sizeState = ((SizedHolder) this.payload).sizeState;
                // 9205357640488583168L packs two NaN halves, i.e. no size.
                if (((PackedSize) sizeState.getValue()).packed != 9205357640488583168L && !PackedSize.isEmpty(((PackedSize) sizeState.getValue()).packed)) {
                    long packed = ((PackedSize) sizeState.getValue()).packed;
                    throw null;
                }
                // Reached when the size is the unset value or is empty.
                return null;
            }
            case 18:
                while (true) {
                    // Delivers each observer's changed elements to its callback, clears that set,
                    // and repeats the whole pass while the registry reports pending changes.
                    ObserverRegistry registry = (ObserverRegistry) this.payload;
                    synchronized (registry.observers) {
                        // Java monitors are reentrant, so a nested call from a callback on the
                        // same thread gets the lock, finds notifying set and skips delivery.
                        if (!registry.notifying) {
                            registry.notifying = true;
                            try {
                                ObjectVector entries = registry.observers;
                                int entryCount = entries.size;
                                if (entryCount > 0) {
                                    Object[] content = entries.content;
                                    int entryIndex = 0;
                                    do {
                                        ObserverEntry entry = (ObserverEntry) content[entryIndex];
                                        ObjectSet changed = entry.changed;
                                        kotlin.jvm.functions.Function1 callback = entry.callback;
                                        Object[] elements = changed.elements;
                                        long[] metadata = changed.metadata;
                                        // Groups 0 through metadata length minus 2 are scanned; a
                                        // length of 1 gives -1 and no scan.
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long word = metadata[group];
                                                // Each metadata word holds eight control bytes; a clear high bit marks a used slot.
                                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                    // Gives 8 slots for earlier groups and 7 for the
                                                    // last one: with lastGroup 1, group 0 gives 8 and
                                                    // group 1 gives 7.
                                                    int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                                                    for (int slot = 0; slot < slotsInGroup; slot++) {
                                                        if ((word & 0xffL) < 128L) {
                                                            // The element index is group times 8 plus slot; for
                                                            // example, group 2, slot 3 is element 19.
                                                            callback.invoke(elements[(group << 3) + slot]);
                                                        }
                                                        // Moves the next control byte into the low eight
                                                        // bits.
                                                        word >>= 8;
                                                    }
                                                    // Only the last group has fewer than 8 slots, so the
                                                    // scan stops there.
                                                    if (slotsInGroup != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // Each set is cleared after its callbacks run, while the
                                        // lock is still held.
                                        changed.clear();
                                    } while (++entryIndex < entryCount);
                                }
                            } finally {
                                // The flag is reset even when a callback throws.
                                registry.notifying = false;
                            }
                        }
                    }
                    // Checked outside the lock; while hasPending reports true, the whole pass runs
                    // again.
                    if (!((ObserverRegistry) this.payload).hasPending()) {
                        return kotlin.Unit.INSTANCE;
                    }
                }
            case 19: {
                SubcomposeState state = ((SubcomposeHost) this.payload).getState();
                TreeNode root = state.root;
                int childCount = ((ChildList) root.getChildList()).vector.size;
                // A child count that differs from lastChildCount forces every slot to recompose
                // and requests a remeasure of the root, unless one is already pending.
                if (state.lastChildCount != childCount) {
                    Iterator it = state.slots.entrySet().iterator();
                    while (it.hasNext()) {
                        ((SlotEntry) ((Map.Entry) it.next()).getValue()).forceRecompose = true;
                    }
                    if (!root.layoutState.measurePending) {
                        TreeNode.requestRemeasure(root, false, 7);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                ClearableNode node = (ClearableNode) this.payload;
                // Clears the pending action, then invalidates semantics, layout and draw for the
                // node, and returns TRUE.
                node.pendingAction = null;
                InvalidationSupport.invalidateSemantics(node);
                NodeSupport.invalidateLayout(node);
                SharedUtils.invalidateDraw(node);
                return Boolean.TRUE;
            }
            case 21:
                // Input connection on the view with fullEditor set to false.
                return new BaseInputConnection(((InputHost) this.payload).view, false);
            case 22: {
                ClearableElementNode node = (ClearableElementNode) this.payload;
                // Same clearing and invalidation as kind 20, for the element node type.
                node.pendingAction = null;
                InvalidationSupport.invalidateSemantics(node);
                NodeSupport.invalidateLayout(node);
                SharedUtils.invalidateDraw(node);
                return Boolean.TRUE;
            }
            default:
                // Any other kind, including negative bytes, calls produce on the payload as a
                // Producer.
                return ((Producer) this.payload).produce();
        }
    }

    /**
     * General constructor taking any kind byte and payload; arity is 0, as in the other
     * constructor.
     */
    public TaskRunner(Object obj, byte b) {
        super(0);
        this.kind = b;
        this.payload = obj;
    }
}
