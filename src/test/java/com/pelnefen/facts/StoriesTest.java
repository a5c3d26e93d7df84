/*
 * Checks the story side: the eight-cell GridActivity, its rate menu item, the MainActivity1 list
 * for one file, and the pager that list opens. Each cell's intent must name MainActivity1 and the
 * file at the same index of FILES.
 */
package com.pelnefen.facts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

	static final String[] FILES = { "god.txt", "goddess.txt", "moral.txt", "tenaliraman.txt",
			"Singhasan.txt", "Akabar.txt", "panchatantra.txt", "betaal.txt" };

	/**
	 * The cells are the children of the first view under the content frame, so n follows the
	 * layout's own order. Reading the next started activity also takes it off the queue, so each
	 * call sees only its own tap.
	 */
	static Intent tapCell(GridActivity grid, int n) {
		ViewGroup cells = (ViewGroup) grid.findViewById(android.R.id.content);
		((ViewGroup) cells.getChildAt(0)).getChildAt(n).performClick();
		return shadowOf(grid).getNextStartedActivity();
	}

	@Test
	public void eachCellOpensItsStoryList() {
		GridActivity grid = Robolectric.setupActivity(GridActivity.class);
		assertEquals(grid.getString(R.string.app_name), grid.getActionBar().getTitle());
		for (int n = 0; n < 8; n++) {
			Intent intent = tapCell(grid, n);
			assertEquals(MainActivity1.class.getName(), intent.getComponent().getClassName());
			assertEquals(FILES[n], intent.getStringExtra("file_name"));
		}
		// Cell 3 is tapped again to check its sub_title extra against the exact string.
		assertEquals("\u0924\u0947\u0928\u093e\u0932\u0940\u0930\u093e\u092e", tapCell(grid, 3).getStringExtra("sub_title"));
	}

	@Test
	public void rateOpensTheMarketPage() {
		GridActivity grid = Robolectric.setupActivity(GridActivity.class);
		shadowOf(grid).clickMenuItem(R.id.menu_rate);
		Intent intent = shadowOf(grid).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.pelnefen.facts", intent.getDataString());
	}

	@Test
	public void storyListShowsEveryEntryAndOpensThePager() {
		Intent cell = tapCell(Robolectric.setupActivity(GridActivity.class), 0);
		MainActivity1 stories = Robolectric.buildActivity(MainActivity1.class, cell).setup().get();
		assertEquals(cell.getStringExtra("sub_title"), stories.getActionBar().getTitle());
		ListView list = (ListView) stories.findViewById(R.id.list);
		// The first file, god.txt, is expected to hold two entries, and row 1 shows the entry's
		// title and category.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Shiva drinks the poison", ((TextView) row.findViewById(R.id.txt_title1)).getText());
		assertEquals("Shiva", ((TextView) row.findViewById(R.id.txt_title2)).getText());

		list.performItemClick(row, 1, 1);
		FragmentPagerSupport pager = Robolectric
				.buildActivity(FragmentPagerSupport.class, shadowOf(stories).getNextStartedActivity()).setup().get();
		assertEquals(cell.getStringExtra("sub_title"), pager.getSupportActionBar().getTitle());
		String page = shownPage(pager);
		// The page starts with the title, then a blank line, then the story, which is the form
		// FragmentPagerSupport builds.
		assertEquals(true, page.startsWith("Shiva drinks the poison\n\nWhen the ocean was churned"));
	}

	/**
	 * FragmentPagerAdapter tags each fragment android:switcher:<pager id>:<item id>, and the item
	 * id defaults to the position, so that tag finds the current item's fragment. Its view is the
	 * ScrollView that holds the TextView.
	 */
	static String shownPage(FragmentPagerSupport activity) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		ScrollView page = (ScrollView) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem()).getView();
		return ((TextView) page.getChildAt(0)).getText().toString();
	}
}
