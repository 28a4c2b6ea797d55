// Stand-in for the missing part of the coroutine library that CoroutineTask, PerThreadCache and Waiter call.
package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.CancellationException;

/** A task that a scheduler runs, with the context it was submitted in. */
abstract class ScheduledTask implements Runnable {
    long submissionTime;
    TaskContext taskContext;

    ScheduledTask(long submissionTime, TaskContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}

class TaskContext {
}

final class TaskContexts {
    static final TaskContext DEFAULT_CONTEXT = new TaskContext();
}

interface ExecutionContext {
    Object getElement(Object key);
}

interface Resumable {
    ExecutionContext getContext();
}

interface ResumeTarget extends Resumable {
    void resumeWith(Object result);
}

/** A continuation with the thread state it resumes under. */
abstract class DispatchedResumable implements Resumable {
    ResumeTarget continuation;
    Object threadState;
}

interface CancellableJob {
    boolean isActive();

    CancellationException getCancellationException();
}

interface StateRestorer {
    boolean shouldRestore();
}

interface Awaiter {
}

/** A state that ended in an exception. */
class FailedResult {
    Throwable cause;
}

class CancelledResult extends FailedResult {
}

final class FatalCoroutineError extends Error {
    FatalCoroutineError(String message, Throwable cause) {
        super(message, cause);
    }
}

/** A key or marker object that is compared by identity. */
final class SharedObject {
    static final SharedObject JOB_KEY = new SharedObject();
    static final SharedObject DEFAULT = new SharedObject();
}

final class Results {
    static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}

final class ResultSupport {
    static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}

/** The thread state of the coroutine running on each thread. */
final class ThreadStateOwner {
    static final Object NO_STATE = new Object();
    private static final ThreadLocal<Object> CURRENT = new ThreadLocal<>();

    /** Installs state on this thread and returns the one it replaced; no state changes nothing. */
    static Object updateThreadState(ExecutionContext context, Object state) {
        if (state == null) {
            return NO_STATE;
        }
        Object old = CURRENT.get();
        CURRENT.set(state);
        return old;
    }

    static void restoreThreadState(ExecutionContext context, Object oldState) {
        if (oldState != NO_STATE) {
            CURRENT.set(oldState);
        }
    }
}

final class UnsafeAccess {
    static final sun.misc.Unsafe UNSAFE;

    static {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException error) {
            throw new ExceptionInInitializerError(error);
        }
    }
}

/** A task whose state is written by the resuming thread; resumeWith stores it and runs the task. */
abstract class PendingResumer extends CoroutineTask implements Awaiter {
    static final long STATE_OFFSET;
    volatile Object state;

    static {
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(PendingResumer.class.getDeclaredField("state"));
        } catch (NoSuchFieldException error) {
            throw new ExceptionInInitializerError(error);
        }
    }

    PendingResumer(int resumeMode) {
        super(resumeMode);
    }

    void resumeWith(Object result) {
        state = result;
        run();
    }
}

abstract class ThreadLoop {
}

final class BlockingThreadLoop extends ThreadLoop {
    Thread thread;
}

final class WaiterSupport {
    static final WaiterSupport HELPER = new WaiterSupport();

    void putThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
