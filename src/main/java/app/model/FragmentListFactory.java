/*
 * Zero-argument Kotlin function object that builds a new, empty mutable fragment list on each
 * call. One shared instance serves as a lazy initializer.
 */
package app.model;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentListFactory extends Lambda<List<Fragment>> implements Function0<List<Fragment>> {
   public static final FragmentListFactory INSTANCE = new FragmentListFactory();

   @Override
   public final List<Fragment> invoke() {
      // A new list is returned on every call, so two holders never share one list.
      return new ArrayList<>();
   }

   public FragmentListFactory() {
      super(0);
   }
}
