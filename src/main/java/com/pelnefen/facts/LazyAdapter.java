/*
 * Adapts a list of string maps into cat_list rows, each showing a name, a description with "
 * Facts" appended, and a thumbnail. The text comes from data and the image from item_img, both
 * looked up by list position, so the two must line up index by index. The constructor also loads a
 * bundled font, which getView applies to both text fields.
 */
package com.pelnefen.facts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	/**
	 * Static, so every LazyAdapter shares one inflater and one typeface; each new instance
	 * replaces them with ones built from its own activity.
	 */
	private static LayoutInflater inflater = null;
	static Typeface type;
	private int[] colors = new int[] {Color.parseColor("#33cc33"),Color.parseColor("#ab59f7"),Color.parseColor("#e6f81a"),Color.parseColor("#5eb6db"),Color.parseColor("#f44b17"),Color.parseColor("#1bf764"),Color.parseColor("#e4ba12"),Color.parseColor("#66ccff")};
	  // thumbnail for each category, indexed by list position
	  private int item_img[] = {
		R.drawable.additiction,R.drawable.alcohol,R.drawable.animal,R.drawable.apple,R.drawable.babies,R.drawable.bears,R.drawable.bible,R.drawable.body,
		R.drawable.brain,R.drawable.buddha,R.drawable.business,R.drawable.cat,R.drawable.celebrities,R.drawable.organization,R.drawable.china,R.drawable.christianity,
		R.drawable.christmas,R.drawable.city,R.drawable.coke,R.drawable.cockroach,R.drawable.computer,R.drawable.countries,R.drawable.celebrities,R.drawable.denmark,
		R.drawable.dinosaur,R.drawable.diseases,R.drawable.dog,R.drawable.dolphin,R.drawable.earth,R.drawable.elephant,R.drawable.engineering,R.drawable.eyes,
		R.drawable.facebook,R.drawable.fashion,R.drawable.fish,R.drawable.food,R.drawable.funny,R.drawable.game,R.drawable.gender,R.drawable.earth,
		R.drawable.giraffe,R.drawable.google,R.drawable.health,R.drawable.historystr,R.drawable.history,R.drawable.holidays,R.drawable.horse,R.drawable.body,
		R.drawable.india,R.drawable.indonesia,R.drawable.interesting,R.drawable.kids,R.drawable.kiss,R.drawable.language,R.drawable.localities,R.drawable.math,
		R.drawable.medical,R.drawable.men,R.drawable.miscellaneous,R.drawable.monkey,R.drawable.monopoly,R.drawable.monument,R.drawable.moon,R.drawable.movies,
		R.drawable.nature,R.drawable.northkorea,R.drawable.nutrision,R.drawable.additiction,R.drawable.octopus,R.drawable.olympic,R.drawable.other,R.drawable.panda,
		R.drawable.penguin,R.drawable.people,R.drawable.personalchar,R.drawable.phobia,R.drawable.computer,R.drawable.politics,R.drawable.random,R.drawable.russia,
		R.drawable.science,R.drawable.love,R.drawable.shark,R.drawable.snake,R.drawable.space,R.drawable.spider,R.drawable.sports,R.drawable.statistics,R.drawable.strangelaw,
		R.drawable.funny,R.drawable.earth,R.drawable.tax,R.drawable.tech,R.drawable.usa,R.drawable.additiction,R.drawable.universe,R.drawable.other,R.drawable.war,
		R.drawable.water,R.drawable.weather,R.drawable.phobia,R.drawable.whale,R.drawable.women,R.drawable.wordrecord,R.drawable.youtube};
	
	public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		activity = a;
		data = d;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Loads the font from the assets folder on every construction; createFromAsset throws if
		// the file is missing, so the adapter cannot be built without it.
		type = Typeface.createFromAsset(a.getAssets(),"BitterRegular.otf");
	}

	public int getCount() {
		return data.size();
	}

	/**
	 * Returns the position itself rather than the row's map; callers that need row data use the
	 * getX accessors below.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	/**
	 * Each accessor reads one key from the row map at index i and calls toString on it, so a row
	 * missing that key throws NullPointerException instead of returning null.
	 */
	public String getTitle(int i) {
		return data.get(i).get("name").toString();
	}
	
	public String getTab(int i) {
		return data.get(i).get("tablename").toString();
	}
	
	public String getDescription(int i) {
		return data.get(i).get("description").toString();
	}

	public String getStatus(int i) {
		return data.get(i).get("status").toString();
	}

	public String getImg(int i) {
		return data.get(i).get("thumb_url").toString();
	}

	/**
	 * Reuses convertView when the list supplies one and inflates only when it is null; the three
	 * child views are still looked up again on every call.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.cat_list, null);
		
		TextView title = (TextView) vi.findViewById(R.id.title);
		TextView subtitle = (TextView) vi.findViewById(R.id.subtitle); // description
		ImageView thumb_image = (ImageView) vi.findViewById(R.id.imageView1); // thumb
		
		
		title.setTypeface(type);
		subtitle.setTypeface(type);
		
		title.setText(getTitle(position));
		
		Log.e("adapter",getTitle(position));
		// A description of "12" is shown as "12 Facts".
		subtitle.setText(getDescription(position)+" Facts");
		
		// Picks the image by list position, so data must not hold more rows than item_img has
		// entries, or this line throws ArrayIndexOutOfBoundsException.
		thumb_image.setImageResource(item_img[position]);
		return vi;
	}

}
