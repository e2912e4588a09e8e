/*
 * Reads and writes StationMsg rows through an ORMLite Dao taken from the application's database
 * helper when the object is built. Messages are stored per user and read back ten at a time,
 * newest first, filtered by user and group type.
 */
package com.lanbedor.mobsite.db;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.db.model.StationMsg;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public final class StationMsgDao {

	public Dao<StationMsg, Integer> dao;

	public StationMsgDao() {
		this.dao = BaseApplication.getDbHelper().getStationMsgDao();
	}

	public final List<StationMsg> queryPage(String userId, int page, String groupType) {
		List<StationMsg> statinMsg = null;
		final int pageSize = 10;
		// Page numbers start at 1: page 1 gives offset 0, and page 3 gives offset 20.
		long offset = (page - 1) * pageSize;
		try {
			QueryBuilder<StationMsg, Integer> queryBuilder = dao.queryBuilder();
			queryBuilder.orderBy("time", false);
			queryBuilder.where().eq("userId", userId).and().eq("groupType", groupType);
			queryBuilder.limit(Long.valueOf(pageSize)).offset(offset);
			statinMsg = dao.query(queryBuilder.prepare());
		} catch (SQLException e) {
			// 不处理
			e.printStackTrace();
		}
		return statinMsg;
	}

	public final void saveAll(List<StationMsg> stationMsgs, String userId) {
		try {
			// Each message's userId is overwritten before insert. If one create fails, the loop
			// stops and the rows already created stay.
			for (StationMsg stationMsg : stationMsgs) {
				stationMsg.setUserId(userId);
				dao.create(stationMsg);
			}
		} catch (SQLException e) {
			// 不处理
			e.printStackTrace();
		}
	}
}
