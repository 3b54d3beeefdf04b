/*
 * Start screen with three buttons. The first reads the search box and hands its text to result
 * under the extra "searchtext", the second opens showall, and the third opens add. The activity
 * keeps no state; each tap builds an intent and starts the next screen above this one.
 */
package am.justtodoit.am;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Button searchb = (Button) findViewById(R.id.Button01);
		searchb.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View view) {
		// The box is read when tapped, so an empty box sends an empty string, which AppTest
		// expects to list no rows.
		EditText etSearch = (EditText) findViewById(R.id.searchtext);
		Intent resultIntent = new Intent(MainActivity.this, result.class);
		resultIntent.putExtra("searchtext", etSearch.getText().toString());
		startActivity(resultIntent);
		}
		});

		Button showb = (Button) findViewById(R.id.Button02);
		showb.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View view) {
		startActivity(new Intent(MainActivity.this, showall.class));
		}
		});

		Button addb = (Button) findViewById(R.id.Button03);
		addb.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View view) {
		startActivity(new Intent(MainActivity.this, add.class));
		}
		});
	}
}
