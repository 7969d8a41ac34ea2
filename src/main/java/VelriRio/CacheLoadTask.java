package VelriRio;

import cache.CacheLookup;
import cache.CacheResult;
import context.CacheContext;
import dispatch.ResultDispatcher;
import functions.Function1;
import model.Entry;
import owner.TaskOwner;

/**
 * Task that, after a successful run, looks up a cached result for its value
 * and hands it on to the owner's context.
 */
public final class CacheLoadTask<E> extends BaseTask<E> {

    public final Function1<E, Entry> cache;

    public CacheLoadTask(
        Object value,
        TaskOwner owner,
        Function1 cache
    ) {
        super(value, owner);
        this.cache = cache;
    }

    /**
     * Runs the base task and stores the result only if it succeeded.
     */
    @Override
    public final boolean execute() {
        // When the base run fails, this returns false before store, so no lookup or dispatch
        // happens for that run.
        if (!super.execute()) {
            return false;
        }

        store();
        return true;
    }

    /**
     * Looks up the result for the value and dispatches it when one exists.
     */
    @Override
    public final void store() {
        CacheContext context = owner.getContext();

        CacheResult result = CacheLookup.lookup(cache, value, null);
        // A null lookup result dispatches nothing, and execute still returns true.
        if (result != null) {
            ResultDispatcher.dispatch(context, result);
        }
    }
}
