/*
 * Creates and versions the memo database file: SQLiteOpenHelper calls onCreate when the file is
 * new and onUpgrade when the stored version is lower than DATABASE_VERSION. An upgrade drops the
 * plain and the FTS table and recreates only the FTS3 table, so every stored memo is lost.
 */
package am.justtodoit.am;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper {

	public static final String TABLE_NAME = "memo_table";

	/**
	 * docid is FTS3's built-in rowid alias, which is why the CREATE statement does not declare it.
	 */
	public static final String KEY_ROWID = "docid";

	public static final String COLUMN_HEAD_LINE = "head_line";
	public static final String COLUMN_FULL_MEMO = "full_memo";
	public static final String TABLE_NAME_FTS = "memo_table_fts";

	/**
	 * Raising this value makes the next open run onUpgrade, which wipes all data.
	 */
	private static final int DATABASE_VERSION = 2;
	private static final String DATABASE_NAME = "memo_book.db";

	public MySQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		executeDDL(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		dropIfExists(db);
		onCreate(db);
	}

	private void dropIfExists(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_FTS);

	}

	private void executeDDL(SQLiteDatabase db) {
		String DATABASE_FTS = "CREATE VIRTUAL TABLE " + TABLE_NAME_FTS
				+ " USING fts3(head_line, full_memo );";
		Log.d("Database", "Updating "+ MemoDataSource.APP_NAME + " db ...");
		db.execSQL(DATABASE_FTS);

	}
}
