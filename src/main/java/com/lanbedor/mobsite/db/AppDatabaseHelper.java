/*
 * Owns the app's SQLite database through ORMLite: creates eleven entity tables on first open,
 * drops and recreates all of them when the schema version rises, and hands out cached DAOs for the
 * search-history, message and region tables. The constructor opens the database at once, so
 * onCreate or onUpgrade runs then. Both point ORMLite at the database object Android passes in,
 * and both end in createTables, which starts CityDataLoader on a new thread to fill the province,
 * city and county tables. RegionQuery reads those tables through the province, city and county
 * getters.
 */
package com.lanbedor.mobsite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanbedor.mobsite.db.model.AddCartProductBean;
import com.lanbedor.mobsite.db.model.CityBean;
import com.lanbedor.mobsite.db.model.CountyBean;
import com.lanbedor.mobsite.db.model.GoodsCategoryBean;
import com.lanbedor.mobsite.db.model.MessageSystemBean;
import com.lanbedor.mobsite.db.model.OriginPlace;
import com.lanbedor.mobsite.db.model.ProvinceBean;
import com.lanbedor.mobsite.db.model.SearchHistory;
import com.lanbedor.mobsite.db.model.StationMsg;
import com.lanbedor.mobsite.db.model.TcpMessage;
import com.lanbedor.mobsite.db.model.User;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class AppDatabaseHelper extends SQLiteOpenHelper {

    protected final static String DB_NAME = "mobsite.db";
    /**
     * Every DAO and TableUtils call here goes through this source, which works on the databases
     * this helper opens.
     */
    protected AndroidConnectionSource connectionSource;
    /**
     * Raising this makes the next open call onUpgrade, which drops and recreates every table this
     * helper creates, so their rows are lost and the region tables are reloaded.
     */
    protected static final int DATABASE_VERSION = 3;

    /**
     * Each cached DAO stays null until its getter first succeeds; a failed creation leaves it
     * null, so the next call tries again.
     */
    private Dao<SearchHistory, Integer> searchHistoryDao = null;
    private Dao<StationMsg, Integer> stationMsgDao = null;
    private Dao<TcpMessage, Integer> tcpMessageDao = null;
    private Dao<ProvinceBean, Integer> provinceDao = null;
    private Dao<CityBean, Integer> cityDao = null;
    private Dao<CountyBean, Integer> countyDao = null;

    @SuppressWarnings("unchecked")
    private <D extends Dao<T, ?>, T> D getOrCreateDao(Class<T> cls) throws SQLException {
        D dao = (D) DaoManager.lookupDao(connectionSource, cls);
        if (dao != null) {
            return dao;
        }
        DatabaseTableConfig<T> tableConfig = DatabaseTableConfigUtil.fromClass(connectionSource, cls);
        if (tableConfig != null) {
            return (D) DaoManager.createDao(connectionSource, tableConfig);
        }
        return (D) DaoManager.createDao(connectionSource, cls);
    }

    /**
     * Tables are created in this fixed order, then the region loader starts on its own thread, so
     * this method returns before any region row exists. A SQLException from any createTable is
     * rethrown unchecked, and the loader is then not started.
     */
    private void createTables() {
        try {
            TableUtils.createTable(connectionSource, User.class);
            TableUtils.createTable(connectionSource, OriginPlace.class);
            TableUtils.createTable(connectionSource, SearchHistory.class);
            TableUtils.createTable(connectionSource, MessageSystemBean.class);
            TableUtils.createTable(connectionSource, AddCartProductBean.class);
            TableUtils.createTable(connectionSource, GoodsCategoryBean.class);
            TableUtils.createTable(connectionSource, ProvinceBean.class);
            TableUtils.createTable(connectionSource, CityBean.class);
            TableUtils.createTable(connectionSource, CountyBean.class);
            TableUtils.createTable(connectionSource, TcpMessage.class);
            TableUtils.createTable(connectionSource, StationMsg.class);

            //Insert
            new Thread(new CityDataLoader(this)).start();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public AppDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
        // Must be set before the getReadableDatabase call below, because the create or upgrade
        // that call may trigger uses connectionSource.
        this.connectionSource = new AndroidConnectionSource(this);
        // Opening once makes any needed create or upgrade run at construction time. It stays open:
        // the region loader that onCreate starts may already write through it.
        getReadableDatabase();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onCreate(SQLiteDatabase database) {
        // close records whether this call saved the special connection, so only a connection saved
        // here is cleared; one saved by an outer caller stays.
        boolean close = false;
        // Inside onCreate the helper cannot be asked for its database again, so the database
        // passed in is wrapped read-write and saved as ORMLite's special connection, which
        // TableUtils then uses.
        DatabaseConnection conn = connectionSource.getSpecialConnection();
        if (conn == null) {
            conn = new AndroidDatabaseConnection(database, true);
            try {
                connectionSource.saveSpecialConnection(conn);
                close = true;
            } catch (SQLException e) {
                throw new IllegalStateException("Could not save special connection", e);
            }
        }
        try {
            createTables();
        } finally {
            if (close) {
                connectionSource.clearSpecialConnection(conn);
            }
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Same special-connection handling as onCreate, for the same reason.
        boolean close = false;
        DatabaseConnection conn = connectionSource.getSpecialConnection();
        if (conn == null) {
            conn = new AndroidDatabaseConnection(database, true);
            try {
                connectionSource.saveSpecialConnection(conn);
                close = true;
            } catch (SQLException e) {
                throw new IllegalStateException("Could not save special connection", e);
            }
        }
        try {
            AppDatabaseHelper.class.getName();
            // Drops every table createTables makes, ignoring errors so a table absent at the old
            // version does not stop the rest. oldVersion and newVersion are not read, so any
            // version change gives the same full reset.
            TableUtils.dropTable(connectionSource, User.class, true);
            TableUtils.dropTable(connectionSource, OriginPlace.class, true);
            TableUtils.dropTable(connectionSource, SearchHistory.class, true);
            TableUtils.dropTable(connectionSource, MessageSystemBean.class, true);
            TableUtils.dropTable(connectionSource, AddCartProductBean.class, true);
            TableUtils.dropTable(connectionSource, GoodsCategoryBean.class, true);
            TableUtils.dropTable(connectionSource, ProvinceBean.class, true);
            TableUtils.dropTable(connectionSource, CityBean.class, true);
            TableUtils.dropTable(connectionSource, CountyBean.class, true);
            TableUtils.dropTable(connectionSource, TcpMessage.class, true);
            TableUtils.dropTable(connectionSource, StationMsg.class, true);

            // Recreating also restarts the region loader, so the region tables are filled again.
            createTables();
        } catch (SQLException e) {
            AppDatabaseHelper.class.getName();
            throw new RuntimeException(e);
        } finally {
            if (close) {
                connectionSource.clearSpecialConnection(conn);
            }
        }
    }

    /**
     * Creates and caches the DAO on the first call. On SQLException the trace is printed and null
     * is returned, so callers must handle null; the province, city, county, message and station
     * getters below follow the same pattern.
     */
    public final Dao<SearchHistory, Integer> getSearchHistoryDao() {
        if (searchHistoryDao == null) {
            try {
                searchHistoryDao = getOrCreateDao(SearchHistory.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return searchHistoryDao;
    }

    public final Dao<TcpMessage, Integer> getTcpMessageDao() {
        if (tcpMessageDao == null) {
            try {
                tcpMessageDao = getOrCreateDao(TcpMessage.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return tcpMessageDao;
    }

    public final Dao<StationMsg, Integer> getStationMsgDao() {
        if (stationMsgDao == null) {
            try {
                stationMsgDao = getOrCreateDao(StationMsg.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return stationMsgDao;
    }

    @Override
    public void close() {
        super.close();
    }

    public final Dao<ProvinceBean, Integer> getProvinceDao() {
        if (provinceDao == null) {
            try {
                provinceDao = getOrCreateDao(ProvinceBean.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return provinceDao;
    }

    public final Dao<CountyBean, Integer> getCountyDao() {
        if (countyDao == null) {
            try {
                countyDao = getOrCreateDao(CountyBean.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return countyDao;
    }

    public final Dao<CityBean, Integer> getCityDao() {
        if (cityDao == null) {
            try {
                cityDao = getOrCreateDao(CityBean.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return cityDao;
    }

}
