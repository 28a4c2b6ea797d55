/*
 * Lazily gives each thread its own ThreadLoop. On first use it creates a BlockingThreadLoop bound
 * to the calling thread and caches it in a ThreadLocal.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class PerThreadCache {
    public static final ThreadLocal threadLocal = new ThreadLocal();

    public static ThreadLoop current() {
        ThreadLoop loop = (ThreadLoop) threadLocal.get();
        if (loop != null) {
            return loop;
        }
        Thread thread = Thread.currentThread();
        BlockingThreadLoop created = new BlockingThreadLoop();
        created.thread = thread;
        // Publish the thread field before the loop becomes reachable.
        VarHandle.storeStoreFence();
        threadLocal.set(created);
        return created;
    }
}
