/*
 * Wraps one SQLite file with three tables. catitem rows hold categories by the server's cat
 * number, saved rows are keyed by post id and kind with the post kept as Gson JSON, and follow
 * rows are keyed by user id. Single category lookups by cat go through one helper that turns
 * missing rows into empty strings. List readers open a cursor, map every row and close it through
 * try-with-resources.
 */
package com.application.tamilstatusdp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.application.tamilstatusdp.models.Category;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.google.gson.Gson;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's own database: the categories last read from the server (catitem), the posts saved
 * as liked (kind 2 for text and image posts, 3 for videos) and the users followed from this
 * device.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "tamilstatusdp.db";
    private static final int DATABASE_VERSION = 1;

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // cat is not declared unique, so several rows may share one value, and single lookups take
        // the first.
        db.execSQL("CREATE TABLE catitem (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, cat INTEGER, sort INTEGER, image TEXT, shareurl TEXT)");
        // The pair key lets one id be saved both as kind 2 and as kind 3.
        db.execSQL("CREATE TABLE saved (id INTEGER, kind INTEGER, post TEXT, PRIMARY KEY (id, kind))");
        db.execSQL("CREATE TABLE follow (uid TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A column of the category's stored row; "" while the category list has not been stored yet.
     */
    private String catColumn(String column, int cat) throws SQLException {
        // The column name is spliced into the SQL text while cat is bound as an argument; the
        // getters below pass only fixed names.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT " + column + " FROM catitem WHERE cat = ?",
                new String[]{String.valueOf(cat)})) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
        } catch (android.database.SQLException e) {
            // Rethrown as the checked java.sql.SQLException, which callers must catch; CatPostNew
            // then uses an empty title.
            throw new SQLException(e);
        }
    }

    public String getCatName(int cat) throws SQLException {
        return catColumn("name", cat);
    }

    public String getCatImage(int cat) throws SQLException {
        return catColumn("image", cat);
    }

    public String getCatShareUrl(int cat) throws SQLException {
        return catColumn("shareurl", cat);
    }

    private List<Category> categories(String orderBy) {
        List<Category> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("catitem", new String[]{"cat", "name", "image", "sort", "shareurl"},
                null, null, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                // Each row's cat fills the first two constructor arguments, followed by name,
                // image, sort and shareurl.
                list.add(new Category(cursor.getInt(0), cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getInt(3), cursor.getString(4)));
            }
        }
        return list;
    }

    /**
     * The stored categories in their sort order.
     */
    public List<Category> getMainGridItems() {
        return categories("sort ASC");
    }

    /**
     * The stored categories, highest sort value first.
     */
    public List<Category> getMainGridItemsTrending() {
        return categories("sort DESC");
    }

    /**
     * The saved posts, newest saved first.
     */
    public List<StatusReadNew> getSaved() {
        List<StatusReadNew> list = new ArrayList<>();
        Gson gson = new Gson();
        // rowid DESC gives newest first because the REPLACE in addSaved deletes a conflicting row
        // and inserts a new one with a fresh, larger rowid, so saving a post again moves it to the
        // top.
        try (Cursor cursor = getReadableDatabase().query("saved", new String[]{"post"}, null, null, null, null, "rowid DESC")) {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), StatusReadNew.class));
            }
        }
        return list;
    }

    public boolean addSaved(StatusReadNew post, int kind) {
        ContentValues values = new ContentValues();
        values.put("id", post.getId());
        values.put("kind", kind);
        values.put("post", new Gson().toJson(post));
        // True when a row was written, including a replacement of the same id and kind.
        return getWritableDatabase().insertWithOnConflict("saved", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    public boolean clearSaved(int id, int kind) {
        // True only if a row matched, so clearing a post that was never saved returns false.
        return getWritableDatabase().delete("saved", "id = ? AND kind = ?",
                new String[]{String.valueOf(id), String.valueOf(kind)}) > 0;
    }

    public boolean following(String uid) {
        // A null uid counts as not followed, without querying.
        if (uid == null) return false;
        try (Cursor cursor = getReadableDatabase().query("follow", new String[]{"uid"}, "uid = ?", new String[]{uid},
                null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public void follow(String uid) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        // IGNORE keeps a second follow of the same uid from failing or making a duplicate.
        getWritableDatabase().insertWithOnConflict("follow", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void unfollow(String uid) {
        getWritableDatabase().delete("follow", "uid = ?", new String[]{uid});
    }
}
