/*
 * Binds video tag groups, each one a title over a four-column grid of its choices shown through a
 * nested MakeItemAdapter. One lazily created choices list is reused as scratch space for every
 * bind. It is cleared, filled with the visible choices, and then copied for the nested adapter.
 * Item clicks go through MakeItemClick, which is built with this adapter and the row position.
 */
package com.eltatec.cn.adapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatec.cn.databinding.ItemMakeBinding;
import com.eltatec.cn.model.bean.Choice;
import com.eltatec.cn.model.bean.VideoTags;

import java.util.List;

import adapters.EmptyChoiceListFactory;
import adapters.MakeItemClick;

public final class MakeAdapter extends BaseAdapter<ItemMakeBinding, VideoTags> {
   public final Function3<View, Integer, Integer, Unit> choiceClickListener;
   public final Lazy choices;

   // Collapsed tags with more than seven choices show the first seven and a "more" entry.
   @Override
   public final void bindItem(ViewDataBinding binding, Object item, int position) {
      ItemMakeBinding dataBinding = (ItemMakeBinding) binding;
      VideoTags tags = (VideoTags) item;
      int lastIndex;
      findLastIndex: {
         dataBinding.titleText.setText(tags.getTagName());
         RecyclerView recyclerView = dataBinding.recyclerView;
         // A new four-column GridLayoutManager is set on every bind, including rebinds of recycled
         // rows.
         recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
         ((List)this.choices.getValue()).clear();
         if (tags.getChoiceList().size() > 7) {
            if (!tags.getShowAll()) {
               lastIndex = 6;
               break findLastIndex;
            }
         }

         // Example: with 10 choices and showAll false, lastIndex is 6. With 5 choices it is 4, and
         // with none it is -1.
         lastIndex = tags.getChoiceList().size() - 1;
      }

      // A lastIndex of -1 skips the loop entirely. Otherwise indices 0 through lastIndex are
      // copied, which gives 7 entries in the collapsed case.
      if (lastIndex >= 0) {
         int index = 0;

         while(true) {
            ((List)this.choices.getValue()).add(tags.getChoiceList().get(index));
            if (index == lastIndex) {
               break;
            }

            ++index;
         }
      }

      // This repeats the collapse test so the "more" entry is appended after the seven choices,
      // giving 8 grid cells for a 10-choice group.
      if (tags.getChoiceList().size() > 7 && !tags.getShowAll()) {
         List choiceList = (List)this.choices.getValue();
         String emptyText = "";
         Choice moreChoice = new Choice(emptyText, "更多", -1000, false);
         choiceList.add(moreChoice);
      }

      // The copy keeps the nested adapter's data apart from the shared scratch list, which the
      // next bind clears.
      dataBinding.recyclerView.setAdapter(new MakeItemAdapter(new java.util.ArrayList<Choice>((List)this.choices.getValue()), new MakeItemClick(this, position)));
   }

   @Override
   public final void prepareHolder(BaseAdapter<ItemMakeBinding, VideoTags>.ViewHolder holder) {
   }

   public MakeAdapter(List list, Function3<View, Integer, Integer, Unit> itemClickListener) {
      super(list, itemClickListener);
      // The same listener is also passed to the base class as its itemClickListener.
      this.choiceClickListener = itemClickListener;
      this.choices = LazyKt.lazy(EmptyChoiceListFactory.INSTANCE);
   }

   @Override
   public final int getLayoutId() {
      return 2131427402;
   }
}
