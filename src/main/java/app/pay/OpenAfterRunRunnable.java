/*
 * Runs the wrapped task and then opens the condition variable even if the task throws, so a thread
 * blocked on it is released whatever the task does.
 */
package app.pay;

import android.os.ConditionVariable;

public final class OpenAfterRunRunnable implements Runnable {
    public OpenAfterRunRunnable(Runnable runnable, ConditionVariable condition) {
        this.task = runnable;
        this.condition = condition;
    }

    public void run() {
        try {
            this.task.run();
        } finally {
            this.condition.open();
        }
    }

    public final Runnable task;
    public final ConditionVariable condition;
}
