/*
 * Scheduled task that, when run, resumes a delegate continuation with a stored state and decides
 * between cancellation, failure and success. run installs the dispatched thread state on the
 * continuation's context and reads the state through takeState. It then classifies that state with
 * exceptionOf and successfulResultOf, which subclasses may override. Only resume modes 1 and 2
 * make it check the context's job first. Any throwable escaping the resume is wrapped and sent to
 * the delegate context's exception handler through handleFatalException.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CancellationException;

public abstract class CoroutineTask extends ScheduledTask {
    /**
     * Only values 1 and 2 make run consult the job before resuming.
     */
    public int resumeMode;

    public CoroutineTask(int resumeMode) {
        super(0L, TaskContexts.DEFAULT_CONTEXT);
        this.resumeMode = resumeMode;
    }

    public abstract Resumable getDelegate();

    public void onCancelled(Object obj, CancellationException cancellationException) {
        if (obj instanceof CancelledResult) {
            throw null;
        }
    }

    /**
     * Only a FailedResult yields a throwable, its cause; any other state, including null, yields
     * null.
     */
    public Throwable exceptionOf(Object obj) {
        FailedResult failed = obj instanceof FailedResult ? (FailedResult) obj : null;
        if (failed != null) {
            return failed.cause;
        }
        return null;
    }

    /**
     * By default the stored state itself is the success value.
     */
    public Object successfulResultOf(Object obj) {
        return obj;
    }

    /**
     * If both are present, th2 is attached to th as suppressed and th is reported. If only one is
     * present, that one is reported. If both are null, nothing happens.
     */
    public final void handleFatalException(Throwable th, Throwable th2) {
        if (th != null || th2 != null) {
            if (th != null && th2 != null) {
                SharedUtils.addSuppressed(th, th2);
            }
            if (th != null) {
                th2 = th;
            }
            FatalCoroutineError error = new FatalCoroutineError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", Objects.requireNonNull(th2));
            SharedUtils.handleException(getDelegate().getContext(), error);
        }
    }

    public Object takeState() {
        // Reads the state field at PendingResumer.STATE_OFFSET with volatile semantics.
        return UnsafeAccess.UNSAFE.getObjectVolatile(this, PendingResumer.STATE_OFFSET);
    }

    @Override
    public final void run() {
        Object result;
        StateRestorer restorer;
        TaskContext taskContext = this.taskContext;
        try {
            DispatchedResumable dispatched = (DispatchedResumable) getDelegate();
            ResumeTarget continuation = dispatched.continuation;
            Object obj = dispatched.threadState;
            ExecutionContext context = continuation.getContext();
            // When the old state is NO_STATE no restorer is created, so the finally block restores
            // without asking.
            Object oldState = ThreadStateOwner.updateThreadState(context, obj);
            if (oldState != ThreadStateOwner.NO_STATE) {
                restorer = NodeSupport.enterUndispatched(continuation, context, oldState);
            } else {
                restorer = null;
            }
            try {
                ExecutionContext resumeContext = continuation.getContext();
                Object takeState = takeState();
                Throwable exceptionOf = exceptionOf(takeState);
                CancellableJob job = null;
                if (exceptionOf == null) {
                    int mode = this.resumeMode;
                    boolean cancellable = true;
                    // Example: mode 0 leaves job null, so even an inactive job does not turn the
                    // resume into a cancellation.
                    if (mode != 1 && mode != 2) {
                        cancellable = false;
                    }
                    if (cancellable) {
                        job = (CancellableJob) resumeContext.getElement(SharedObject.JOB_KEY);
                    }
                }
                // Cancellation takes precedence over a stored result: the state is passed to
                // onCancelled and the continuation fails with the job's CancellationException.
                if (job != null && !job.isActive()) {
                    CancellationException cancellation = job.getCancellationException();
                    onCancelled(takeState, cancellation);
                    continuation.resumeWith(Results.failure(cancellation));
                } else if (exceptionOf != null) {
                    continuation.resumeWith(Results.failure(exceptionOf));
                } else {
                    continuation.resumeWith(successfulResultOf(takeState));
                }
            } finally {
                if (restorer == null || restorer.shouldRestore()) {
                    ThreadStateOwner.restoreThreadState(context, oldState);
                }
            }
        } catch (Throwable th) {
            Object afterTask;
            try {
                taskContext.getClass();
                afterTask = kotlin.Unit.INSTANCE;
            } catch (Throwable th2) {
                afterTask = Results.failure(th2);
            }
            handleFatalException(th, ResultSupport.exceptionOrNull(afterTask));
            return;
        }
        try {
            taskContext.getClass();
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable th2) {
            result = Results.failure(th2);
        }
        handleFatalException(null, ResultSupport.exceptionOrNull(result));
    }
}
