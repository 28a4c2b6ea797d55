// Stand-in for the missing part of the UI toolkit's state and value holders that the Java fragments call.
package unnamed;

import androidx.compose.runtime.l;
import androidx.compose.runtime.u;

final class ActionHolder {
    kotlin.jvm.functions.Function0 action;
}

final class ToggleHolder {
    l toggle;
}

final class ValueCell {
    Object value;
}

interface CellValue {
}

interface ComputedValue {
    Object compute();
}

interface SnapshotValue {
}

interface ValueFactory {
    Object create(LazyHolder holder, Object input);
}

final class LazyHolder {
    ValueFactory factory;
    Object input;
}

final class SizedHolder {
    u sizeState;
}

interface Producer {
    Object produce();
}

interface ThreadStateEntry {
}

enum LoopState {
    ShutDown, ShuttingDown, Idle
}

/** The recompose loop: its state, why it closed, and the frame awaiter it hands out once. */
final class RecomposeLoop {
    final Object lock = new Object();
    l state;
    Throwable closeCause;
    Awaiter awaiter;

    Awaiter takeAwaiter() {
        Awaiter taken = awaiter;
        awaiter = null;
        return taken;
    }
}

final class ObserverEntry {
    ObjectSet changed;
    kotlin.jvm.functions.Function1 callback;
}

/** Observers with their changed sets; pending while any set still holds an element. */
final class ObserverRegistry {
    final ObjectVector observers = new ObjectVector(new ObserverEntry[16]);
    boolean notifying;

    boolean hasPending() {
        for (int index = 0; index < observers.size; index++) {
            for (long word : ((ObserverEntry) observers.content[index]).changed.metadata) {
                if ((word & 0x8080808080808080L) != 0x8080808080808080L) {
                    return true;
                }
            }
        }
        return false;
    }
}

interface DefaultsProvider {
}

class HolderBase {
}

interface MarkerBase {
}

final class ConfigSpec {
    SharedObject value;
}

interface ValueResult {
}

interface Delegate {
}

interface DelegateHolder {
}
