/*
 * Extends RecyclerView with an optional empty view whose visibility is kept opposite to the
 * list's. An observer on the current adapter calls updateEmptyView on full changes, inserts and
 * removals. setAdapter moves that observer from the old adapter to the new one, and setEmptyView
 * checks again at once. The layout manager is a vertical LinearLayoutManager set in the
 * constructor.
 */
package com.symedor.typingchallenge.utils.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A vertical list that shows its empty view instead of itself while its adapter has no rows.
 */
public class CustomRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Only these three events are handled, since they are the ones that change the count; range
     * updates keep it as it is.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering from the old adapter stops its later changes from toggling this list after
        // the swap.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /**
     * Sets the text of the empty view's first TextView.
     */
    public void setEmptyText(String text, boolean centered) {
        // The search is depth first, so the first TextView in child order is used. Without an
        // empty view or a TextView inside it, nothing changes.
        TextView textView = findTextView(emptyView);
        if (textView != null) {
            textView.setText(text);
        }
    }

    private TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView textView = findTextView(((ViewGroup) view).getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }

    private void updateEmptyView() {
        // With no empty view, the list's own visibility is left alone.
        if (emptyView == null) {
            return;
        }
        // A null adapter counts as empty, e.g. calling setEmptyView before setAdapter shows the
        // empty view and hides the list.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
