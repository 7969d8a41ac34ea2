/*
 * Supplies a new FragmentListHolder on each call, and the shared INSTANCE serves as the
 * zero-argument initializer of a lazy property.
 */
package app.video;

import app.model.FragmentListHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentListHolderFactory extends Lambda<FragmentListHolder> implements Function0<FragmentListHolder> {
   public static final FragmentListHolderFactory INSTANCE = new FragmentListHolderFactory();

   public FragmentListHolderFactory() {
      // The 0 is the arity, matching Function0's no-argument invoke.
      super(0);
   }

   @Override
   public final FragmentListHolder invoke() {
      return new FragmentListHolder();
   }
}
