/*
 * Screen that loads one memo by its docid, fills both fields from it, and either writes the edited
 * fields back through updateMemo or removes the memo, then finishes. The data source opens in
 * onCreate, because the memo must be read before the fields are filled. It closes in onStop and
 * reopens in onRestart, so each stop is matched by one reopen before the buttons can be used
 * again.
 */
package am.justtodoit.am;

import am.justtodoit.am.model.Memo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class edit extends Activity {

	private MemoDataSource dataSource;
	private Memo memo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit);
		dataSource = new MemoDataSource(this);

		// showall and result pass the memo's docid under "id".
		dataSource.open();
		memo = dataSource.getMemo(getIntent().getLongExtra("id", 0));
		// The fields are final so that the update listener can read them when tapped.
		final EditText etHead = (EditText) findViewById(R.id.editText1);
		final EditText etFull = (EditText) findViewById(R.id.EditText01);
		etHead.setText(memo.getHeadLine());
		etFull.setText(memo.getFullMemo());

		Button updateb = (Button) findViewById(R.id.button2);
		updateb.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View view) {
		memo.setHeadLine(etHead.getText().toString());
		memo.setFullMemo(etFull.getText().toString());
		dataSource.updateMemo(memo);
		finish();
		}
		});

		Button deleteb = (Button) findViewById(R.id.button3);
		deleteb.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View view) {
		dataSource.deleteMemo(memo);
		finish();
		}
		});
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onCreate opened it; onStop closed it.
		dataSource.open();
	}

	@Override
	protected void onStop() {
		super.onStop();
		dataSource.close();
	}
}
