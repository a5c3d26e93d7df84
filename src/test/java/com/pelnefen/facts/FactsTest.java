/*
 * Drives the facts screens under Robolectric: the home list of categories, the numbered fact cards
 * of one category, the cards' share, copy and WhatsApp buttons, and the jump into the pager. Setup
 * opens the Animals category and holds the card screen's background load on a paused executor, so
 * the loading dialog can be checked before the load finishes. A receiver then counts
 * custom.pelnefen.facts broadcasts, and each button test expects one per click.
 */
package com.pelnefen.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FactsTest {

	static final String FACT = "An octopus has three hearts.";
	PausedExecutorService background = new PausedExecutorService();
	MainListview facts;
	ListView cards;
	int broadcasts;

	@Before
	public void openAnimals() {
		// Background AsyncTask work now waits on this executor until runAll, so the dialog is
		// still up for the asserts below.
		ShadowPausedAsyncTask.overrideExecutor(background);
		CustomizedListView home = Robolectric.setupActivity(CustomizedListView.class);
		ListView list = (ListView) home.findViewById(R.id.list);
		// Position 2 is the Animals category, as homeListsCategoriesAndOpensOne checks.
		list.performItemClick(null, 2, 2);
		facts = Robolectric.buildActivity(MainListview.class, shadowOf(home).getNextStartedActivity()).setup().get();
		cards = (ListView) facts.findViewById(R.id.msg_list);
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertEquals("LOADING...", ((ShadowProgressDialog) shadowOf(loading)).getMessage());
		background.runAll();
		// runAll only runs the background part. Idling the main looper delivers its result to the
		// UI thread, and that closes the dialog.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(loading.isShowing());
		// The receiver is registered after loading, so anything sent during loading is not
		// counted.
		LocalBroadcastManager.getInstance(facts).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				broadcasts++;
			}
		}, new IntentFilter("custom.pelnefen.facts"));
	}

	void assertBroadcasts(int sent) {
		// LocalBroadcastManager delivers through a main-thread handler, so the looper must be
		// idled before the count is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(sent, broadcasts);
	}

	View card(int position) {
		// A null convertView makes the adapter inflate a fresh card with its own button listeners,
		// apart from any row on screen.
		return cards.getAdapter().getView(position, null, cards);
	}

	@Test
	public void homeListsCategoriesAndOpensOne() {
		CustomizedListView home = Robolectric.setupActivity(CustomizedListView.class);
		ListView list = (ListView) home.findViewById(R.id.list);
		assertEquals(4, list.getAdapter().getCount());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("Animals", ((TextView) row.findViewById(R.id.title)).getText());
		assertEquals("Animals Facts", ((TextView) row.findViewById(R.id.subtitle)).getText());
		// Position 3 is expected to carry the category name as title and its table name, Apple and
		// apple.
		list.performItemClick(row, 3, 3);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(MainListview.class.getName(), intent.getComponent().getClassName());
		assertEquals("Apple", intent.getStringExtra("title"));
		assertEquals("apple", intent.getStringExtra("tablename"));
	}

	@Test
	public void factListShowsNumberedCards() {
		assertEquals("Animals", facts.getSupportActionBar().getTitle());
		assertEquals(3, cards.getAdapter().getCount());
		assertEquals("1.", ((TextView) card(0).findViewById(R.id.textView1)).getText());
		assertEquals(FACT, ((TextView) card(0).findViewById(R.id.textView2)).getText());
		assertEquals("3.", ((TextView) card(2).findViewById(R.id.textView1)).getText());
		assertEquals("Elephants cannot jump.", ((TextView) card(2).findViewById(R.id.textView2)).getText());
	}

	@Test
	public void shareOpensAChooserForTheFact() {
		card(0).findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(facts).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(FACT, send.getStringExtra(Intent.EXTRA_TEXT));
		assertBroadcasts(1);
	}

	@Test
	public void copyPutsTheFactOnTheClipboard() {
		card(0).findViewById(R.id.copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) facts.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(FACT, clipboard.getPrimaryClip().getItemAt(0).getText());
		assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
		assertBroadcasts(1);
	}

	@Test
	public void whatsappSendsTheFactOrToastsWhenMissing() {
		card(0).findViewById(R.id.whatsapp).performClick();
		Intent send = shadowOf(facts).getNextStartedActivity();
		assertEquals("com.whatsapp", send.getPackage());
		assertEquals(FACT, send.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(ShadowToast.getTextOfLatestToast());

		// With checkActivities on, starting an activity that no installed app resolves throws, so
		// the second click must take the toast path.
		shadowOf(facts.getApplication()).checkActivities(true);
		card(0).findViewById(R.id.whatsapp).performClick();
		assertEquals("Error: please try again.", ShadowToast.getTextOfLatestToast());
		// Both clicks count, so a broadcast is expected even when the launch fails.
		assertBroadcasts(2);
	}

	@Test
	public void tappingACardOpensThePagerAtThatFact() {
		// Position 1 is the second fact, and the pager is expected to open at that index showing
		// its text.
		cards.performItemClick(card(1), 1, 1);
		FragmentPagerSupport pager = Robolectric
				.buildActivity(FragmentPagerSupport.class, shadowOf(facts).getNextStartedActivity()).setup().get();
		assertEquals("Animals", pager.getSupportActionBar().getTitle());
		assertEquals("A snail can sleep for up to three years.", StoriesTest.shownPage(pager));
	}
}
