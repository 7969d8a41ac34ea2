/*
 * Adapts a three-argument Kotlin click callback for one MakeAdapter item. The untyped invoke
 * unboxes its arguments, and the typed invoke hands them to the adapter's itemClickListener with
 * the position captured at construction.
 */
package adapters;

import android.view.View;

import com.eltatec.cn.adapter.MakeAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class MakeItemClick extends Lambda implements Function3 {
   public final MakeAdapter adapter;
   public final int position;

   public MakeItemClick(MakeAdapter adapter, int position) {
      super(3);
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public Object invoke(Object view, Object innerPosition, Object childPosition) {
      // The casts throw ClassCastException unless the caller passes a View and two Numbers.
      invoke((View) view, ((Number) innerPosition).intValue(), ((Number) childPosition).intValue());
      return Unit.INSTANCE;
   }

   // Forwards the click with this item's position
   public final void invoke(View view, int innerPosition, int childPosition) {
      // innerPosition is dropped and the listener's second argument is this.position, so a child
      // at index 2 of item 5 arrives as (view, 5, 2).
      this.adapter.itemClickListener.invoke(view, this.position, childPosition);
   }
}
