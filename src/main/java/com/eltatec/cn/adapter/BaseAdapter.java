/*
 * A generic RecyclerView adapter over a list of T, where each row is a data-binding layout of type
 * VB. onCreateViewHolder inflates the subclass's getLayoutId into a binding and wraps it in
 * ViewHolder. onBindViewHolder calls prepareHolder, records the position on the holder, and then
 * hands the binding and item to bindItem. A holder's onClick reports the view, its id and that
 * recorded position to the shared itemClickListener.
 */
package com.eltatec.cn.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<VB extends ViewDataBinding, T> extends RecyclerView.Adapter {
   public List<? extends T> list;
   public Function3<? super View, ? super Integer, ? super Integer, Unit> itemClickListener;

   @Override
   public final int getItemCount() {
      // The no-arg constructor leaves list null, so list must be set before the adapter is
      // attached.
      return this.list.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ViewHolder viewHolder = (ViewHolder) holder;
      this.prepareHolder(viewHolder);
      T item = this.list.get(position);
      this.getItemViewType(position);
      // The position is written on every bind because holders are recycled, and it is the value
      // onClick later reports.
      viewHolder.position = position;
      this.bindItem(viewHolder.binding, item, position);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = parent.getContext();
      LayoutInflater inflater = LayoutInflater.from(context);
      int layoutId = this.getLayoutId();
      // attachToParent is false because RecyclerView adds the row view itself.
      VB dataBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
      return new ViewHolder(dataBinding);
   }

   public abstract int getLayoutId();

   public abstract void prepareHolder(BaseAdapter<VB, T>.ViewHolder holder);

   public abstract void bindItem(ViewDataBinding dataBinding, Object item, int position);

   public BaseAdapter(List<T> list, Function3<? super View, ? super Integer, ? super Integer, Unit> onHolderItemClickListener) {
      super();
      this.list = list;
      this.itemClickListener = onHolderItemClickListener;
   }

   public BaseAdapter() {
   }

   public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public final VB binding;
      public int position;

      @Override
      public final void onClick(View view) {
         Function3<? super View, ? super Integer, ? super Integer, Unit> listener = BaseAdapter.this.itemClickListener;
         // The view id is passed along, so a single listener can tell apart clicks on different
         // child views of a row.
         listener.invoke(view, view.getId(), this.position);
      }

      public ViewHolder(VB binding) {
         super(binding.getRoot());
         this.binding = binding;
         // The position is -1 until the holder is first bound.
         this.position = -1;
      }
   }
}
