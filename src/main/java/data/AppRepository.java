/*
 * Keeps the app's data in one SQLite file, app_store.db at version 1, with four tables: captured
 * chat messages, watched keywords, recovered media rows and monitored app packages. Each method
 * opens the database through getReadableDatabase or getWritableDatabase and runs synchronously, so
 * the work falls on the calling thread. Inserts copy the new row id back into the entity they were
 * given. Reads rebuild entities from cursors whose column order is fixed by the projection each
 * query names.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import app.main.core.data.db.entities.messages.ChatMessage;

import com.talredor.iquitos.data.recovery.database.entities.MediaItem;
import com.talredor.iquitos.data.recovery.database.entities.MediaType;
import com.talredor.iquitos.data.watcher.db.entities.KeywordChat;
import com.talredor.iquitos.data.watcher.db.entities.WatcherKeyword;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import suite.apps.common.data.db.local.entities.MonitoredApp;

/**
 * The store the view models read through: captured chat messages, watched keywords, recovered
 * media and monitored apps, in one SQLite database.
 */
public class AppRepository extends SQLiteOpenHelper {
    public AppRepository(Context context) {
        // The database is opened, and onCreate runs for a new file, only at the first
        // getReadableDatabase or getWritableDatabase call, not here.
        super(context, "app_store.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Booleans such as is_deleted and muted are stored as INTEGER 1 or 0, and readers turn
        // them back with getInt != 0.
        db.execSQL("CREATE TABLE chat_messages (id INTEGER PRIMARY KEY AUTOINCREMENT, chat_name TEXT NOT NULL,"
                + " message TEXT, time INTEGER NOT NULL, is_deleted INTEGER NOT NULL)");
        // The UNIQUE constraint on name is what saveKeyword's REPLACE collides on when the same
        // keyword is saved twice.
        db.execSQL("CREATE TABLE watcher_keywords (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL UNIQUE,"
                + " muted INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE media_items (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT NOT NULL, type TEXT NOT NULL)");
        // package_name is the key, so the table holds one row per app and insertMonitoredApp
        // replaces an existing row rather than adding another.
        db.execSQL("CREATE TABLE monitored_apps (package_name TEXT PRIMARY KEY, app_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Captured messages

    public long insertChatMessage(ChatMessage chatMessage) {
        ContentValues values = new ContentValues();
        values.put("chat_name", chatMessage.getChatName());
        values.put("message", chatMessage.getMessage());
        values.put("time", chatMessage.getTime());
        values.put("is_deleted", chatMessage.isDeleted());
        // insert returns the new row id, or -1 if the row could not be written, and either value
        // is stored in the message and returned.
        long id = getWritableDatabase().insert("chat_messages", null, values);
        chatMessage.setId(id);
        return id;
    }

    /** The chat's messages, oldest first. */
    public List<ChatMessage> getChatMessages(String chatName) {
        List<ChatMessage> messages = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("chat_messages", new String[]{"id", "chat_name", "message", "time", "is_deleted"},
                "chat_name = ?", new String[]{String.valueOf(chatName)}, null, null, "time, id")) {
            while (c.moveToNext()) {
                // The column indices follow the projection: 0 id, 1 chat_name, 2 message, 3 time,
                // 4 is_deleted.
                messages.add(new ChatMessage(c.getLong(0), c.getString(1), c.getString(2), c.getLong(3), c.getInt(4) != 0));
            }
        }
        return messages;
    }

    public void deleteChatMessage(ChatMessage chatMessage) {
        getWritableDatabase().delete("chat_messages", "id = ?", new String[]{String.valueOf(chatMessage.getId())});
    }

    public void setDeleted(ChatMessage chatMessage, boolean deleted) {
        ContentValues values = new ContentValues();
        values.put("is_deleted", deleted);
        getWritableDatabase().update("chat_messages", values, "id = ?", new String[]{String.valueOf(chatMessage.getId())});
        chatMessage.setDeleted(deleted);
    }

    // Watched keywords

    /** Saves the keyword's state under its name, adding the keyword when it is new. */
    public void saveKeyword(WatcherKeyword keyword) {
        ContentValues values = new ContentValues();
        values.put("name", keyword.getName());
        values.put("muted", keyword.getMuted());
        // With CONFLICT_REPLACE, a name that already exists has its old row removed and a new row
        // inserted. The id set on the keyword is therefore the new row's id: "urgent" stored at id
        // 3 and saved again gets a fresh, larger id.
        long id = getWritableDatabase().insertWithOnConflict("watcher_keywords", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        keyword.setId(id);
    }

    public WatcherKeyword getKeyword(String name) {
        try (Cursor c = getReadableDatabase().query("watcher_keywords", new String[]{"id", "name", "muted"},
                "name = ?", new String[]{name}, null, null, null)) {
            // Returns null when no keyword has that name; names are unique, so at most one row can
            // match.
            return c.moveToFirst() ? new WatcherKeyword(c.getLong(0), c.getString(1), c.getInt(2) != 0) : null;
        }
    }

    /** The chats whose messages hold the keyword, each with its latest such message, newest first. */
    public List<KeywordChat> getKeywordChats(String keyword) {
        List<KeywordChat> chats = new ArrayList<>();
        // Wrapping the keyword in % matches it anywhere in the message, and SQLite's LIKE ignores
        // ASCII case, so "hi" matches both "Hi there" and "this". The bare message column takes
        // its value from the row that gave MAX(time), which is SQLite's rule for aggregate
        // queries. getLong(2) then reads that latest time.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT chat_name, message, MAX(time) AS last FROM chat_messages"
                + " WHERE message LIKE ? GROUP BY chat_name ORDER BY last DESC", new String[]{"%" + keyword + "%"})) {
            while (c.moveToNext()) {
                chats.add(new KeywordChat(c.getString(0), c.getString(1), c.getLong(2)));
            }
        }
        return chats;
    }

    // Recovered media

    public long insertMediaItem(MediaItem item) {
        ContentValues values = new ContentValues();
        values.put("path", item.getPath());
        // The type is stored as its enum constant name, which getMediaItems turns back with
        // MediaType.valueOf. A stored name that no longer matches a constant throws
        // IllegalArgumentException when read.
        values.put("type", item.getType().name());
        long id = getWritableDatabase().insert("media_items", null, values);
        item.setId(id);
        return id;
    }

    /** All recovered media, newest first. */
    public List<MediaItem> getMediaItems() {
        List<MediaItem> items = new ArrayList<>();
        // AUTOINCREMENT ids only grow, so sorting by id DESC puts the most recently inserted row
        // first.
        try (Cursor c = getReadableDatabase().query("media_items", new String[]{"id", "path", "type"}, null, null, null, null, "id DESC")) {
            while (c.moveToNext()) {
                items.add(new MediaItem(c.getLong(0), c.getString(1), MediaType.valueOf(c.getString(2))));
            }
        }
        return items;
    }

    /** Removes the item from the store and its file from the disk. */
    public void deleteMediaItem(MediaItem item) {
        // The row is removed before the file.
        getWritableDatabase().delete("media_items", "id = ?", new String[]{String.valueOf(item.getId())});
        item.getFile().delete();
    }

    /** Copies the item's file into the public Pictures folder; false when the copy fails. */
    public boolean saveMediaToGallery(MediaItem item) {
        File source = item.getFile();
        // The public Pictures folder is created if it is missing, and any file there with the same
        // name is overwritten by the FileOutputStream.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(new File(folder, source.getName()))) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of file, which ends the loop, and each pass writes only the n
            // bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // Monitored apps

    public void insertMonitoredApp(MonitoredApp app) {
        ContentValues values = new ContentValues();
        values.put("package_name", app.packageName);
        values.put("app_name", app.appName);
        getWritableDatabase().insertWithOnConflict("monitored_apps", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteMonitoredApp(String packageName) {
        getWritableDatabase().delete("monitored_apps", "package_name = ?", new String[]{packageName});
    }

    public List<MonitoredApp> getMonitoredApps() {
        List<MonitoredApp> apps = new ArrayList<>();
        // Apps are sorted by name, and in SQLite's ascending order rows with a null app_name come
        // first.
        try (Cursor c = getReadableDatabase().query("monitored_apps", new String[]{"package_name", "app_name"}, null, null, null, null, "app_name")) {
            while (c.moveToNext()) {
                apps.add(new MonitoredApp(c.getString(0), c.getString(1)));
            }
        }
        return apps;
    }
}
