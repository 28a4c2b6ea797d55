// Stand-in for the missing part of the UI toolkit and coroutine library that the Java fragments call.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

final class SharedUtils {
    static void addSuppressed(Throwable exception, Throwable suppressed) {
        exception.addSuppressed(suppressed);
    }

    /** Hands an exception that no coroutine caught to the thread's uncaught-exception handler. */
    static void handleException(ExecutionContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    /** No renderer draws here, so there is nothing to invalidate. */
    static void invalidateDraw(DrawNode node) {
    }

    /** Pushes the node's next node in the chain. */
    static void addChildren(ObjectVector stack, ChainNode node) {
        if (node.child != null) {
            stack.add(node.child);
        }
    }

    static ChainNode popOrNull(ObjectVector stack) {
        return stack == null || !stack.isNotEmpty() ? null : (ChainNode) stack.removeAt(stack.size - 1);
    }

    static List asMutableList(Object list) {
        return kotlin.jvm.internal.TypeIntrinsics.asMutableList(list);
    }

    static List listOfBoth(Object first, Object second) {
        List both = new ArrayList(2);
        both.add(first);
        both.add(second);
        return both;
    }
}

final class NodeSupport {
    /** No undispatched coroutine is tracked here, so the caller always restores. */
    static StateRestorer enterUndispatched(ResumeTarget continuation, ExecutionContext context, Object oldState) {
        return null;
    }

    /** No node resolves a search itself here. */
    static Boolean resolveCustomTarget(TargetNode target, int direction) {
        return null;
    }

    /** No layout runs here, so there is nothing to invalidate. */
    static void invalidateLayout(ChainNode node) {
    }
}

final class InvalidationSupport {
    /** No semantics tree exists here, so there is nothing to invalidate. */
    static void invalidateSemantics(ChainNode node) {
    }
}

final class CommonSupport {
    /** Nothing is dispatched here, so the block is not run. */
    static void launch(int mask, Object context, Object scope, LaunchBlock block) {
    }

    static long packFloats(float high, float low) {
        return ((long) Float.floatToRawIntBits(high) << 32) | (Float.floatToRawIntBits(low) & 0xFFFFFFFFL);
    }
}

final class Checks {
    static void failState(String message) {
        throw new IllegalStateException(message);
    }

    static void failUninitialized(String message) {
        failState(message);
    }
}

/** Keeps the most recently created activity, weakly. */
final class ActivityTracker {
    static WeakReference<Activity> latest;

    static void track(Activity activity) {
        latest = new WeakReference<>(activity);
    }
}

abstract class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

interface HasArity extends kotlin.jvm.internal.FunctionBase {
}

final class RenderSupport {
    static final RenderSupport INSTANCE = new RenderSupport();
}

final class LambdaRenderer {
    static String render(HasArity lambda) {
        return kotlin.jvm.internal.Reflection.renderLambdaToString(lambda);
    }
}
