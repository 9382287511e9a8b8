/*
 * Lists saved typing results from the records table and lets the user open one in the results
 * screen or select several and delete them. The adapter's row callbacks, the select-all checkbox
 * and the delete dialog all share one state: the records list, the selected flag on each record, a
 * map of checked positions and a list of selected records. The delete button shows only while the
 * position map is non-empty, and the select-all box hides when there are no records. A native
 * banner ad loads on create and again after consent changes.
 */
package com.symedor.typingchallenge.screens;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.a.RecordAdapter;
import com.symedor.typingchallenge.c.ConsentListener;
import com.symedor.typingchallenge.model.RecordData;
import com.symedor.typingchallenge.sqlite.TableRecords;
import com.symedor.typingchallenge.utils.AdManager;
import com.symedor.typingchallenge.utils.AppUtils;
import com.symedor.typingchallenge.utils.customview.CustomRecyclerView;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecordScreen extends BaseScreen implements ConsentListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvReports)
    CustomRecyclerView rvReports;
    @BindView(R.id.fb_native_ad_container)
    NativeAdLayout fb_native_ad_container;
    @BindView(R.id.cbAllSelection)
    AppCompatCheckBox cbAllSelection;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;

    RecordAdapter adapter;
    ArrayList<RecordData> records = new ArrayList<>();
    /**
     * Keys are list positions of checked rows, and the size of this map alone decides whether the
     * delete button is visible.
     */
    private Map<Integer, Boolean> selectedPositions = new HashMap<>();
    /**
     * The records that deleteSelectedRecords removes from both the table and the records list.
     */
    ArrayList<RecordData> selectedRecords = new ArrayList<>();
    TableRecords tableRecords;

    /**
     * Set when a single row check moves the select-all box. If that programmatic uncheck fires the
     * box's listener, the listener then only resets this flag and does not clear every row.
     */
    boolean pendingSelection;

    @Override
    protected Integer getLayoutId() {
        return R.layout.screen_record;
    }

    @Override
    protected ConsentListener getListener() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the ad loader and setupViews touch them.
        ButterKnife.bind(this);
        AdManager.loadNativeBannerAd(fb_native_ad_container, this);
        tableRecords = new TableRecords(this);
        setupViews();
    }

    private void setupViews() {
        rvReports.setEmptyView(llEmptyView);
        rvReports.setEmptyText(getString(R.string.no_records_found), false);

        // Records are read from the table only here; onResume does not reload them.
        records = tableRecords.getAllRecordData();
        if (records.size() == 0) {
            cbAllSelection.setVisibility(View.GONE);
        } else {
            cbAllSelection.setVisibility(View.VISIBLE);
        }

        adapter = new RecordAdapter(records, this) {
            @Override
            public void onItemClick(int position) {
                // Accuracy is stored as text, and only the part before the first space is parsed:
                // "95 %" gives 95. Text with no leading integer makes parseInt throw
                // NumberFormatException.
                int accuracy = Integer.parseInt(records.get(position).getAccuracy().split(" ")[0]);
                openWinningScreen(records.get(position).getName(), records.get(position).getTestName(),
                        records.get(position).getWpm(), records.get(position).getError(),
                        records.get(position).getTypedWords(), accuracy);
            }

            @Override
            public void onItemChecked(int position, boolean isChecked, RecordData record) {
                records.get(position).setSelected(isChecked);
                boolean isAllSelected = true;
                for (RecordData item : records) {
                    // isAllSelected turns false at the first unselected record and stays false for
                    // the rest of the loop.
                    isAllSelected = !item.isSelected() ? false : isAllSelected;
                }
                pendingSelection = true;
                if (isChecked) {
                    selectedPositions.put(position, true);
                    selectedRecords.add(record);
                } else {
                    selectedPositions.remove(position);
                    selectedRecords.remove(record);
                }
                // Checking the last unchecked row turns the box on, and its listener then
                // reselects everything. Unchecking one row when all were selected turns the box
                // off, and the listener sees pendingSelection and leaves the other rows alone.
                cbAllSelection.setChecked(isAllSelected);
                updateDeleteButton();
            }
        };

        cbAllSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box rebuilds the selection from scratch, so every record is
                // flagged, mapped by position and listed.
                if (isChecked) {
                    pendingSelection = false;
                    selectedRecords.clear();
                    selectedPositions.clear();
                    for (RecordData record : records) {
                        // indexOf compares with RecordData.equals and returns the first match, so
                        // the position is the record's first equal entry.
                        int position = records.indexOf(record);
                        records.get(position).setSelected(true);
                        selectedPositions.put(position, true);
                        selectedRecords.add(record);
                        adapter.notifyDataSetChanged();
                    }
                    updateDeleteButton();
                } else {
                    // Only an uncheck made by the user clears every row; one caused by
                    // onItemChecked just resets the flag.
                    if (!pendingSelection) {
                        for (RecordData record : records) {
                            int position = records.indexOf(record);
                            records.get(position).setSelected(false);
                            selectedPositions.remove(position);
                            selectedRecords.remove(record);
                            adapter.notifyDataSetChanged();
                        }
                        updateDeleteButton();
                    } else pendingSelection = false;
                }
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });

        rvReports.setAdapter(adapter);
    }

    /**
     * Deletes each selected record from the table by its id string and from the shown list, then
     * clears the selection.
     */
    private void deleteSelectedRecords() {
        // Each record is looked up by indexOf just before it is removed, because every removal
        // shifts the positions of later rows down by one.
        for (RecordData record : selectedRecords) {
            // Table rows are deleted by the record id turned into a string.
            tableRecords.deleteItem(String.valueOf(record.getId()));
            int position = records.indexOf(record);
            records.remove(position);
            adapter.notifyDataSetChanged();
        }
        if (selectedRecords.size() > 0) {
            selectedRecords.clear();
        }
        // Positions of deleted rows would outlive them and keep the delete button shown.
        selectedPositions.clear();
        // After the clear above this always holds, so the delete button is hidden after every
        // delete; select-all stays while records remain.
        if (selectedRecords.size() == 0) {
            ivDelete.setVisibility(View.GONE);
            // Hides the select-all box once the last record is gone.
            updateSelectAllVisibility();
        }
        AppUtils.showCustomToast(
                getApplicationContext(),
                R.drawable.ic_delete,
                getString(R.string.records_delete_alert),
                Toast.LENGTH_SHORT,
                context.getResources().getDrawable(R.drawable.drwable_custom_toast),
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.white),
                PorterDuff.Mode.SRC_IN)
                .show();
    }

    private void updateDeleteButton() {
        // Visibility follows the position map, not selectedRecords, so every selection change must
        // update both.
        if (selectedPositions.size() > 0) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Each value is put under a key read from a string resource, so the results screen must read
     * it with the same resources. Accuracy is passed as an int and the other values as strings.
     */
    private void openWinningScreen(String name, String testName, String wpm, String error, String totalTypedWords, int accuracy) {
        Intent intent = new Intent(this, WinningScreen.class);
        intent.putExtra(getString(R.string.shared_name), name);
        intent.putExtra(getString(R.string.shared_test_name), testName);
        intent.putExtra(getString(R.string.shared_wpm), wpm);
        intent.putExtra(getString(R.string.shared_error), error);
        intent.putExtra(getString(R.string.shared_total_typed_words), totalTypedWords);
        intent.putExtra(getString(R.string.shared_accuracy), accuracy);
        startActivity(intent);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }

    public void showDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_for_delete_data);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Animation warning = AnimationUtils.loadAnimation(this, R.anim.object_rotate_reverse);
        ImageView ivWarning = dialog.findViewById(R.id.ivWarning);
        ivWarning.clearAnimation();
        ivWarning.startAnimation(warning);

        // The same animation object is started on both buttons, so they flip in together.
        Animation animMain = AnimationUtils.loadAnimation(this, R.anim.flip_left_in);
        ImageView ivRemove = dialog.findViewById(R.id.ivRemove);
        ImageView ivCancel = dialog.findViewById(R.id.ivCancel);

        ivRemove.clearAnimation();
        ivRemove.startAnimation(animMain);

        ivCancel.clearAnimation();
        ivCancel.startAnimation(animMain);

        ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records are deleted before the dialog closes, while the cancel button only
                // dismisses it.
                deleteSelectedRecords();
                dialog.cancel();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateSelectAllVisibility();
    }

    private void updateSelectAllVisibility() {
        if (records != null) {
            if (records.size() == 0) {
                cbAllSelection.setVisibility(View.GONE);
            } else {
                cbAllSelection.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onConsentUpdated() {
        // Loads the native banner again after consent changes.
        AdManager.loadNativeBannerAd(fb_native_ad_container, this);
    }
}
