/*
 * Keeps one inflated row view and caches its child views by resource id. A recycled row is found
 * again through the root view's tag instead of being reinflated, and setText returns the holder so
 * calls can be chained.
 */
package com.jalrator.textile.common.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {
    private View convertView;
    private int position;
    private SparseArray<View> views;

    public ViewHolder(Context context, ViewGroup container, int layout, int position) {
        this.position = position;
        this.views = new SparseArray<>();
        this.convertView = LayoutInflater.from(context).inflate(layout, container, false);
        // Storing the holder as the tag is what lets get() recover it when the list hands the view
        // back for reuse.
        this.convertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup container, int layout, int position) {
        if (convertView == null) {
            return new ViewHolder(context, container, layout, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewResId) {
        // The cache is checked first; on a miss findViewById runs and its result is stored, so
        // later calls for the same id skip the tree search.
        View view = (View) this.views.get(viewResId);
        if (view != null) {
            return (T) view;
        }
        view = this.convertView.findViewById(viewResId);
        this.views.put(viewResId, view);
        return (T) view;
    }

    public View getConvertView() {
        return this.convertView;
    }

    public ViewHolder setText(int viewResId, CharSequence charSequence) {
        TextView tv = (TextView) getView(viewResId);
        // Null, empty and the four-character string "null" all clear the text instead of showing
        // it.
        if (charSequence == null || TextUtils.isEmpty(charSequence) || charSequence.equals("null")) {
            tv.setText("");
        } else {
            tv.setText(charSequence);
        }
        return this;
    }
}
