/* Stand-in for AndroidX RecyclerView (not served here): a ScrollView that creates, binds and shows every item in a vertical list. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout inner;
    private Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inner = new LinearLayout(context);
        inner.setOrientation(LinearLayout.VERTICAL);
        addView(inner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Ignores the layout manager and always stacks items vertically, whereas the real RecyclerView
     * hands all layout to it.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        inner.removeAllViews();
        if (adapter == null) return;
        // Creates and binds one holder per item up front and never recycles any, unlike
        // RecyclerView, which binds only visible items.
        for (int pos = 0; pos < adapter.getItemCount(); pos++) {
            ViewHolder vh = adapter.onCreateViewHolder(inner, adapter.getItemViewType(pos));
            adapter.onBindViewHolder(vh, pos);
            inner.addView(vh.itemView);
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
