/*
 * Checks RecordScreen's list of saved results and WinningScreen's share button. Records are added
 * straight through TableRecords, and a fresh RecordScreen shows them newest first, with a forced
 * layout so that rows exist. Checking rows or select-all fills the selection and shows the delete
 * icon. The remove dialog then deletes the selected rows from the table and the adapter. Sharing
 * is tested once with the SDK level forced to P and once without.
 */
package com.symedor.typingchallenge.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.ScreenTest;
import com.symedor.typingchallenge.sqlite.TableRecords;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class RecordScreenTest extends ScreenTest {

    /**
     * The app has started once (the word database is in place) and holds two records.
     */
    private RecordScreen openWithTwoRecords() {
        Robolectric.buildActivity(RecordScreen.class).setup().destroy();
        TableRecords table = new TableRecords(app());
        // The argument order is name, date, test name, words per minute, duration, typed words,
        // errors and accuracy, as the intent assertions below confirm for "Old".
        table.addDatainRecordsList("Old", "01 Dec 2026, 10:00 AM", "Words", "20", "1 Minute", "25", "5", "80 %");
        table.addDatainRecordsList("New", "02 Dec 2026, 10:00 AM", "Sentences", "30", "1 Minute", "31", "1", "96 %");
        RecordScreen screen = Robolectric.buildActivity(RecordScreen.class).setup().get();
        // Without an explicit measure and layout, the RecyclerView creates no view holders and
        // row() would get null; 1000 px is tall enough for both rows.
        screen.rvReports.measure(0, 0);
        screen.rvReports.layout(0, 0, 320, 1000);
        return screen;
    }

    private View row(RecordScreen screen, int position) {
        return screen.rvReports.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recordsShowNewestFirstAndOpenTheirResult() {
        RecordScreen screen = openWithTwoRecords();
        // The record added last comes first in the list.
        assertEquals("New", ((TextView) row(screen, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("Old", ((TextView) row(screen, 1).findViewById(R.id.tvName)).getText().toString());

        row(screen, 1).performClick();
        Intent intent = nextStarted(screen);
        assertEquals(WinningScreen.class.getName(), intent.getComponent().getClassName());
        assertEquals("Old", intent.getStringExtra(app().getString(R.string.shared_name)));
        assertEquals("20", intent.getStringExtra(app().getString(R.string.shared_wpm)));
        assertEquals("5", intent.getStringExtra(app().getString(R.string.shared_error)));
        assertEquals("25", intent.getStringExtra(app().getString(R.string.shared_total_typed_words)));
        // The stored accuracy "80 %" reaches the result screen as the int 80.
        assertEquals(80, intent.getIntExtra(app().getString(R.string.shared_accuracy), -1));
    }

    @Test
    public void selectedRecordIsDeletedAfterRemove() {
        RecordScreen screen = openWithTwoRecords();
        ((CheckBox) row(screen, 0).findViewById(R.id.cbSelect)).setChecked(true);
        // Checking a single row's box is enough to show the delete icon.
        assertEquals(View.VISIBLE, screen.ivDelete.getVisibility());

        screen.ivDelete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling the dialog deletes nothing; only the remove button deletes.
        dialog.findViewById(R.id.ivCancel).performClick();
        assertEquals(2, new TableRecords(app()).getAllRecordData().size());

        screen.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivRemove).performClick();
        // The checked row was "New" at position 0, so "Old" is the one left, and the adapter
        // shrinks with the table.
        assertEquals(1, new TableRecords(app()).getAllRecordData().size());
        assertEquals("Old", new TableRecords(app()).getAllRecordData().get(0).getName());
        assertEquals(1, screen.rvReports.getAdapter().getItemCount());
        // The toast uses a custom view, so its text is read from tvToastText.
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastText);
        assertEquals(app().getString(R.string.records_delete_alert), toastText.getText().toString());
    }

    @Test
    public void afterDeleteRemainingRowSelectsAnew() {
        openWithTwoRecords();
        // With three records in newest-first order (Third, New, Old), position 2 is "Old". After
        // it is deleted, checking and then unchecking row 0 must hide the icon, so the deleted
        // row's selection is not kept.
        new TableRecords(app()).addDatainRecordsList("Third", "03 Dec 2026, 10:00 AM", "Words", "25", "1 Minute", "26", "1", "96 %");
        RecordScreen screen = Robolectric.buildActivity(RecordScreen.class).setup().get();
        screen.adapter.onItemChecked(2, true, screen.records.get(2));
        screen.ivDelete.performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ivRemove));
        screen.adapter.onItemChecked(0, true, screen.records.get(0));
        screen.adapter.onItemChecked(0, false, screen.records.get(0));
        assertEquals(View.GONE, screen.ivDelete.getVisibility());
    }

    @Test
    public void truncateEmptiesRecordsAndKeepsTheTable() {
        openWithTwoRecords();
        TableRecords table = new TableRecords(app());
        // Truncating clears the rows, and the insert right after shows that the table itself still
        // exists.
        table.truncateDatabase();
        assertEquals(0, table.getAllRecordData().size());
        table.addDatainRecordsList("Third", "03 Dec 2026, 10:00 AM", "Words", "25", "1 Minute", "26", "1", "96 %");
        assertEquals(1, table.getAllRecordData().size());
    }

    @Test
    public void selectAllSelectsEveryRecord() {
        RecordScreen screen = openWithTwoRecords();
        // Select-all adds one entry per record; clearing it empties the selection and hides the
        // icon again.
        screen.cbAllSelection.setChecked(true);
        assertEquals(2, screen.selectedRecords.size());
        assertEquals(View.VISIBLE, screen.ivDelete.getVisibility());
        screen.cbAllSelection.setChecked(false);
        assertEquals(0, screen.selectedRecords.size());
        assertEquals(View.GONE, screen.ivDelete.getVisibility());
    }

    @Test
    public void noRecordsShowsTheEmptyView() {
        RecordScreen screen = Robolectric.buildActivity(RecordScreen.class).setup().get();
        // With no records, the empty view shows and both the list and the select-all box are
        // hidden.
        assertEquals(View.VISIBLE, screen.llEmptyView.getVisibility());
        assertEquals(View.GONE, screen.rvReports.getVisibility());
        assertEquals(View.GONE, screen.cbAllSelection.getVisibility());
        TextView text = (TextView) ((android.view.ViewGroup) screen.llEmptyView).getChildAt(0);
        assertEquals(app().getString(R.string.no_records_found), text.getText().toString());
    }

    @Test
    public void shareAsksForStorageWhereNeededElseSharesImage() {
        WinningScreen winning = Robolectric.buildActivity(WinningScreen.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // The SDK level is forced to P only around the tap, so the screen asks for storage access
        // instead of sharing. The finally block restores the level for the rest of the test even
        // if the tap throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            winning.ivShare.performClick();
            idle();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.tvAllow));
        assertEquals(null, nextStarted(winning));
        dialog.findViewById(R.id.tvAllow).performClick();
        // Allowing asks for WRITE_EXTERNAL_STORAGE.
        assertTrue(shadowOf(winning).getLastRequestedPermission().requestedPermissions[0]
                .equals(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Any intent left in the queue is discarded here so that the next read gets the share
        // chooser.
        nextStarted(winning);

        winning.ivShare.performClick();
        idle();
        // At the restored SDK level the tap shares directly: a chooser wrapping an image/png send
        // with a stream attached.
        Intent chooser = nextStarted(winning);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
