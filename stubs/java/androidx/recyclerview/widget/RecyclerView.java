// Stand-in for androidx.recyclerview.widget.RecyclerView over a ListView: the adapter's view
// holders become the list's rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter<?> adapter) {
        adapter.rows = new Rows(adapter);
        super.setAdapter(adapter.rows);
    }

    /**
     * Ignored: rows are always stacked vertically, while a RecyclerView without a layout manager
     * shows nothing.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    /** The list draws its own dividers. */
    public void addItemDecoration(DividerItemDecoration decoration) {
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public BaseAdapter rows;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (rows != null) {
                rows.notifyDataSetChanged();
            }
        }

        /**
         * Rebuilds every row; RecyclerView updates and animates only the removed item.
         */
        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int viewType;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            itemView.setTag(this);
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** The list adapter that makes and binds the view holders. */
    public static class Rows extends BaseAdapter {
        public final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        public Rows(Adapter<?> adapter) {
            this.adapter = (Adapter<ViewHolder>) adapter;
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = adapter.getItemViewType(position);
            ViewHolder holder = convertView != null ? (ViewHolder) convertView.getTag() : null;
            if (holder == null || holder.viewType != viewType) {
                holder = adapter.onCreateViewHolder(parent, viewType);
                holder.viewType = viewType;
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }
}
