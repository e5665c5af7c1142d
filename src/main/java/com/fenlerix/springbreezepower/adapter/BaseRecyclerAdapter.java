package com.fenlerix.springbreezepower.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list and one item layout. The list given to the constructor is the
 * adapter's own and is changed in place by refresh and loadMore.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {
    private final List<T> mList;
    private final int mLayoutId;
    private AdapterView.OnItemClickListener mListener;

    public BaseRecyclerAdapter(List<T> list, int layoutId) {
        mList = list;
        mLayoutId = layoutId;
    }

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        onBindViewHolder(holder, mList.get(position), position);
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public int getCount() {
        return mList.size();
    }

    /**
     * Takes effect for item views created after the call.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
    }

    public void refresh(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void loadMore(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
