/*
 * Lists SingleTextPojo names as plain rows and reports a tap with the tapped position through
 * OnItemViewClickListener. The page decides what the tap means. The type given to the constructor
 * is fixed for the adapter's life and only controls the arrow image.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.SingleTextPojo;

import java.util.List;

/**
 * One text row per SingleTextPojo. Type 0 marks a list whose rows lead to a further level (an arrow
 * shows), type 1 a list whose row is the final pick (no arrow).
 */
public class SingleTextAdapter extends RecyclerView.Adapter<SingleTextAdapter.ViewHolder> {

    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }

    private Context context;
    private List<SingleTextPojo> data;
    /**
     * 0 shows the arrow on every row. Any other value hides it, not only 1.
     */
    private int type;
    private OnItemViewClickListener onItemViewClickListener;

    /**
     * data must not be null, because getItemCount calls size() on it without a check.
     */
    public SingleTextAdapter(Context context, List<SingleTextPojo> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_single_text, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(data.get(position).getName());
        // GONE rather than INVISIBLE, so in lists of final picks the arrow takes up no space.
        holder.ivNext.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    // The position is read at tap time, so it stays correct after items move. It
                    // is RecyclerView.NO_POSITION (-1) while the row is being removed, so the
                    // listener must allow for that value.
                    onItemViewClickListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivNext;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivNext = itemView.findViewById(R.id.iv_next);
        }
    }
}
