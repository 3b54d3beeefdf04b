/*
 * Stores, reads, changes and searches memos in an FTS3 virtual table, turning each result row into
 * a Memo through cursorToMemo. open() sets the shared database handle that every query method
 * uses, so it must run before any of them, and close() releases it; the list screens call open in
 * onResume and close in onStop. createMemo and updateMemo both write and then read the row back,
 * so the Memo they return carries the docid the table holds.
 */
package am.justtodoit.am;

import am.justtodoit.am.model.Memo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class MemoDataSource {
	public static final String APP_NAME = "AM";
	private SQLiteDatabase database;
	private MySQLiteHelper dbHelper;
	/**
	 * The order here (id, head line, full memo) must match the indexes 0, 1 and 2 that
	 * cursorToMemo reads; docid is returned under the alias _id.
	 */
	private String[] allColumns = { MySQLiteHelper.KEY_ROWID + " as _id",
			MySQLiteHelper.COLUMN_HEAD_LINE, MySQLiteHelper.COLUMN_FULL_MEMO };
	private String COLUMN_HEAD_LINE = MySQLiteHelper.COLUMN_HEAD_LINE;
	private String COLUMN_FULL_MEMO = MySQLiteHelper.COLUMN_FULL_MEMO;
	private String TABLE_NAME_FTS = MySQLiteHelper.TABLE_NAME_FTS;
	public MemoDataSource(Context context) {
		dbHelper = new MySQLiteHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public Memo createMemo(Memo memo) {
		ContentValues values = new ContentValues();
		values.put(MySQLiteHelper.COLUMN_HEAD_LINE, memo.getHeadLine());
		values.put(MySQLiteHelper.COLUMN_FULL_MEMO, memo.getFullMemo());
		// insert returns the new rowid, or -1 on failure; with -1 the query below finds no row,
		// the loop never runs, and the caller's memo comes back unchanged, still without an id.
		long insertId = database.insert(TABLE_NAME_FTS, MySQLiteHelper.KEY_ROWID + " as _id",
				values);
		Cursor cursor = database.query(TABLE_NAME_FTS, allColumns,
				MySQLiteHelper.KEY_ROWID + " = ?", new String[] { String.valueOf(insertId) }, null,
				null, null);
		// On an empty cursor moveToFirst leaves it after the last row, so the loop is skipped and
		// memo keeps its previous value.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			memo = cursorToMemo(cursor);
			cursor.moveToNext();
		}
		cursor.close();
		return memo;
	}	

	public Memo updateMemo(Memo memo) {
		ContentValues values = new ContentValues();
		values.put(MySQLiteHelper.COLUMN_HEAD_LINE, memo.getHeadLine());
		values.put(MySQLiteHelper.COLUMN_FULL_MEMO, memo.getFullMemo());
		
		// Only the row whose docid equals memo.getId() is changed; if none matches, nothing is
		// written and the re-read returns the memo as passed in.
		database.update(TABLE_NAME_FTS, values, MySQLiteHelper.KEY_ROWID
				+ " = " + memo.getId(), null);

		Cursor cursor = database.query(TABLE_NAME_FTS, allColumns,
				MySQLiteHelper.KEY_ROWID + " = " + memo.getId(), null, null,
				null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			memo = cursorToMemo(cursor);
			cursor.moveToNext();
		}
		cursor.close();
		return memo;
	}

	public void deleteMemo(Memo memo) {

		System.out.println("Memo deleted with id: " + memo.getId());
		// Deleting an id that is not present removes nothing and raises no error.
		database.delete(TABLE_NAME_FTS, MySQLiteHelper.KEY_ROWID + " = "
				+ memo.getId(), null);

	}

	public List<Memo> getAllMemos() {
		List<Memo> memos = new ArrayList<Memo>();

		// With no selection and no ordering, every row is returned in whatever order SQLite gives.
		Cursor cursor = database.query(TABLE_NAME_FTS, allColumns, null, null,
				null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Memo memo = cursorToMemo(cursor);
			memos.add(memo);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return memos;
	}
	
	/**
	 * Assumes a row with this docid exists. With none, moveToFirst fails and reading the cursor
	 * throws; the cursor is closed either way.
	 */
	public Memo getMemo(long docid) {
		Cursor cursor = database.query(TABLE_NAME_FTS, allColumns,
		MySQLiteHelper.KEY_ROWID + " = " + docid, null, null, null, null);

		try {
			cursor.moveToFirst();
			return cursorToMemo(cursor);
		} finally {
			cursor.close();
		}
		}
	
	// full-text search over the FTS table
	public List<Memo> search(String search) {
		List<Memo> memos = new ArrayList<Memo>();
		
		// distinct is true; matching against the table name searches both FTS columns at once, and
		// the bound search text is read as an FTS3 query, so words and operators in it are
		// honoured.
		Cursor cursor = database.query( true,
				TABLE_NAME_FTS,
				new String[]{MySQLiteHelper.KEY_ROWID + " as _id",
						COLUMN_HEAD_LINE,COLUMN_FULL_MEMO },
						TABLE_NAME_FTS + " MATCH ?",
						new String[]{search}, null, null, null, null);
	
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Memo memo = cursorToMemo(cursor);
			memos.add(memo);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return memos;
	}

	/**
	 * Reads columns by position, so it works only with a projection ordered like allColumns.
	 */
	private Memo cursorToMemo(Cursor cursor) {
		Memo memo = new Memo();
		memo.setId(cursor.getLong(0));
		memo.setHeadLine(cursor.getString(1));
		memo.setFullMemo(cursor.getString(2));
		return memo;
	}
}
