/*
 * Robolectric tests for MemoDataSource against the app's SQLite database. Each test gets a data
 * source opened before it and closed after it. memo builds unsaved memos, and heads reduces
 * results to head lines so that order can be compared. The tests check that create and update
 * return the stored memo, that changes touch one row only, how search matches, and that an upgrade
 * empties the store.
 */
package am.justtodoit.am;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import am.justtodoit.am.model.Memo;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoDataSourceTest {

	private MemoDataSource dataSource;

	@Before
	public void open() {
		dataSource = new MemoDataSource(RuntimeEnvironment.getApplication());
		dataSource.open();
	}

	@After
	public void close() {
		dataSource.close();
	}

	/**
	 * Static and package-visible so that AppTest imports it too.
	 */
	static Memo memo(String head, String full) {
		Memo memo = new Memo();
		memo.setHeadLine(head);
		memo.setFullMemo(full);
		return memo;
	}

	static List<String> heads(List<Memo> memos) {
		List<String> heads = new ArrayList<String>();
		for (Memo memo : memos) {
			heads.add(memo.getHeadLine());
		}
		return heads;
	}

	@Test
	public void createReturnsTheNewMemoWithItsDocid() {
		Memo first = dataSource.createMemo(memo("First", "one"));
		Memo second = dataSource.createMemo(memo("Second", "two"));

		assertEquals("Second", second.getHeadLine());
		assertEquals("two", second.getFullMemo());
		assertTrue(second.getId() != first.getId());
		assertEquals("First", dataSource.getMemo(first.getId()).getHeadLine());
		assertEquals("two", dataSource.getMemo(second.getId()).getFullMemo());
	}

	@Test
	public void updateAndDeleteTouchOnlyThatMemo() {
		Memo keep = dataSource.createMemo(memo("Keep", "stays"));
		Memo change = dataSource.createMemo(memo("Change", "old text"));

		change.setFullMemo("new text");
		assertEquals("new text", dataSource.updateMemo(change).getFullMemo());
		assertEquals("stays", dataSource.getMemo(keep.getId()).getFullMemo());
		assertEquals(List.of("Keep", "Change"), heads(dataSource.getAllMemos()));

		dataSource.deleteMemo(change);
		assertEquals(List.of("Keep"), heads(dataSource.getAllMemos()));
	}

	@Test
	public void searchMatchesWordsAndPrefixesInBothColumns() {
		dataSource.createMemo(memo("Shopping", "milk and eggs"));
		dataSource.createMemo(memo("Milkman", "pay him"));
		dataSource.createMemo(memo("Call", "ring the bank"));

		// A bare word matches whole words in either column regardless of case, so call finds Call.
		// A trailing star matches prefixes, so mil* finds milk and Milkman while mil finds
		// nothing, and an empty query finds nothing.
		assertEquals(List.of("Shopping"), heads(dataSource.search("eggs")));
		assertEquals(List.of("Call"), heads(dataSource.search("call")));
		assertEquals(List.of("Shopping", "Milkman"), heads(dataSource.search("mil*")));
		assertEquals(List.of(), heads(dataSource.search("mil")));
		assertEquals(List.of(), heads(dataSource.search("")));
	}

	@Test
	public void upgradeDropsStoredMemos() {
		dataSource.createMemo(memo("Old", "gone after upgrade"));
		MySQLiteHelper helper = new MySQLiteHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getWritableDatabase();
		// onUpgrade runs directly on a second helper's database. The first data source then reads
		// an empty table, so both helpers share one database file.
		helper.onUpgrade(db, 1, 2);

		assertEquals(List.of(), dataSource.getAllMemos());
		dataSource.createMemo(memo("New", "after upgrade"));
		assertEquals(List.of("New"), heads(dataSource.getAllMemos()));
		helper.close();
	}
}
