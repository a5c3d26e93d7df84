/*
 * Binds string-map rows into quotes_item_card views, numbering each from one and showing its title
 * in the bundled font. Each row gets three click handlers: one shares the title text, one copies
 * it to the clipboard, and one sends it to a single fixed package. Each handler also fires a local
 * broadcast on the "custom.pelnefen.facts" action, which MainListview registers for. Row maps are
 * read with the key constants defined in MainListview.
 */
package com.pelnefen.facts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter1 extends BaseAdapter {

	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	/**
	 * Static fields are shared by all instances; the clip and clipboard are set again on every
	 * copy click.
	 */
	private static LayoutInflater inflater = null;
	private static ClipData myClip;
	private static ClipboardManager myClipboard;
	
	static Typeface type;
	private int[] colors = new int[] {Color.parseColor("#33cc33"),Color.parseColor("#ab59f7"),Color.parseColor("#e6f81a"),Color.parseColor("#5eb6db"),Color.parseColor("#f44b17"),Color.parseColor("#1bf764"),Color.parseColor("#e4ba12"),Color.parseColor("#66ccff")};
	  
	public LazyAdapter1(Activity a, ArrayList<HashMap<String, String>> d) {
		activity = a;
		data = d;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		type = Typeface.createFromAsset(a.getAssets(),"BitterRegular.otf");
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		// One-based, matching the number shown in each row: position 0 gives 1.
		return position+1;
	}

	public long getItemId(int position) {
		return position;
	}
	/**
	 * These accessors read the row map with MainListview's keys and call toString, so a row
	 * without the key throws NullPointerException. MainListview's loader fills only the id and
	 * title keys.
	 */
	public String getTitle(int i) {
		return data.get(i).get(MainListview.KEY_TITLE).toString();
	}
	
	public String getSubTitle(int i) {
		return data.get(i).get(MainListview.KEY_SUBTITLE).toString();
	}
	
	public String getDescription(int i) {
		return data.get(i).get(MainListview.KEY_DESC).toString();
	}
	
	public String getRead(int i) {
		return data.get(i).get(MainListview.KEY_READ).toString();
	}

	public String getBookmark(int i) {
		return data.get(i).get(MainListview.KEY_BOOKMARK).toString();
	}

	public String getImg(int i) {
		return "abc";
	}

	/**
	 * position is final so the anonymous listeners can capture it. Fresh listeners are set on
	 * every call, so a recycled view sends the text of the row it now shows, not the row it was
	 * first made for.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.quotes_item_card, null);

		TextView number = (TextView) vi.findViewById(R.id.textView1);
		TextView title = (TextView) vi.findViewById(R.id.textView2);
		TextView subtitle = (TextView) vi.findViewById(R.id.textView3); 
		ImageView vote_img = (ImageView) vi.findViewById(R.id.imageView1);
		ImageView bookmark = (ImageView) vi.findViewById(R.id.imageView2);
		
		ImageView Share = (ImageView) vi.findViewById(R.id.share);
		ImageView Copy = (ImageView) vi.findViewById(R.id.copy);
		ImageView whatsapp = (ImageView) vi.findViewById(R.id.whatsapp);
		
		Share.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        Intent sendIntent = new Intent();
		        sendIntent.setAction(Intent.ACTION_SEND);
		        sendIntent.putExtra(Intent.EXTRA_TEXT, getTitle(position).toString());
		        sendIntent.setType("text/plain");
		        // Wrapping the intent in a chooser lets the user pick the target app each time.
		        activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
		        SendBrodcast();
		    }
		});
		
		Copy.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	// Here the broadcast goes out before the copy, while the share and send handlers
		    	// fire it after starting their activity.
		    	SendBrodcast();
				myClipboard = (ClipboardManager)activity.getSystemService(activity.CLIPBOARD_SERVICE);
		    	  myClip = ClipData.newPlainText("text", getTitle(position).toString());
		            myClipboard.setPrimaryClip(myClip);
		            Toast.makeText(activity, "Text Copied", Toast.LENGTH_SHORT).show();
		    }
		});
		
		whatsapp.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	 Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
		         whatsappIntent.setType("text/plain");
		         // setPackage limits delivery to that one package. If the package is not
		         // installed, startActivity throws ActivityNotFoundException, and the catch turns
		         // that into a toast.
		         whatsappIntent.setPackage("com.whatsapp");
		         whatsappIntent.putExtra(Intent.EXTRA_TEXT, getTitle(position).toString());
		         try {
		        	 activity.startActivity(whatsappIntent);
		         } catch (ActivityNotFoundException ex) {
		             Toast.makeText(activity, "Error: please try again.", Toast.LENGTH_SHORT).show();
		         }
		        SendBrodcast();
		    }
		});
		
		// Position 4 is shown as "5.".
		number.setText(String.valueOf(position+1)+".");
		title.setText(getTitle(position));
		title.setTypeface(type);
		return vi;
	}
	
	/**
	 * Sends through the local broadcast manager, so only receivers inside this app process see it;
	 * the "message" extra is fixed text.
	 */
	void SendBrodcast()
	{
		// Local broadcast on the app's custom action
		Intent intent = new Intent("custom.pelnefen.facts");
		intent.putExtra("message", "This is my message!");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
	}

}
