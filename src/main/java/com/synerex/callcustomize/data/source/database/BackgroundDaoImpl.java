/*
 * Stores PreviewItem records in the backgrounds table through the given RoomDatabase and reads
 * them back. An upsert adapter and a shared delete statement, both prepared in the constructor,
 * serve the two write methods, and each write runs in its own transaction. The read methods
 * acquire a pooled query, walk the cursor and release both in finally. getAllBackgrounds maps each
 * row through PreviewItem setters, and countBackgrounds reads a single COUNT(*) value. The column
 * list must match the backgrounds table created in MainDataBase_Impl.
 */
package com.synerex.callcustomize.data.source.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.synerex.callcustomize.data.model.PreviewItem;

import java.util.ArrayList;
import java.util.List;

public class BackgroundDaoImpl implements BackgroundDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAdapter;

    public BackgroundDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PreviewItem>(database) {
            @Override
            public String createQuery() {
                // nullif makes an index of 0 become NULL, so SQLite picks a new autoincrement id.
                // A nonzero index such as 3 overwrites the existing row with id 3 because of OR
                // REPLACE.
                return "INSERT OR REPLACE INTO `backgrounds`(`id`,`preview_image`,`large_image`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PreviewItem value) {
                // Placeholder positions follow createQuery: 1 id, 2 preview_image, 3 large_image.
                stmt.bindLong(1, value.getIndex());
                // Null image strings are bound as SQL NULL because both text columns are nullable.
                if (value.getPreviewImage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPreviewImage());
                }
                if (value.getLargeImage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLargeImage());
                }
            }
        };
        // One compiled delete statement, borrowed and returned around each deleteAllBackgrounds
        // call.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from backgrounds";
                return query;
            }
        };
    }

    @Override
    public List<PreviewItem> getAllBackgrounds() {
        final String _sql = "select * from backgrounds";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Column indices are resolved once by name; if a column is missing,
            // IllegalArgumentException is thrown before any row is read.
            final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPreviewImage = _cursor.getColumnIndexOrThrow("preview_image");
            final int _cursorIndexOfLargeImage = _cursor.getColumnIndexOrThrow("large_image");
            // The list is presized from getCount; with no rows the result is an empty list rather
            // than null.
            final List<PreviewItem> _result = new ArrayList<PreviewItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PreviewItem _item;
                _item = new PreviewItem();
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.setIndex(_tmpIndex);
                final String _tmpPreviewImage;
                // A NULL column comes back from getString as null and is passed straight to the
                // setter.
                _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
                _item.setPreviewImage(_tmpPreviewImage);
                final String _tmpLargeImage;
                _tmpLargeImage = _cursor.getString(_cursorIndexOfLargeImage);
                _item.setLargeImage(_tmpLargeImage);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both resources are freed on every path, including an exception while reading rows.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertBackgrounds(List<PreviewItem> backgrounds) {
        // setTransactionSuccessful is reached only if insertionAdapter.insert returns without throwing; endTransaction runs in every case.
        this.database.beginTransaction();
        try {
            // The list is written in a single transaction, so an exception on any element undoes
            // the earlier rows of that call.
            this.insertionAdapter.insert(backgrounds);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllBackgrounds() {
        // The statement taken from deleteAdapter.acquire is handed back to deleteAdapter.release in finally,
        // even when the delete throws.
        final SupportSQLiteStatement stmt = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            // The number of deleted rows returned here is not used.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(stmt);
        }
    }

    @Override
    public int countBackgrounds() {
        // COUNT(*) without GROUP BY yields exactly one row, holding 0 for an empty table.
        final String _sql = "select COUNT(*) from backgrounds";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _result;
            // The else branch returns 0 if the cursor nonetheless has no row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when reading the count throws.
            _cursor.close();
            _statement.release();
        }
    }
}
