/*
 * Backs content URIs with one in-memory SQLite table whose columns follow the media store's. Code
 * under test can insert a row, query it back by id or by selection, and open the row's file.
 * insert stores the row and returns the URI with the new id appended, and query treats a numeric
 * last path segment as that id. openFile runs query to get the row's relative path and display
 * name, then opens the matching file under the external public storage directory. update, delete
 * and getType do nothing.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Android's media store as the tests see it: rows in memory, and each row's file in the public
 * folder of its relative path.
 */
public class FakeMediaProvider extends ContentProvider {
    /**
     * Created in onCreate. Each row's _id is the id that insert appends to the URI it returns.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so the rows last only as long as the provider.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, mime_type TEXT,"
                + " date_added INTEGER, date_modified INTEGER, owner_package_name TEXT, relative_path TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // For a URI ending in /7 the query is narrowed to _id 7 and the caller's selection is
        // ignored. Any other URI uses the caller's selection and arguments.
        String id = uri.getLastPathSegment();
        if (TextUtils.isDigitsOnly(id)) {
            return db.query("files", projection, "_id = ?", new String[] {id}, null, null, sortOrder);
        }
        return db.query("files", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copies the values, so normalising the path leaves the caller's ContentValues untouched.
        ContentValues row = new ContentValues(values);
        String path = row.getAsString("relative_path");
        // Every stored path ends in '/': "Download" is stored as "Download/", while "Download/" is
        // kept as it is.
        if (path != null && !path.endsWith("/")) {
            row.put("relative_path", path + "/");
        }
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = query(uri, new String[] {"relative_path", "_display_name"}, null, null, null)) {
            // No row for the id means there is no file to open.
            if (!row.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            // The relative path picks the public folder and the display name the file; "Download/"
            // and "report.pdf" give report.pdf in the public downloads folder.
            File file = new File(Environment.getExternalStoragePublicDirectory(row.getString(0)), row.getString(1));
            // Creates the folder first, so opening in a write mode can create the file.
            file.getParentFile().mkdirs();
            // parseMode turns the caller's mode string, such as "w" or "rw", into the open flags.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
