/*
 * Lists the rows of one database table, named by the "tablename" extra, with the "title" extra
 * shown as the action-bar title. AddTask loads the rows through SqlLiteDbHelper off the main
 * thread behind a modal progress dialog. It turns each row into a map holding its index and title,
 * then installs a LazyAdapter1 once loading ends. A local broadcast receiver for the action that
 * LazyAdapter1 sends is registered in onCreate and removed in onDestroy. Tapping a row opens
 * FragmentPagerSupport at that position.
 */
package com.pelnefen.facts;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")
public class MainListview extends AppCompatActivity {

	SqlLiteDbHelper dbHelper; 
	private ListView list;
	private Context context;
	private LazyAdapter1 adapter;
	private String[] textFile;
	String file_name;
	String sub_title;
	
	
	private String[] category = new String[1000];
	private String[] mTitle = new String[1000];
	private String[] story = new String[1000];
	public int pos; 
	

	/**
	 * Map keys shared with LazyAdapter1, which reads rows through them.
	 */
	static final String KEY_TITLE = "name";
	static final String KEY_SUBTITLE = "subname";
	static final String KEY_DESC = "desc";
	static final String KEY_READ = "read";
	static final String KEY_BOOKMARK = "bookmark";
	static final String KEY_THUMB_URL = "thumb_url";
	static final String KEY_ID = "id";
	public static InterstitialAd mInterstitialAd;
	private static ClipData myClip;
	private static ClipboardManager myClipboard;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.cat_item_list);
		
		// Receive intent Broadcast
		LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,new IntentFilter("custom.pelnefen.facts"));
		
		// dbHelper must be assigned before AddTask runs below, because doInBackground queries it.
		dbHelper = new SqlLiteDbHelper(this);
		// The extras are read as "title" and "tablename"; the click handler later passes the table
		// on as "table_name".
		sub_title = getIntent().getExtras().getString("title");
		file_name = getIntent().getExtras().getString("tablename");
		
		myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		// Builds an ad request for the banner view in the layout and starts loading it.
		AdRequest adRequest = new AdRequest.Builder().setRequestAgent("banner").build();
		mAdView.loadAd(adRequest);

		getSupportActionBar().setTitle(sub_title);
		

		list = (ListView)findViewById(R.id.msg_list);
		registerForContextMenu(list);
		
		// Started before the click listener is set. The list has no adapter until onPostExecute,
		// so rows appear only after loading ends.
		new AddTask().execute();
	
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
					Intent intent = new Intent(MainListview.this, FragmentPagerSupport.class);
					intent.putExtra("title", sub_title);
					intent.putExtra("table_name", file_name);
					intent.putExtra("position", position);
					startActivity(intent);
			}
		});
	}
	
	
	class AddTask extends AsyncTask<Void, String, ArrayList<HashMap<String, String>>>
	{ 
		ArrayList<HashMap<String, String>> astro=new ArrayList<HashMap<String, String>>();
		/**
		 * Created with the activity as context when the task is constructed, which happens on the
		 * main thread in onCreate.
		 */
		ProgressDialog dialog=new ProgressDialog(MainListview.this);
		ArrayList<RowsData> Messagedata;
		
		
		

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(
				Void... arg0) {
			
			ArrayList<HashMap<String, String>> factsData = new ArrayList<HashMap<String, String>>();
			// Runs on a worker thread, so this database read must not touch any views.
			Messagedata = dbHelper.getAllRows(file_name);
		 
	        for (int i = 0; i < Messagedata.size(); i++) {
				// creating new HashMap
				HashMap<String, String> map = new HashMap<String, String>();
				
				// adding each child node to HashMap key => value
				map.put(KEY_ID,String.valueOf(i));
				// Only the id and title keys are set. The id is the list index i as text, so the
				// third row gets "2" rather than anything read from the row.
				map.put(KEY_TITLE,Messagedata.get(i).getTitle());
	 
				// adding HashList to ArrayList
				factsData.add(map);
			}
   
			  
			return factsData;
		}
		/**
		 * Runs on the main thread after doInBackground, so it can dismiss the dialog and attach
		 * the adapter.
		 */
		protected void onPostExecute(ArrayList<HashMap<String, String>> s)
		{
			dialog.dismiss();
			adapter = new LazyAdapter1(MainListview.this, s);
			list.setAdapter(adapter);
		}
		/**
		 * Shows an indeterminate, non-cancelable dialog before the background work starts, so the
		 * back key cannot close it mid-load.
		 */
		protected void onPreExecute()
		{
			dialog.setMessage("LOADING...");
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.show();
		}
	}
	
	
	int k = 0;
	private void setTextDisplay() {
		try {
			InputStream input = getAssets().open(file_name);
			int size = input.available();
			Log.i("Size",size+"***");
			byte[] buffer = new byte[size];
			input.read(buffer);
			input.close();
			String text = new String(buffer);
			textFile = text.split("@xyz@");
			int len = textFile.length/3;
			mTitle = new String[len];
			category = new String[len];
			story = new String[len];
			// runs until an index goes out of range
			while(true)
			{
				if(k%3==0)
				{
					mTitle[k/3] = textFile[k];
				}
				else if(k%3==1)
					category[k/3] = textFile[k];
				else if(k%3==2)
					story[k/3] = textFile[k];
				k++;
			}
		} catch (Exception e) {
			System.out.println("excepton occur" + e);
		}
	}

	
	
	
	// Our handler for received Intents. This will be called whenever an Intent
    // with the action "custom.pelnefen.facts" is broadcast.
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Get extra data included in the Intent
        String message = intent.getStringExtra("message");
      }
    };
    
    @Override
    protected void onDestroy() {
      // Unregister since the activity is about to be closed.
      LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
      // The register call in onCreate and the unregister above must stay paired, or the manager
      // would keep holding this activity's receiver after it is gone.
      super.onDestroy();
    }
	
}
