/*
 * A reusable row holder that makes its whole item view clickable and reports taps to an
 * AdapterView.OnItemClickListener. It also offers chainable setters that find a child view by id
 * and change its text, color, image or visibility. Each setter returns this, so calls can be
 * chained, and does nothing when the view is missing or of the wrong type.
 */
package com.fenlerix.springbreezepower.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 针对ListView/RecyclerView适配器快速开发的ViewHolder
 */

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final AdapterView.OnItemClickListener mListener;
    /**
     * Fallback position used only when getAdapterPosition() is negative; -1 means setPosition was
     * never called.
     */
    private int mPosition = -1;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);

        mListener = listener;

        itemView.setOnClickListener(this);
        // Rows that already have a background keep it. Otherwise the theme's
        // selectableItemBackground is applied for touch feedback. The padding is saved before and
        // restored after, because setting a background drawable can replace the view's padding
        // with the drawable's.
        if (itemView.getBackground() == null) {
            TypedValue outValue = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();

            int pt = itemView.getPaddingTop();
            int pb = itemView.getPaddingBottom();
            int pl = itemView.getPaddingLeft();
            int pr = itemView.getPaddingRight();

            // If the theme does not resolve the attribute, no background is set, but the padding
            // is still reapplied unchanged.
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
                itemView.setBackgroundResource(outValue.resourceId);
            }
            itemView.setPadding(pl, pt, pr, pb);
        }
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            int position = getAdapterPosition();

            // For example, if getAdapterPosition() returns -1 while the row is being removed, the
            // value from setPosition is reported instead. If that is also -1, the tap is dropped.
            if (position >= 0) {
                mListener.onItemClick(null, v, position, getItemId());
            } else {
                if (mPosition > -1)
                    mListener.onItemClick(null, v, mPosition, getItemId());
            }
        }
    }

    //<editor-fold desc="针对控件操作的方法">
    private View findViewById(int viewId) {
        //如果viewId为0，这视为对当前视图的操作
        return viewId == 0 ? itemView : itemView.findViewById(viewId);
    }

    public SmartViewHolder text(int viewId, CharSequence txt) {

        View v = findViewById(viewId);

        if (v instanceof TextView) {
            ((TextView) v).setText(txt);
        }

        return this;
    }

    public SmartViewHolder text(int viewId, int resTxt) {

        View v = findViewById(viewId);

        if (v instanceof TextView) {
            ((TextView) v).setText(resTxt);
        }

        return this;
    }

    /**
     * resColorId is a color resource id, resolved against the view's own context, not a packed
     * color value.
     */
    public SmartViewHolder textColorId(int viewId, int resColorId) {

        View v = findViewById(viewId);

        if (v instanceof TextView) {
            ((TextView) v).setTextColor(ContextCompat.getColor(v.getContext(), resColorId));
        }

        return this;
    }

    public SmartViewHolder image(int viewId, int resImgId) {

        View v = findViewById(viewId);

        if (v instanceof ImageView) {
            ((ImageView) v).setImageResource(resImgId);
        }

        return this;
    }

    /**
     * Unlike the text and image setters, gone and visible accept any View type; an id of 0 hides
     * or shows the whole row.
     */
    public SmartViewHolder gone(int viewId) {

        View v = findViewById(viewId);
        if (v != null) {
            v.setVisibility(View.GONE);
        }

        return this;
    }

    public SmartViewHolder visible(int viewId) {
        View v = findViewById(viewId);
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }

        return this;
    }
    //</editor-fold>
}
