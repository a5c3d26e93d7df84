package com.pelnefen.facts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The facts home: lists the categories of the facts database through LazyAdapter, and opens
 * MainListview on the tapped category's table.
 */
public class CustomizedListView extends Activity {

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.main);

		final LazyAdapter adapter = new LazyAdapter(this, new SqlLiteDbHelper(this).getCategories());
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(CustomizedListView.this, MainListview.class);
				intent.putExtra("title", adapter.getTitle(position));
				intent.putExtra("tablename", adapter.getTab(position));
				startActivity(intent);
			}
		});
	}
}
