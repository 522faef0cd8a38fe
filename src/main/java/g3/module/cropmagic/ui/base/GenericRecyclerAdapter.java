/*
 * Adapter base for a RecyclerView that keeps its own list of items and hands each bound row its
 * item, position and one shared listener through the holder's onBind. Holder creation is left to
 * subclasses. Each mutator changes the internal list, then fires the matching RecyclerView
 * notification so rows rebind or animate. Null lists and null added items are rejected up front.
 * Subclasses build holders in onCreateViewHolder, using the inflate helpers, which reuse the
 * inflater taken from the constructor's context.
 */
package g3.module.cropmagic.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class GenericRecyclerAdapter<T, L extends BaseRecyclerListener,
                                             VH extends BaseViewHolder<T, L>>
    extends RecyclerView.Adapter<VH> {

  // Created empty in the constructor and never reassigned, so setItems copies into it rather than
  // keeping the caller's list; getItems returns this live list, and changes made through it skip
  // the notifications.
  private List<T>          items;

  private LayoutInflater   layoutInflater;

  private L                listener;

  public GenericRecyclerAdapter(Context context) {
    this.layoutInflater = LayoutInflater.from(context);
    this.items = new ArrayList<>();
  }

  @Override public void onBindViewHolder(VH holder, int position) {
    // listener is null until setListener is called, and holders receive it as it is.
    holder.onBind(items.get(position), position, listener);
  }

  @Override public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  public void setItems(List<T> items) {
    if (items == null) {
      throw new IllegalArgumentException("Cannot set `null` item to the Recycler adapter");
    }
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public List<T> getItems() {
    return items;
  }

  public T getItem(int index) {
    return items.get(index);
  }

  public void add(T item) {
    if (item == null) {
      throw new IllegalArgumentException("Cannot add null item to the Recycler adapter");
    }
    this.items.add(item);
    // The new item sits at the end, so a list that held 3 items reports an insert at position 3.
    notifyItemInserted(items.size() - 1);
  }

  public void addAll(List<T> items) {
    if (items == null) {
      throw new IllegalArgumentException("Cannot add `null` items to the Recycler adapter");
    }
    this.items.addAll(items);
    // The start is the old size: 5 items plus 3 new gives size 8, so the range starts at 8 - 3 = 5
    // with count 3.
    notifyItemRangeInserted(this.items.size() - items.size(),
                            items.size());
  }

  public void clearAll() {
    this.items.clear();
    notifyDataSetChanged();
  }

  public void removeItem(T item) {
    // indexOf matches by equals and finds only the first match, so duplicates come out one per
    // call; an absent item leaves the list and the view untouched.
    int pos = this.items.indexOf(item);
    if (pos > -1) {
      this.items.remove(pos);
      notifyItemRemoved(pos);
    }
  }

  public boolean isEmpty() {
    return getItemCount() == 0;
  }

  /**
   * It's used to configure a data change watcher,
   * should be called in the constructor of the sub class
   *
   * @param hasStableIds true: if item id never change
   *                     false: for otherwise
   */
  @Override
  public void setHasStableIds(boolean hasStableIds) {
    super.setHasStableIds(hasStableIds);
  }

  public L getListener() {
    return listener;
  }

  public void setListener(L listener) {
    this.listener = listener;
  }

  @Override public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

  protected View inflate(int layoutId, ViewGroup parent, boolean attachToParent) {
    return layoutInflater.inflate(layoutId, parent, attachToParent);
  }

  // The RecyclerView attaches holder views itself, so this shortcut inflates without attaching to
  // the parent.
  protected View inflate(int layoutId, ViewGroup parent) {
    return inflate(layoutId, parent, false);
  }
}
