package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.wsl.utils.SpannableSearchUtil;
import com.galnovex.dms.cyx.utils.DateUtil;

import java.util.List;

/**
 * The rows of the to-do pages (tasks, receptions, appointments): each row type names its layout,
 * fills it, and reports taps on the row (R.id.linearLayout) and its buttons to the page.
 */
public abstract class NeedToDoListAdapter<T> extends RecyclerView.Adapter<NeedToDoListAdapter.RowHolder> {

    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        /** The leave-time label of a reception row, which the leave-time picker writes into. */
        public TextView tv_leave_time;

        RowHolder(View itemView) {
            super(itemView);
            tv_leave_time = itemView.findViewById(R.id.tv_leave_time);
        }

        void text(int id, CharSequence text) {
            View v = itemView.findViewById(id);
            if (v instanceof TextView) ((TextView) v).setText(text);
        }

        void show(int id, boolean visible) {
            View v = itemView.findViewById(id);
            if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected final Context context;
    protected final List<T> list;
    protected final String type;
    protected String input;
    /** The row whose button was tapped last. */
    public RowHolder holder;
    private OnItemViewClickListener onItemClickListener;

    protected NeedToDoListAdapter(Context context, List<T> list, String type, String input) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.input = input == null ? "" : input;
    }

    protected abstract int layoutId();

    /** The ids of the views whose taps go to the page. */
    protected abstract int[] clickIds();

    protected abstract void bind(RowHolder h, T item);

    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(layoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder h, int position) {
        bind(h, list.get(position));
        for (int id : clickIds()) {
            View v = h.itemView.findViewById(id);
            if (v == null) continue;
            v.setOnClickListener(view -> {
                holder = h;
                if (onItemClickListener != null) onItemClickListener.onClick(view, h.getAdapterPosition());
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /** The name with the search text highlighted. */
    protected CharSequence name(String name) {
        if (name == null) return "";
        return !TextUtils.isEmpty(input) && name.contains(input) ? SpannableSearchUtil.ToSpannable(name, input) : name;
    }

    /** A millisecond date as the given pattern, or "" when empty. */
    protected static String date(String millis, String pattern) {
        if (TextUtils.isEmpty(millis)) return "";
        try {
            return DateUtil.longToDateString(Long.parseLong(millis), pattern);
        } catch (NumberFormatException e) {
            return millis;
        }
    }
}
