/*
 * Builds one text page per fact or per story and shows the pages in a ViewPager, one fragment per
 * page. The adapter's getItem and getCount both read the pages list, so onCreate must fill it
 * before setAdapter. Each page's text reaches its fragment through the arguments bundle.
 */
package com.pelnefen.facts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Pages through a category's facts (extras title = category name, table_name) or a story file's
 * stories (extras title = the split file, story = its subtitle), opened at the extra position.
 */
public class FragmentPagerSupport extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.pager);

		Bundle extras = getIntent().getExtras();
		final ArrayList<String> pages = new ArrayList<String>();
		// A non-null table_name picks the database mode; without it, the intent is read as a story
		// file.
		String table = extras.getString("table_name");
		if (table != null) {
			getSupportActionBar().setTitle(extras.getString("title"));
			for (RowsData row : new SqlLiteDbHelper(this).getAllRows(table))
				pages.add(row.getTitle());
		} else {
			getSupportActionBar().setTitle(extras.getString("story"));
			// Here the title extra is a String array, not a String. The loop keeps only whole
			// triples: with 7 strings, i runs 0 and 1, because index 8 does not fit, so 2 pages
			// are made and the 7th string is dropped.
			String[] textFile = extras.getStringArray("title");
			// each entry is title, category and story in turn
			for (int i = 0; 3 * i + 2 < textFile.length; i++)
				pages.add(textFile[3 * i] + "\n\n" + textFile[3 * i + 2]);
		}

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return PageFragment.newInstance(pages.get(position));
			}

			@Override
			public int getCount() {
				return pages.size();
			}
		});
		// A missing position extra reads as 0, which is the first page.
		pager.setCurrentItem(extras.getInt("position"));
	}

	public static class PageFragment extends Fragment {

		static PageFragment newInstance(String text) {
			PageFragment fragment = new PageFragment();
			Bundle args = new Bundle();
			// Keeping the text in the arguments, not in a field, lets the fragment manager
			// re-create the page with its text.
			args.putString("text", text);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle icicle) {
			TextView text = new TextView(getActivity());
			text.setPadding(32, 32, 32, 32);
			text.setTextSize(18);
			text.setText(getArguments().getString("text"));
			ScrollView scroll = new ScrollView(getActivity());
			scroll.addView(text);
			return scroll;
		}
	}
}
