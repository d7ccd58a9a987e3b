package com.jalrator.android.framework.ui.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An adapter over a list of items. Subclasses create the row holder and bind one item to it; the
 * adapter adds header views above the rows, a row background, item clicks and a per-row check
 * state. Positions given to subclasses and listeners are item positions, headers not counted.
 */
public abstract class RecyclerViewBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int HEADER_TYPE = Integer.MIN_VALUE;

    private ArrayList<T> data = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();
    private final Set<Integer> checkedPositions = new HashSet<>();
    private int itemBackground;
    private OnItemClickListener<T> onItemClickListener;
    private OnItemCheckListener<T> onItemCheckListener;

    protected abstract VH onCreateItemHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItem(VH holder, T item, int position);

    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? HEADER_TYPE + position : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
            return (VH) new SimpleViewHolder(headers.get(viewType - HEADER_TYPE));
        }
        VH holder = onCreateItemHolder(parent, viewType);
        if (itemBackground != 0) {
            holder.itemView.setBackgroundResource(itemBackground);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final VH holder, int adapterPosition) {
        final int position = adapterPosition - headers.size();
        if (position < 0) {
            return;
        }
        if (holder.itemView instanceof CheckableView) {
            ((CheckableView) holder.itemView).setChecked(isItemChecked(position));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition() - headers.size();
                if (pos < 0) {
                    return;
                }
                if (onItemCheckListener != null) {
                    boolean checked = !isItemChecked(pos);
                    if (checked) {
                        checkedPositions.add(pos);
                    } else {
                        checkedPositions.remove(pos);
                    }
                    notifyItemChanged(pos + headers.size());
                    onItemCheckListener.onItemCheckChanged(pos, data.get(pos), checked);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, data.get(pos), pos);
                }
            }
        });
        onBindItem(holder, data.get(position), position);
    }

    /**
     * Rows including the header views.
     */
    @Override
    public int getItemCount() {
        return headers.size() + data.size();
    }

    /**
     * The adapter's own list; changes to it show after a notify call.
     */
    public ArrayList<T> getDataList() {
        return data;
    }

    /**
     * Shows the given list (itself when it is an ArrayList, else a copy; none for null) and forgets
     * the check state.
     */
    public void setData(List<T> list) {
        data = list instanceof ArrayList ? (ArrayList<T>) list : list == null ? new ArrayList<T>() : new ArrayList<>(list);
        checkedPositions.clear();
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        insertItem(data.size(), item);
    }

    public void insertItem(int position, T item) {
        data.add(position, item);
        Set<Integer> shifted = new HashSet<>();
        for (int p : checkedPositions) {
            shifted.add(p >= position ? p + 1 : p);
        }
        checkedPositions.clear();
        checkedPositions.addAll(shifted);
        notifyItemInserted(position + headers.size());
    }

    public void remove(int position) {
        data.remove(position);
        checkedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * A view shown above the rows, below the headers added before it.
     */
    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public boolean isItemChecked(int position) {
        return checkedPositions.contains(position);
    }

    /**
     * A drawable resource set as background of every row created from now on.
     */
    public RecyclerViewBaseAdapter<T, VH> setItemBackground(int resId) {
        this.itemBackground = resId;
        return this;
    }

    public RecyclerViewBaseAdapter<T, VH> setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
        return this;
    }

    /**
     * With a listener set, a tap on a row toggles its check state and reports it.
     */
    public RecyclerViewBaseAdapter<T, VH> setOnItemCheckListener(OnItemCheckListener<T> listener) {
        this.onItemCheckListener = listener;
        return this;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public interface OnItemCheckListener<T> {
        void onItemCheckChanged(int position, T item, boolean checked);
    }
}
