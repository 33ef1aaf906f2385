/*
 * Stores MoreApp records in the apps table and reads them back through the RoomDatabase passed to
 * the constructor. The constructor prepares two reusable statements, an upsert and a delete-all,
 * and each write method runs one of them inside its own transaction. getAllApps runs a plain
 * select and maps each row to a new MoreApp through its setters. Column names in the insert, in
 * the select mapping and in the table definition must match one another.
 */
package com.synerex.callcustomize.data.source.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.synerex.callcustomize.data.model.MoreApp;

import java.util.ArrayList;
import java.util.List;

public class AppDaoImpl implements AppDao {
    private final RoomDatabase database;
    /**
     * Binds one MoreApp per row into the upsert; insert with a list runs the statement once for
     * each element.
     */
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAdapter;

    public AppDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MoreApp>(database) {
            @Override
            public String createQuery() {
                // nullif turns an index of 0 into NULL, so SQLite assigns a fresh autoincrement
                // id. Any other index, say 7, replaces the row whose id is 7 because of OR
                // REPLACE.
                return "INSERT OR REPLACE INTO `apps`(`id`,`market_id`,`image`,`title`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MoreApp value) {
                // Placeholders are 1-based and follow the column order in createQuery: 1 id, 2
                // market_id, 3 image, 4 title.
                stmt.bindLong(1, value.getIndex());
                // Null strings go through bindNull because these text columns allow NULL.
                if (value.getMarketId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMarketId());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImage());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
            }
        };
        // Holds one compiled delete statement, which deleteAllApps borrows with acquire and hands
        // back with release.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from apps";
                return query;
            }
        };
    }

    @Override
    public List<MoreApp> getAllApps() {
        final String _sql = "select * from apps";
        // The second argument is the number of bind arguments, and this query takes none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws IllegalArgumentException.
            final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMarketId = _cursor.getColumnIndexOrThrow("market_id");
            final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            // getCount sizes the list up front; an empty table gives an empty list, never null.
            final List<MoreApp> _result = new ArrayList<MoreApp>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MoreApp _item;
                _item = new MoreApp();
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.setIndex(_tmpIndex);
                final String _tmpMarketId;
                // getString returns null for a NULL column, so market_id, image and title may
                // reach the setters as null.
                _tmpMarketId = _cursor.getString(_cursorIndexOfMarketId);
                _item.setMarketId(_tmpMarketId);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                _item.setImage(_tmpImage);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertApps(List<MoreApp> apps) {
        // setTransactionSuccessful is reached only if insertionAdapter.insert returns without throwing; endTransaction runs in every case.
        this.database.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure on any element rolls back the
            // rows already inserted in the same call.
            this.insertionAdapter.insert(apps);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllApps() {
        // The statement taken from deleteAdapter.acquire is handed back to deleteAdapter.release in finally,
        // even when the delete throws.
        final SupportSQLiteStatement stmt = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            // The count of deleted rows that this returns is ignored here.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(stmt);
        }
    }
}
