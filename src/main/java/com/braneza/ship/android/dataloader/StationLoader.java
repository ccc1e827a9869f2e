/*
 * Stores StationListData.DataBean records in a local SQLite database. The table name comes from
 * the class's Table annotation, and there is one column per field that carries a Column
 * annotation. Each public static method opens a fresh helper and database, does one operation and
 * closes it, so callers hold no connection between calls. Rows map to objects by reflection in
 * both directions: int fields become INTEGER columns and all others TEXT. The field marked Id
 * becomes the autoincrement primary key, which is filled in on save. Lookups and deletes match on
 * the column mapped from the berthId field.
 */
package com.braneza.ship.android.dataloader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.common.android.fdao.orm.Column;
import com.common.android.fdao.orm.Id;
import com.common.android.fdao.orm.Table;
import com.braneza.ship.android.module.StationListData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存的桩：StationListData.DataBean 存在 SQLite 里，表名和列名取自它的注解
 */
public class StationLoader extends SQLiteOpenHelper {

    private static final Class<StationListData.DataBean> TYPE = StationListData.DataBean.class;
    /**
     * Read when the class loads, so DataBean must carry a Table annotation.
     */
    private static final String TABLE = TYPE.getAnnotation(Table.class).name();

    private StationLoader(Context context) {
        super(context.getApplicationContext(), "station.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when station.db does not exist yet, on the first getWritableDatabase call.
        // Example: an int field marked Id with column a, plus a String field with column b, gives
        // CREATE TABLE <table> (a INTEGER PRIMARY KEY AUTOINCREMENT, b TEXT).
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(TABLE).append(" (");
        // sep is empty before the first column, so the list starts without a comma.
        String sep = "";
        for (Field f : TYPE.getDeclaredFields()) {
            Column c = f.getAnnotation(Column.class);
            if (c == null) continue;
            sql.append(sep).append(c.name()).append(f.getType() == int.class ? " INTEGER" : " TEXT");
            if (f.isAnnotationPresent(Id.class)) sql.append(" PRIMARY KEY AUTOINCREMENT");
            sep = ", ";
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static SQLiteDatabase open(Context context) {
        return new StationLoader(context).getWritableDatabase();
    }

    /** berthId 字段的列名 */
    private static String berthColumn() {
        try {
            // Reads the column name from the annotation rather than repeating it, so renaming the
            // column in Column keeps the where clauses in step.
            return TYPE.getDeclaredField("berthId").getAnnotation(Column.class).name();
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    public static StationListData.DataBean find(String berthId, Context context) {
        List<StationListData.DataBean> list = query(context, berthColumn() + " = ?", new String[]{berthId});
        // Returns the first matching row, or null when no row has this berthId.
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<StationListData.DataBean> findAll(Context context) {
        return query(context, null, null);
    }

    public static void save(StationListData.DataBean item, Context context) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : TYPE.getDeclaredFields()) {
                Column c = f.getAnnotation(Column.class);
                // The Id column is left out so that SQLite assigns it.
                if (c == null || f.isAnnotationPresent(Id.class)) continue;
                f.setAccessible(true);
                Object v = f.get(item);
                if (v instanceof Integer) values.put(c.name(), (Integer) v);
                else values.put(c.name(), (String) v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = open(context);
        // insert returns the new row id, or -1 on failure; it is narrowed to int and written back
        // as the item's primary key.
        item.setPrimark_id((int) db.insert(TABLE, null, values));
        db.close();
    }

    public static void delete(String berthId, Context context) {
        SQLiteDatabase db = open(context);
        db.delete(TABLE, berthColumn() + " = ?", new String[]{berthId});
        db.close();
    }

    private static List<StationListData.DataBean> query(Context context, String where, String[] args) {
        List<StationListData.DataBean> list = new ArrayList<>();
        SQLiteDatabase db = open(context);
        Cursor cursor = db.query(TABLE, null, where, args, null, null, null);
        try {
            while (cursor.moveToNext()) {
                StationListData.DataBean item = new StationListData.DataBean();
                for (Field f : TYPE.getDeclaredFields()) {
                    Column c = f.getAnnotation(Column.class);
                    if (c == null) continue;
                    // Throws if the table lacks a column for an annotated field, for example when
                    // a field is added while an older station.db is kept.
                    int i = cursor.getColumnIndexOrThrow(c.name());
                    f.setAccessible(true);
                    if (f.getType() == int.class) f.setInt(item, cursor.getInt(i));
                    else f.set(item, cursor.getString(i));
                }
                list.add(item);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
            db.close();
        }
        return list;
    }
}
