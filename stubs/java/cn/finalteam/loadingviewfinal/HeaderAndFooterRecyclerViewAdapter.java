// Stand-in for the unavailable cn.finalteam.loadingviewfinal library: the adapter wrapper RecyclerViewFinal puts around its adapter.
package cn.finalteam.loadingviewfinal;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the rows of the adapter it wraps at the same positions, then an optional footer row with a
 * text (the load-more state); reports taps on the rows to its OnItemClickListener.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private final RecyclerView.Adapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private View.OnClickListener mOnFooterClickListener;
    private CharSequence mFooterText;
    private TextView mFooterView;

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    void setOnFooterClickListener(View.OnClickListener listener) {
        mOnFooterClickListener = listener;
    }

    /** Shows the footer row with this text, or removes it when text is null. */
    void setFooterText(CharSequence text) {
        boolean had = mFooterText != null;
        mFooterText = text;
        if (had != (text != null)) {
            notifyDataSetChanged();
        } else if (text != null && mFooterView != null) {
            mFooterView.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the library's adapter, this one keeps no header rows, so every row keeps the
        // position it has in the wrapped adapter.
        return mAdapter.getItemCount() + (mFooterText == null ? 0 : 1);
    }

    private boolean isFooter(int position) {
        return mFooterText != null && position == mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : mAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return mAdapter.onCreateViewHolder(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        int height = (int) (44 * parent.getResources().getDisplayMetrics().density);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.DKGRAY);
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isFooter(position)) {
            mFooterView = (TextView) holder.itemView;
            mFooterView.setText(mFooterText);
            mFooterView.setOnClickListener(mOnFooterClickListener);
            return;
        }
        if (payloads == null) {
            mAdapter.onBindViewHolder(holder, position);
        } else {
            mAdapter.onBindViewHolder(holder, position, payloads);
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && !isFooter(pos) && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(holder, pos);
                    }
                }
            });
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != TYPE_FOOTER) {
            mAdapter.onViewRecycled(holder);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}
