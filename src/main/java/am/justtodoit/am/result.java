/*
 * Shows the memos that match text passed in the launching Intent's "searchtext" extra. onCreate
 * puts that text into the searchtext2 field and installs the adapter. onResume opens the data
 * source, runs the search again with the field's current text and refreshes the list, so changes
 * made on the edit screen appear on return. onStop closes the database, and tapping a row opens
 * edit for that memo.
 */
package am.justtodoit.am;

import am.justtodoit.am.model.Memo;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class result extends ListActivity{
	
	private MemoDataSource dataSource;
	/**
	 * onResume replaces this list entirely; the adapter reads the field on every call, so
	 * reassigning it and then notifying is enough.
	 */
	private List<Memo> memos = new ArrayList<Memo>();
	private MemoAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		dataSource = new MemoDataSource(this);

		
		Bundle b = getIntent().getExtras();
		// The key must match the extra the calling screen puts.
		String myText = b.getString("searchtext");
		
		EditText etSearch = (EditText) findViewById(R.id.searchtext2);
		etSearch.setText(myText);
		
		Button backb = (Button) findViewById(R.id.back2);
		backb.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
		finish();
		}
		});
				
		dataSource = new MemoDataSource(this);
		adapter = new MemoAdapter(this);
		setListAdapter(adapter);
		ListView lv = getListView();
		
		lv.setOnItemClickListener(new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
		
		
		Intent editIntent = new Intent(result.this,am.justtodoit.am.edit.class);
		// id is the value from MemoAdapter.getItemId, the memo's docid, not the row position.
		editIntent.putExtra("id", id);
		
		startActivity(editIntent);
		
		}
		}); 
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		
		// Must come before search, which uses the handle that open sets.
		dataSource.open();
		
		EditText etSearch = (EditText) findViewById(R.id.searchtext2);
		memos = dataSource.search(etSearch.getText().toString());
		adapter.notifyDataSetChanged();
		}
	
	protected void onStop() {
		super.onStop();
		
		dataSource.close();	
}
	
private class MemoAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	
	public MemoAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		}
	
	public int getCount() {
		return memos.size();
		}
	
	public Object getItem(int position) {
		return memos.get(position);
		}
	
	public long getItemId(int position) {
		return memos.get(position).getId();
		}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
		// A new view is inflated only when no recycled one is passed; reused views simply get
		// their text replaced below.
		convertView = mInflater.inflate(R.layout.result_list_item, null);
		}
		
		TextView memoNameTxt = (TextView) convertView.findViewById(R.id.result_head_txt);
		TextView memofullTxt = (TextView) convertView.findViewById(R.id.result_full_txt);
		
		Memo current = (Memo) getItem(position);
		
		memoNameTxt.setText(current.getHeadLine());
		memofullTxt.setText(current.getFullMemo());
		return convertView;
		}
}
}
