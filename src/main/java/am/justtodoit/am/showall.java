/*
 * Lists every stored memo below a banner ad. onCreate turns off Flurry logging, initialises
 * Flurry, fetches an ad into the banner view, then installs a BaseAdapter over the memos field.
 * onResume opens the data source, reloads all memos and notifies the adapter. onStart and onStop
 * begin and end a Flurry session, and onStop also closes the database. Selecting a row starts edit
 * with that memo's docid.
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
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdBanner;

import java.util.ArrayList;
import java.util.List;

public class showall  extends ListActivity {
	  private FlurryAdBanner mFlurryAdBanner = null;
	  private String mAdSpaceName = "am";
	  private ViewGroup mBanner;
	private MemoDataSource dataSource;
	private List<Memo> memos = new ArrayList<Memo>();
	private MemoAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Logging is turned off before init runs, so the calls below follow that setting.
		FlurryAgent.setLogEnabled(false);
		setContentView(R.layout.showall);

		  // init runs before the banner is built here and before onStart begins a session.
		  FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
		  mBanner = (ViewGroup) findViewById(R.id.banner);
		  mFlurryAdBanner = new FlurryAdBanner(this, mBanner, mAdSpaceName);
		  // The banner is fetched once per onCreate, not on each resume.
		  mFlurryAdBanner.fetchAndDisplayAd();
		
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
		
		
		Intent editIntent = new Intent(showall.this,edit.class);
		// id is the docid returned by MemoAdapter.getItemId.
		editIntent.putExtra("id", id);
		
		startActivity(editIntent);
		
		}
		}); 
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		
		dataSource.open();
		
		// Reloaded on every resume so that memos added, changed or deleted elsewhere are shown.
		memos = dataSource.getAllMemos();
		adapter.notifyDataSetChanged();
	
		}
	@Override
	 protected void onStart() {
	  super.onStart();
	  FlurryAgent.onStartSession(this);
	 }
	 @Override
	    public void onPause() {
	        super.onPause();
	    }
	 @Override
	 protected void onStop() {
	  super.onStop();
	  // Closes the handle opened in onResume; the next onResume opens it again before reading.
	  dataSource.close();
	  FlurryAgent.onEndSession(this);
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
	
	/**
	 * The value returned here becomes the id argument of onItemClick, so it must stay the memo's
	 * docid.
	 */
	public long getItemId(int position) {
		return memos.get(position).getId();
		}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
		convertView = mInflater.inflate(R.layout.memo_list_item, null);
		}
		
		TextView memoNameTxt = (TextView) convertView.findViewById(R.id.memo_head_txt);
		TextView memofullTxt = (TextView) convertView.findViewById(R.id.memo_full_txt);
		
		Memo current = (Memo) getItem(position);
		
		memoNameTxt.setText(current.getHeadLine());
		memofullTxt.setText(current.getFullMemo());
		return convertView;
		}
}
}
