/*
 * Binds each RecordData of a list to one item_record row, and hands row taps and checkbox changes
 * to the two abstract methods a screen fills in. The adapter keeps the list it is given, not a
 * copy, so the screen and the adapter see the same records and selected flags. Each bind detaches
 * the checkbox listener, sets the stored flag, then attaches a listener that reads the holder's
 * position at tap time.
 */
package com.symedor.typingchallenge.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.model.RecordData;

import java.util.ArrayList;

/**
 * The saved records, one row each; the screen decides what a tap on a row or its checkbox does.
 */
public abstract class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {

    /**
     * The caller's own list; getItemCount and every bind read it directly, so the adapter must be
     * notified after the screen changes it.
     */
    private ArrayList<RecordData> records;

    private Context context;

    public RecordAdapter(ArrayList<RecordData> records, Context context) {
        this.records = records;
        this.context = context;
    }

    public abstract void onItemClick(int position);

    /**
     * The adapter never updates the record's selected flag itself; the screen must, or a rebind
     * resets the box to the stored state.
     */
    public abstract void onItemChecked(int position, boolean isChecked, RecordData record);

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        RecordData record = records.get(position);
        holder.tvName.setText(record.getName());
        holder.tvTestName.setText(record.getTestName());
        holder.tvDateTime.setText(record.getDateTime());
        holder.tvWpm.setText(record.getWpm());
        holder.tvAccuracy.setText(record.getAccuracy());
        // A recycled holder still carries its last listener, and setChecked below would fire it
        // for a change the user never made.
        holder.cbSelect.setOnCheckedChangeListener(null);
        holder.cbSelect.setChecked(record.isSelected());
        // getAdapterPosition is read at tap time, not captured from position, so the right record
        // is named after rows move without a rebind.
        holder.cbSelect.setOnCheckedChangeListener((button, isChecked) ->
                onItemChecked(holder.getAdapterPosition(), isChecked, records.get(holder.getAdapterPosition())));
        holder.itemView.setOnClickListener(view -> onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Looks up the six views once at creation, so each bind only sets text and state.
     */
    static class RecordHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvTestName, tvDateTime, tvWpm, tvAccuracy;
        CheckBox cbSelect;

        RecordHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvTestName = view.findViewById(R.id.tvTestName);
            tvDateTime = view.findViewById(R.id.tvDateTime);
            tvWpm = view.findViewById(R.id.tvWpm);
            tvAccuracy = view.findViewById(R.id.tvAccuracy);
            cbSelect = view.findViewById(R.id.cbSelect);
        }
    }
}
