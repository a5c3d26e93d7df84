/*
 * Reads one asset text file, named by the launching intent, and lists the entries it contains.
 * setTextDisplay splits the file on the "@xyz@" marker and deals the pieces in turn into the
 * title, category and story arrays. The inner EfficientAdapter then shows the title and category
 * of each entry. Tapping a row opens FragmentPagerSupport with the whole split array and the
 * tapped position.
 */
package com.pelnefen.facts;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;

public class MainActivity1 extends Activity {

	private ListView list;
	private Context context;
	private EfficientAdapter adapter;
	private String[] textFile;
	String file_name;
	String sub_title;
	

	
	/**
	 * Placeholders of size 1000 that setTextDisplay replaces with arrays sized to the file. If the
	 * asset cannot be opened, they keep 1000 null slots and getCount reports 1000 rows.
	 */
	private String[] category = new String [1000];
	private String[] mTitle = new String [1000];
	private String[] story = new String[1000];
	

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		setContentView(R.layout.main);
		list = (ListView) findViewById(R.id.list);

		// getExtras is read without a check, so this activity expects to be started with both
		// extras set, as GridActivity does.
		file_name = getIntent().getExtras().getString("file_name");
		sub_title = getIntent().getExtras().getString("sub_title");
		
		
		getActionBar().setTitle(sub_title);
		
		// Must run before the adapter is created, because getCount reads mTitle.length.
		setTextDisplay();

		adapter = new EfficientAdapter(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
					Intent intent = new Intent(MainActivity1.this, FragmentPagerSupport.class);
					// The full split array goes out under "title", with every third piece being a
					// title; "story" carries the action-bar title string.
					intent.putExtra("title", textFile);
					intent.putExtra("story", sub_title);
					intent.putExtra("position", position);
					startActivity(intent);
			}
		});
	}
	

	


	/**
	 * Piece counter kept as a field, so it keeps its value after setTextDisplay returns.
	 */
	int k = 0;
	private void setTextDisplay() {
		try {
			InputStream input = getAssets().open(file_name);
			int size = input.available();
			Log.i("Size",size+"***");
			byte[] buffer = new byte[size];
			input.read(buffer);
			input.close();
			// Decodes the bytes with the platform default charset.
			String text = new String(buffer);
			textFile = text.split("@xyz@");
			// Worked example: seven pieces give len 2. k runs from 0 to 5, filling entries 0 and
			// 1; then k = 6 writes mTitle[2], which is out of range, and the catch ends the loop.
			// A trailing partial group is dropped.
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

	public class EfficientAdapter extends BaseAdapter {
	     private LayoutInflater mInflater;
	 
	    public EfficientAdapter(Context context) {
	         mInflater = LayoutInflater.from(context);
	     }
	 
	     public int getCount() {
	         return mTitle.length;
	     }
	 
	    public Object getItem(int position) {
	         return position;
	     }
	 
	     public long getItemId(int position) {
	         return position;
	     }
	 
	     public  View getView(final int position, View convertView, ViewGroup parent) {
	         // ViewHolder caches the looked-up children in the row's tag, so findViewById runs
	         // only when a row is first inflated.
	         ViewHolder holder;
	         if (convertView == null) {
	             convertView = mInflater.inflate(R.layout.copyof_list_row, null);
	             holder = new ViewHolder();
	             holder.title = (TextView) convertView.findViewById(R.id.txt_title1);
	             holder.category = (TextView) convertView.findViewById(R.id.txt_title2);
	             holder.date = (TextView) convertView.findViewById(R.id.txt_title3);
	             
	             convertView.setTag(holder);
	         } else {
	        	 
	             holder = (ViewHolder) convertView.getTag();
	         }
	 
	         holder.title.setText(mTitle[position]);
	         holder.category.setText(category[position]);
	         
	     
	         return convertView;
	     }
	 
	     class ViewHolder {
	         TextView title;
	         TextView category;
	         TextView date;
	     }
	 }
	
}
