/*
 * Form screen that stores a new memo: the save button copies both fields into a fresh Memo, passes
 * it to createMemo and finishes. The data source opens in onResume and closes in onStop, so it is
 * open whenever the button can be tapped.
 */
package am.justtodoit.am;

import am.justtodoit.am.model.Memo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class add extends Activity {

	private MemoDataSource dataSource;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add);
		dataSource = new MemoDataSource(this);

		Button saveb = (Button) findViewById(R.id.button1);
		saveb.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View view) {
		EditText etHead = (EditText) findViewById(R.id.editText1);
		EditText etFull = (EditText) findViewById(R.id.EditText01);
		Memo memo = new Memo();
		memo.setHeadLine(etHead.getText().toString());
		memo.setFullMemo(etFull.getText().toString());
		// Only the row write matters here, so the returned memo is dropped.
		dataSource.createMemo(memo);
		finish();
		}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		dataSource.open();
	}

	@Override
	protected void onStop() {
		super.onStop();
		dataSource.close();
	}
}
