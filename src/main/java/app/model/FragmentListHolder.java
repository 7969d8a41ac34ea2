/*
 * Holds a fragment list that is created on first access, through a lazy delegate backed by the
 * shared factory.
 */
package app.model;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FragmentListHolder {
   public final Lazy fragments$delegate;

   public FragmentListHolder() {
      this.fragments$delegate = LazyKt.lazy(FragmentListFactory.INSTANCE);
   }
}
