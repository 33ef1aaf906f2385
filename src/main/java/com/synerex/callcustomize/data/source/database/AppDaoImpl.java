package com.synerex.callcustomize.data.source.database;

import android.arch.b.a.f;
import android.database.Cursor;

import com.synerex.callcustomize.data.model.MoreApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps MoreApp objects to the apps table with fixed SQL and column-by-name cursor reads.
 */
public class AppDaoImpl implements AppDao {
    private final android.arch.b.b.e database;
    private final android.arch.b.b.b_2 insertionAdapter;
    private final android.arch.b.b.i deleteAdapter;

    public AppDaoImpl(final android.arch.b.b.e database) {
        this.database = database;
        this.insertionAdapter = new android.arch.b.b.b_2<MoreApp>(database) {
            @Override
            public String a() {
                // nullif makes an index of 0 insert NULL, so AUTOINCREMENT assigns a new id; any
                // other index replaces the row with that id. Example: index 0 adds a row, index 7
                // overwrites row 7.
                return "INSERT OR REPLACE INTO `apps`(`id`,`market_id`,`image`,`title`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void a(f stmt, MoreApp value) {
                // Positions 1 to 4 follow the column order in the INSERT text; null strings take
                // the one-argument call instead.
                stmt.a(1, value.getIndex());
                if (value.getMarketId() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getMarketId());
                }
                if (value.getImage() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getImage());
                }
                if (value.getTitle() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getTitle());
                }
            }
        };
        this.deleteAdapter = new android.arch.b.b.i(database) {
            @Override
            public String a() {
                final String query = "delete from apps";
                return query;
            }
        };
    }

    @Override
    public List<MoreApp> getAllApps() {
        // No ORDER BY, so row order is not guaranteed; an empty table gives an empty list.
        final String _sql = "select * from apps";
        final android.arch.b.b.h _statement = android.arch.b.b.h.a(_sql, 0);
        final Cursor _cursor = this.database.a(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is renamed without
            // updating these names.
            final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMarketId = _cursor.getColumnIndexOrThrow("market_id");
            final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final List<MoreApp> _result = new ArrayList<MoreApp>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MoreApp _item;
                _item = new MoreApp();
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.setIndex(_tmpIndex);
                final String _tmpMarketId;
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
            // Cursor and statement are released even when reading a row throws.
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public void insertApps(List<MoreApp> apps) {
        // h is reached only if insertionAdapter.a returns without throwing; g runs in every case.
        this.database.f();
        try {
            this.insertionAdapter.a(apps);
            this.database.h();
        } finally {
            this.database.g();
        }
    }

    @Override
    public void deleteAllApps() {
        // The statement taken from deleteAdapter.c is handed back to deleteAdapter.a in finally,
        // even when the delete throws.
        final f stmt = this.deleteAdapter.c();
        this.database.f();
        try {
            stmt.a();
            this.database.h();
        } finally {
            this.database.g();
            this.deleteAdapter.a(stmt);
        }
    }
}
