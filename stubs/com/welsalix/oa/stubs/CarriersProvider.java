// Stand-in for Android's telephony carriers provider (authority "telephony"), which Robolectric
// lacks: an in-memory APN table behind content://telephony/carriers, carriers/<id> and
// carriers/preferapn. Register it with Robolectric.setupContentProvider(CarriersProvider.class, "telephony").
package com.welsalix.oa.stubs;

import java.util.ArrayList;
import java.util.List;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class CarriersProvider extends ContentProvider {
    private static final String[] COLUMNS = { "_id", "name", "apn", "numeric", "type", "mcc", "authtype" };
    private final List<ContentValues> rows = new ArrayList<>();
    private Long preferred;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String last = uri.getLastPathSegment();
        boolean all = "carriers".equals(last);
        Long only = all ? null : "preferapn".equals(last) ? preferred : Long.valueOf(last);
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        for (ContentValues row : rows) {
            // Selection and its arguments are ignored, so the carriers URI returns every row,
            // unlike the Android telephony provider, which filters by them.
            if (all || row.getAsLong("_id").equals(only)) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = row.get(cursor.getColumnName(i));
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("_id", (long) rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        preferred = values.getAsLong("apn_id");
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and reports zero rows, whereas the Android provider removes the matching
        // APN rows.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
