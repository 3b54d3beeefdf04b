/*
 * Robolectric tests that drive the screens end to end over the real MemoDataSource. Helpers store
 * memos directly, build activities from intents, tap views and read the rows that a list screen's
 * adapter produces. Each test stores its memos before building showall or result, so the lists are
 * read after the data exists. For edit, the tests stop showall before edit opens and restart it
 * afterwards, so each screen's open and close calls pair up as they would on a device.
 */
package am.justtodoit.am;

import static am.justtodoit.am.MemoDataSourceTest.memo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import am.justtodoit.am.model.Memo;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Inserts through a short-lived data source opened and closed around the one insert, and
	 * returns what createMemo gives back; tests compare its getId with intent extras.
	 */
	private Memo store(String head, String full) {
		MemoDataSource dataSource = new MemoDataSource(RuntimeEnvironment.getApplication());
		dataSource.open();
		Memo memo = dataSource.createMemo(memo(head, full));
		dataSource.close();
		return memo;
	}

	/** Head line and full text of each row, as the activity's adapter shows them. */
	private List<String> rows(ListActivity activity) {
		ListAdapter adapter = activity.getListView().getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView means no row view is reused. The head line comes from the row's
			// first child and the full text from its second, so every list assertion depends on
			// that child order.
			ViewGroup row = (ViewGroup) adapter.getView(i, null, activity.getListView());
			rows.add(((TextView) row.getChildAt(0)).getText() + "|" + ((TextView) row.getChildAt(1)).getText());
		}
		return rows;
	}

	private Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Robolectric records started intents instead of launching them; this returns the one the
		// tap started, or null if none was.
		return shadowOf(activity).getNextStartedActivity();
	}

	private MainActivity start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("am.justtodoit.am");
		// Builds whichever activity the manifest names as launcher; the cast fails if that is no
		// longer MainActivity.
		return (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/** Taps a row of showall, which stops while edit opens. */
	private edit openEdit(ActivityController<showall> list, int position) {
		shadowOf(list.get().getListView()).performItemClick(position);
		Intent intent = shadowOf(list.get()).getNextStartedActivity();
		// showall leaves the screen before edit shows, as on a device; the tests later restart it
		// to read the list again.
		list.pause().stop();
		return Robolectric.buildActivity(edit.class, intent).setup().get();
	}

	private result search(String text) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), result.class);
		return Robolectric.buildActivity(result.class, intent.putExtra("searchtext", text)).setup().get();
	}

	@Test
	public void showallListsMemosAndTapOpensEditWithDocid() {
		store("Shopping", "milk and eggs");
		Memo call = store("Call", "ring the bank");
		showall activity = Robolectric.buildActivity(showall.class).setup().get();

		assertEquals(List.of("Shopping|milk and eggs", "Call|ring the bank"), rows(activity));
		shadowOf(activity.getListView()).performItemClick(1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(edit.class.getName(), intent.getComponent().getClassName());
		assertEquals(call.getId(), intent.getLongExtra("id", -1));
	}

	@Test
	public void resultShowsSearchTextListsMatchesAndGoesBack() {
		store("Shopping", "milk and eggs");
		store("Call", "ring the bank");
		store("Milkman", "pay him");
		// mil* is a prefix query, so Shopping (milk) and Milkman both match, while plain mil would
		// match nothing.
		result activity = search("mil*");

		assertEquals("mil*", ((EditText) activity.findViewById(R.id.searchtext2)).getText().toString());
		assertEquals(List.of("Shopping|milk and eggs", "Milkman|pay him"), rows(activity));
		activity.findViewById(R.id.back2).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void editUpdatesMemoOnShowallAndForSearch() {
		store("Shopping", "milk and eggs");
		store("Call", "ring the bank");
		store("Milkman", "pay him");
		ActivityController<showall> list = Robolectric.buildActivity(showall.class).setup();
		edit activity = openEdit(list, 1);
		EditText head = activity.findViewById(R.id.editText1);
		EditText full = activity.findViewById(R.id.EditText01);

		assertEquals("Call", head.getText().toString());
		assertEquals("ring the bank", full.getText().toString());
		full.setText("ring the dentist");
		activity.findViewById(R.id.button2).performClick();
		assertTrue(activity.isFinishing());
		// The stopped list goes through its restart path before its rows are read, so the
		// assertion sees what that path reloads.
		list.restart().start().resume();
		assertEquals(List.of("Shopping|milk and eggs", "Call|ring the dentist", "Milkman|pay him"),
				rows(list.get()));
		assertEquals(List.of("Call|ring the dentist"), rows(search("dentist")));
	}

	@Test
	public void editDeleteTakesJustThatMemoOffShowall() {
		store("Shopping", "milk and eggs");
		store("Call", "ring the bank");
		store("Milkman", "pay him");
		ActivityController<showall> list = Robolectric.buildActivity(showall.class).setup();
		// Position 0 is Shopping, because showall lists memos in insertion order.
		edit activity = openEdit(list, 0);

		activity.findViewById(R.id.button3).performClick();
		assertTrue(activity.isFinishing());
		list.restart().start().resume();
		assertEquals(List.of("Call|ring the bank", "Milkman|pay him"), rows(list.get()));
	}

	@Test
	public void startScreenSearchOpensResultWithItsText() {
		store("Shopping", "milk and eggs");
		store("Call", "ring the bank");
		MainActivity main = start();
		EditText searchText = main.findViewById(R.id.searchtext);

		searchText.setText("bank");
		Intent intent = click(main, R.id.Button01);
		assertEquals("bank", intent.getStringExtra("searchtext"));
		assertEquals(List.of("Call|ring the bank"),
				rows(Robolectric.buildActivity(result.class, intent).setup().get()));
		// Clearing the box sends an empty search string, which lists nothing.
		searchText.setText("");
		intent = click(main, R.id.Button01);
		assertEquals(List.of(), rows(Robolectric.buildActivity(result.class, intent).setup().get()));
	}

	@Test
	public void addScreenStoresMemosShownOnShowall() {
		MainActivity main = start();
		String[][] memos = { { "Shopping", "milk and eggs" }, { "Call", "ring the bank" } };
		for (String[] memo : memos) {
			// Each pass taps Button03 again on the same start screen and builds add from the
			// intent that the tap recorded.
			add activity = (add) Robolectric.buildActivity(add.class, click(main, R.id.Button03)).setup().get();
			((EditText) activity.findViewById(R.id.editText1)).setText(memo[0]);
			((EditText) activity.findViewById(R.id.EditText01)).setText(memo[1]);
			activity.findViewById(R.id.button1).performClick();
			assertTrue(activity.isFinishing());
		}

		Intent intent = click(main, R.id.Button02);
		assertEquals(List.of("Shopping|milk and eggs", "Call|ring the bank"),
				rows(Robolectric.buildActivity(showall.class, intent).setup().get()));
	}
}
