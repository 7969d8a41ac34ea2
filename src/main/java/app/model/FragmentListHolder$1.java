package app.model;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentListHolder$1 extends Lambda<List<Fragment>> implements Function0<List<Fragment>> {
   public static final FragmentListHolder$1 INSTANCE = new FragmentListHolder$1();

   @Override
   public final List<Fragment> invoke() {
      // Each call returns a new list. Lazy calls this once per holder, so holders never share a
      // list.
      return new ArrayList<>();
   }

   public FragmentListHolder$1() {
      super(0);
   }
}
