/*
 * Supplies an empty Choice list through a shared Kotlin Function0 singleton that takes no
 * arguments.
 */
package adapters;

import com.eltatec.cn.model.bean.Choice;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyChoiceListFactory extends Lambda<List<Choice>> implements Function0<List<Choice>> {
   public static final EmptyChoiceListFactory INSTANCE = new EmptyChoiceListFactory();

   public EmptyChoiceListFactory() {
      super(0);
   }

   @Override
   public final List<Choice> invoke() {
      // Each call builds a fresh ArrayList, so callers never share or mutate one another's list.
      return new ArrayList<>();
   }
}
