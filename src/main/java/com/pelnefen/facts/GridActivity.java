/*
 * Shows a grid of eight story categories and starts MainActivity1 for the one tapped. Each
 * onClick_cellN handler uses index N-1 into two parallel arrays: file_name[i] names the asset text
 * that MainActivity1 will read, and sub_title[i] becomes that screen's action-bar title. The
 * options menu adds one entry that opens the market page for this app's own package.
 */
package com.pelnefen.facts;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public class GridActivity extends Activity {

	/**
	 * Asset file names that MainActivity1 reads. The order must match sub_title, because both
	 * arrays are read with the same index, so reordering one alone would pair a file with the
	 * wrong heading.
	 */
	private String[] file_name = { "god.txt", "goddess.txt",
			"moral.txt", "tenaliraman.txt","Singhasan.txt","Akabar.txt","panchatantra.txt","betaal.txt"};
		
		/**
		 * Display titles, one for each entry of file_name at the same index; each is passed on as
		 * the "sub_title" extra.
		 */
		String[] sub_title = { "\u092a\u094c\u0930\u093e\u0923\u093f\u0915 \u0915\u0925\u093e\ufffd?\u0902",
				"\u0906\u0927\ufffd?\u092f\u093e\u0924\ufffd?\u092e\u093f\u0915 \u0915\u0925\u093e\ufffd?\ufffd?",
				"\u092a\ufffd?\u0930\u0947\u0930\u0923\u093e\u0926\u093e\u092f\u0915 \u0915\u0939\u093e\u0928\u093f\u092f\u093e\u0902",
				"\u0924\u0947\u0928\u093e\u0932\u0940\u0930\u093e\u092e",
				"\u0938\u093f\u0902\u0939\u093e\u0938\u0928 \u092c\u0924\ufffd?\u0924\u0940\u0938\u0940",
				"\u0905\u0915\u092c\u0930-\u092c\u0940\u0930\u092c\u0932",
				"\u092a\u0902\u091a\u0924\u0928\ufffd?\u0924\ufffd?\u0930 \u0915\u0939\u093e\u0928\u093f\u092f\u093e\u0902",
				"\u0935\u093f\u0915\ufffd?\u0930\u092e-\u092c\u0947\u0924\u093e\u0932"};
			
	/**
	 * TargetApi and SuppressLint cover getActionBar, which the framework Activity offers only from
	 * Honeycomb (API 11) onward.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  getActionBar().setTitle(R.string.app_name);
		setContentView(R.layout.grid);

	}

	public void onClick_cell1(View v) {
			// Every cell handler builds the same explicit intent and differs only in the index;
			// for example, cell 4 sends tenaliraman.txt with sub_title[3]. The extra keys
			// "file_name" and "sub_title" must match the keys MainActivity1.onCreate reads.
			Intent in = new Intent(this, MainActivity1.class);
			in.putExtra("file_name", file_name[0]);
			in.putExtra("sub_title", sub_title[0]);
			startActivity(in);
		}
	

	public void onClick_cell2(View v) {
		
			Intent in = new Intent(this, MainActivity1.class);
			in.putExtra("file_name", file_name[1]);
			in.putExtra("sub_title", sub_title[1]);
			startActivity(in);
		}
	


	public void onClick_cell3(View v) {
		
			Intent in = new Intent(this, MainActivity1.class);
			in.putExtra("file_name", file_name[2]);
			in.putExtra("sub_title", sub_title[2]);
			startActivity(in);
		}
	

	public void onClick_cell4(View v) {
		
			Intent in = new Intent(this, MainActivity1.class);
			in.putExtra("file_name", file_name[3]);
			in.putExtra("sub_title", sub_title[3]);
			startActivity(in);
		}
	

	public void onClick_cell5(View v) {
		
			Intent in = new Intent(this, MainActivity1.class);
			in.putExtra("file_name", file_name[4]);
			in.putExtra("sub_title", sub_title[4]);
			startActivity(in);
		}
	

	public void onClick_cell6(View v) {
			Intent in = new Intent(this, MainActivity1.class);
			in.putExtra("file_name", file_name[5]);
			in.putExtra("sub_title", sub_title[5]);
			startActivity(in);
		}
	

	public void onClick_cell7(View v) {
		
			Intent in = new Intent(this, MainActivity1.class);
			in.putExtra("file_name", file_name[6]);
			in.putExtra("sub_title", sub_title[6]);
			startActivity(in);
		}
	

	public void onClick_cell8(View v) {
		
			Intent in = new Intent(this, MainActivity1.class);
			in.putExtra("file_name", file_name[7]);
			in.putExtra("sub_title", sub_title[7]);
			startActivity(in);
		}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    // Inflates the rate menu; returning true lets the menu be shown.
	    inflater.inflate(R.menu.menu_rate, menu);
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	       
	        case R.id.menu_rate:
	        	    // Builds a market: URI from the running app's package name, so the link
	        	    // follows the app id with no hard-coded string.
	        	    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));
	        	    startActivity(rateIntent);
	            // Returning true marks the item as handled; any other id falls through to the
	            // superclass.
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
}
