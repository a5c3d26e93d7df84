package com.pelnefen.facts;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

/**
 * The facts database. onCreate runs the schema and rows shipped in assets/facts.sql: the
 * categories table (name, tablename, description) and one table of facts per category.
 */
public class SqlLiteDbHelper extends SQLiteOpenHelper {

	private Context context;

	public SqlLiteDbHelper(Context context) {
		super(context, "facts.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			InputStream input = context.getAssets().open("facts.sql");
			Scanner statements = new Scanner(input, "UTF-8").useDelimiter(";\\s*\n");
			while (statements.hasNext())
				db.execSQL(statements.next());
			input.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The categories in order, each a map keyed "name", "tablename" and "description" as
	 * LazyAdapter reads them.
	 */
	public ArrayList<HashMap<String, String>> getCategories() {
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		Cursor c = getReadableDatabase().rawQuery("SELECT name, tablename, description FROM categories ORDER BY _id", null);
		while (c.moveToNext()) {
			HashMap<String, String> map = new HashMap<String, String>();
			for (int i = 0; i < c.getColumnCount(); i++)
				map.put(c.getColumnName(i), c.getString(i));
			rows.add(map);
		}
		c.close();
		return rows;
	}

	/**
	 * The facts of one category's table, in order.
	 */
	public ArrayList<RowsData> getAllRows(String table) {
		ArrayList<RowsData> rows = new ArrayList<RowsData>();
		Cursor c = getReadableDatabase().rawQuery("SELECT fact FROM \"" + table + "\" ORDER BY _id", null);
		while (c.moveToNext())
			rows.add(new RowsData(c.getString(0)));
		c.close();
		return rows;
	}
}
