/*
 * Each test sets the picker's type and items, opens its dialog with open(), taps rows or the
 * confirm button, and then reads the label, the selected positions or items, and labelChanges. A
 * single-option tap on a plain list selects and closes at once, while multi-option and group
 * pickers keep the taps until confirm. The main looper is idled after every click because the
 * dialog's show and dismiss are queued rather than run at once.
 */
package android.obledor.com.uicomponents.pickerView;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterGroupItem;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.pickerView.adapters.PickerSelectionAdapter;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picker as the app's screens use it: inflated from a layout, given its items, opened by a tap
 * on its box, and read back through the label listener and the selected positions.
 */
@RunWith(RobolectricTestRunner.class)
public class EbkPickerViewTest {

    private AppCompatActivity activity;
    private EbkPickerView picker;
    /**
     * How many times the label listener has run since the last open() or explicit reset.
     */
    private int labelChanges;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so the AppCompatActivity is created with an AppCompat
        // theme, which it requires.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        View layout = LayoutInflater.from(activity).inflate(R.layout.generic_filter_dialog_picker_default_layout, null);
        activity.setContentView(layout);
        picker = layout.findViewById(R.id.generic_filter_dialog_picker);
        // Registered once for the test; each test counts from the reset inside open().
        picker.setPickerLabelChangeListener(() -> labelChanges++);
    }

    private static ArrayList<PickerAdapterItem> items(String... names) {
        ArrayList<PickerAdapterItem> items = new ArrayList<>();
        for (String name : names) {
            items.add(new PickerAdapterItem(name));
        }
        return items;
    }

    private void open() {
        // Any listener calls made while refreshing are cleared, so the counts asserted after a tap
        // are only the ones the tap caused.
        picker.refreshUI();
        labelChanges = 0;
        picker.findViewById(R.id.picker_main_layout).performClick();
        idle();
        // The dialog is found by EbkPickerView.TAG in the activity's fragment manager; null means
        // it is closed.
        assertNotNull("the dialog opens", dialog());
    }

    private EbkPickerSelectionDialog dialog() {
        return (EbkPickerSelectionDialog) activity.getSupportFragmentManager().findFragmentByTag(EbkPickerView.TAG);
    }

    private void tapRow(int position) {
        SuperRecyclerView list = dialog().requireView().findViewById(R.id.picker_dialog_super_recycler_view);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; these
        // lists are short enough for every row to be on screen.
        RecyclerView.ViewHolder row = list.getRecyclerView().findViewHolderForAdapterPosition(position);
        row.itemView.performClick();
        idle();
    }

    private void confirm() {
        // The click goes to the inner ebkButton view of confirmSelectionButton, not to the
        // wrapper.
        dialog().confirmSelectionButton.findViewById(R.id.ebkButton).performClick();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, including fragment transactions and
        // dialog dismissals.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void singleOptionTapBecomesTheOnlySelectionAndClosesTheDialog() {
        picker.setPickerType(EbkPickerView.PickerTypes.singleOption);
        picker.setListItems(items("EUR", "USD", "GBP"));

        open();
        tapRow(1);
        assertNull(dialog());
        assertEquals("USD", picker.getLabelText().toString());
        assertEquals(Arrays.asList(1), picker.getSelectedPositions());
        assertEquals(1, labelChanges);

        // A second selection replaces the first: positions become [2], not [1, 2].
        open();
        tapRow(2);
        assertEquals("GBP", picker.getLabelText().toString());
        assertEquals(Arrays.asList(2), picker.getSelectedPositions());
        assertEquals(Arrays.asList("GBP"), descriptions(picker.getSelectedItems()));
    }

    @Test
    public void multiOptionKeepsTheTappedItemsUntilConfirmed() {
        picker.setPickerType(EbkPickerView.PickerTypes.multiOption);
        picker.setListItems(items("Transfers", "Payments", "Cards"));

        open();
        tapRow(0);
        tapRow(2);
        // Row 1 is tapped twice, so it ends unselected and [0, 2] remains.
        tapRow(1);
        tapRow(1);
        assertNotNull("a tap does not close a multi-option dialog", dialog());
        assertEquals(0, labelChanges);

        confirm();
        assertNull(dialog());
        assertEquals(Arrays.asList(0, 2), picker.getSelectedPositions());
        // With more than one item chosen the label shows the multiple-selection string instead of
        // a name.
        assertEquals(activity.getString(R.string.general_pickerMultipleLabel), picker.getLabelText().toString());
        assertEquals(1, labelChanges);
    }

    @Test
    public void groupPickerReturnsTheItemsOfATappedGroupAndOfTappedRows() {
        picker.setPickerType(EbkPickerView.PickerTypes.multiOption);
        picker.setListGroupItems(new ArrayList<>(Arrays.asList(
                new PickerAdapterGroupItem("Group A", items("PT01", "PT02")),
                new PickerAdapterGroupItem("Group B", items("PT03", "PT04")))));

        open();
        // Rows run header A (0), PT01 (1), PT02 (2), header B (3), so tapping 3 picks PT03 and
        // PT04.
        tapRow(3); // header of Group B: both its accounts
        tapRow(1); // PT01
        confirm();

        // The items come back in list order, not tap order: PT01 before PT03 and PT04.
        assertEquals(Arrays.asList("PT01", "PT03", "PT04"), descriptions(picker.getSelectedItems()));
        // Group A is returned although only PT01 of its two items is chosen.
        assertEquals(Arrays.asList("Group A", "Group B"), titles(picker.getSelectedGroups()));
        assertEquals(activity.getString(R.string.general_pickerMultipleLabel), picker.getLabelText().toString());
        assertEquals(1, labelChanges);
    }

    @Test
    public void aSingleOptionGroupPickerTakesTheConfirmedRows() {
        picker.setPickerType(EbkPickerView.PickerTypes.singleOption);
        picker.setListGroupItems(new ArrayList<>(Arrays.asList(
                new PickerAdapterGroupItem("Group A", items("PT01", "PT02")))));

        open();
        // Row 0 is the group header, so row 1 is PT01; unlike a flat single-option list, this
        // needs confirm.
        tapRow(1); // PT01
        confirm();

        assertNull(dialog());
        assertEquals(Arrays.asList("PT01"), descriptions(picker.getSelectedItems()));
    }

    @Test
    public void aDialogInterfaceSetByTheScreenReceivesTheTappedItem() {
        ArrayList<PickerAdapterItem> countries = items("Portugal (+351)", "Spain (+34)");
        List<Object> received = new ArrayList<>();
        picker.setPickerType(EbkPickerView.PickerTypes.singleOption);
        picker.setListItems(countries);
        picker.setPickerDialogInterface(selectedItems -> received.addAll(selectedItems));

        open();
        tapRow(1);

        assertNull(dialog());
        // The interface receives the very item object from the list, not a copy of its text.
        assertEquals(Arrays.asList(countries.get(1)), received);
    }

    @Test
    public void aCustomAdapterRowDrivesTheLabelOnceTheScreenRefreshesThePicker() {
        PickerSelectionAdapter[] currencies = new PickerSelectionAdapter[1];
        // The array lets the click callback reach the adapter it is passed into. The callback
        // marks only the tapped item as checked, then refreshes the label and closes the dialog
        // itself, as a screen with its own adapter must.
        currencies[0] = new PickerSelectionAdapter(activity, (view, position, item) -> {
            for (PickerAdapterItem each : currencies[0].getList()) {
                each.isChecked = each == item;
            }
            picker.refreshUI();
            picker.closeDialog();
        });
        currencies[0].setList(items("EUR", "USD"));
        picker.setPickerType(EbkPickerView.PickerTypes.singleOption);
        picker.setCustomAdapter(currencies[0]);

        open();
        tapRow(1);

        assertNull(dialog());
        assertEquals("USD", picker.getLabelText().toString());
        assertEquals(1, labelChanges);
    }

    @Test
    public void datePickerTakesTheChosenDayAndTellsTheDateListener() {
        List<Date> received = new ArrayList<>();
        picker.setPickerType(EbkPickerView.PickerTypes.date);
        picker.setPickerDateType(EbkPickerView.PickerDateTypes.date);
        picker.setOnDateSelectedListener(received::add);
        picker.refreshUI();
        labelChanges = 0;

        picker.findViewById(R.id.picker_main_layout).performClick();
        idle();
        DatePickerDialog dateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, so Calendar.MARCH is used rather than 3.
        dateDialog.updateDate(2026, Calendar.MARCH, 15);
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Calendar chosen = Calendar.getInstance();
        chosen.setTime(picker.getSelectedDate());
        assertEquals(Arrays.asList(2026, Calendar.MARCH, 15),
                Arrays.asList(chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH)));
        assertEquals(Arrays.asList(picker.getSelectedDate()), received);
        // The label is the chosen date in the default locale's SHORT format.
        assertEquals(DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(picker.getSelectedDate()),
                picker.getLabelText().toString());
        assertEquals(1, labelChanges);
    }

    private static List<String> descriptions(ArrayList<?> selected) {
        List<String> names = new ArrayList<>();
        for (Object item : selected) {
            // Every entry must be a PickerAdapterItem, or the cast throws.
            names.add(((PickerAdapterItem) item).description);
        }
        return names;
    }

    private static List<String> titles(ArrayList<PickerAdapterGroupItem> groups) {
        List<String> names = new ArrayList<>();
        for (PickerAdapterGroupItem group : groups) {
            names.add(group.title);
        }
        return names;
    }
}
