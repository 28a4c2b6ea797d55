package unnamed;

public final class Waiter {
    public static final Waiter SENTINEL = new Waiter(0);
    public volatile Thread thread;
    public volatile Waiter next;

    /**
     * Records the thread that creates the waiter as the thread that will wait.
     */
    public Waiter() {
        WaiterSupport.HELPER.putThread(this, Thread.currentThread());
    }

    // Builds the sentinel without registering a thread.
    public Waiter(int marker) {
    }
}
