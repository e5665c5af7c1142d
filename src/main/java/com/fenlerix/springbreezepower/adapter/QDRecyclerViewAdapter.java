/*
 * Binds a list of AddDeviceBean records, passed in as Realm results, to rows inflated from
 * recycler_view_item, each showing a device name, a car image and a lock button. The lock button's
 * visibility and both images are chosen from getModelCar() and getLock(). Taps on the lock button
 * go through onItemHolderClick to the AdapterView.OnItemClickListener set with
 * setOnItemClickListener. The icon is then redrawn from the bean's lock value as it stands after
 * the listener returns.
 */
package com.fenlerix.springbreezepower.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.bean.AddDeviceBean;

import io.realm.RealmResults;

import java.util.List;

public class QDRecyclerViewAdapter extends RecyclerView.Adapter<QDRecyclerViewAdapter.ViewHolder> {
    /**
     * Indexed directly by the bind position, and its size is the item count, so rows follow the
     * results' order and length.
     */
    private List<AddDeviceBean> beanRealmResults;
    private Context context;
    private static int position;

    public QDRecyclerViewAdapter(RealmResults<AddDeviceBean> beanRealmResults, Context context) {
        this.beanRealmResults = beanRealmResults;
        this.context = context;
    }

    private AdapterView.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_item, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Log.e("TAG", "onBindViewHolder: >>>>>>>>>>>>>"  + holder.getLayoutPosition() );
        holder.setText(beanRealmResults.get(position).getDeviceName());
        // A getModelCar() value of 110 hides the lock button and selects the ic_vehicle_cf110
        // image; any other value shows the button and uses car_bg.
        holder.ibtnLock.setVisibility(beanRealmResults.get(position).getModelCar() == 110 ? View.GONE : View.VISIBLE);
        if (beanRealmResults.get(position).getLock() == 1) {
            holder.ibtnLock.setImageResource(R.mipmap.lock_close_icon);
        } else {
            holder.ibtnLock.setImageResource(R.mipmap.lock_open);
        }
        if (beanRealmResults.get(position).getModelCar() == 110) {
            holder.ivCar.setImageResource(R.mipmap.ic_vehicle_cf110);
        } else {
            holder.ivCar.setImageResource(R.mipmap.car_bg);
        }

        // A fresh listener is set on every bind, replacing the one a recycled holder carried for
        // its previous row.
        holder.ibtnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemHolderClick(holder);
                // The lock value is read after the listener has run, so a change the listener
                // makes to this bean shows on the icon at once: 1 gives the closed icon, anything
                // else the open one.
                if (beanRealmResults.get(position).getLock() == 1) {
                    holder.ibtnLock.setImageResource(R.mipmap.lock_close_icon);
                } else {
                    holder.ibtnLock.setImageResource(R.mipmap.lock_open);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanRealmResults.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private QDRecyclerViewAdapter mAdapter;
        private TextView mTextView;
        private ImageButton ibtnLock;
        private ImageView ivCar;

        public ViewHolder(View itemView, final QDRecyclerViewAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
            mTextView = itemView.findViewById(R.id.tv_name);
            ibtnLock = itemView.findViewById(R.id.ibtn_lock);
            ivCar = itemView.findViewById(R.id.iv_car);
        }

        public void setText(String text) {
            mTextView.setText(text);
        }

    }

    /**
     * Does nothing when no listener is set. The AdapterView argument is passed as null, and the
     * position is whatever getAdapterPosition reports at tap time, which can be
     * RecyclerView.NO_POSITION.
     */
    private void onItemHolderClick(RecyclerView.ViewHolder itemHolder){
        if (mOnItemClickListener != null){
            mOnItemClickListener.onItemClick(null,itemHolder.itemView,itemHolder.getAdapterPosition(),itemHolder.getItemId());
        }
    }

}
