/*
 * Stores pushed TcpMessage rows per user and groupType through an ORMLite Dao taken from the
 * application's database helper. Callers can list the newest message of each group, list one group
 * oldest first, replace a group's stored message, mark a group read and count unread rows. SQL
 * errors are printed and swallowed, so the list methods return null and countUnread returns 0 on
 * failure.
 */
package com.lanbedor.mobsite.db;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.db.model.TcpMessage;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TcpMessageDao {
	private Dao<TcpMessage, Integer> dao;

	public TcpMessageDao() {
		this.dao = BaseApplication.getDbHelper().getTcpMessageDao();
	}

	/**
	 * 查询该用户下所有的推送消息， 按时间倒序并根据groupType分组
	 * 
	 * @param userId
	 * @return
	 */
	public final List<TcpMessage> listByUser(String userId) {
		List<TcpMessage> tcpMessages = null;
		try {
			QueryBuilder<TcpMessage, Integer> queryBuilder = dao.queryBuilder();
			queryBuilder.orderBy("time", false);
			queryBuilder.where().eq("userId", userId);
			List<TcpMessage> all = dao.query(queryBuilder.prepare());
			tcpMessages = new ArrayList<TcpMessage>();
			// Rows arrive newest first, and add() succeeds only for an unseen groupType, so only
			// the newest message per group is kept; for example, times 30(A), 20(B), 10(A) yield
			// 30(A), 20(B).
			Set<String> groups = new HashSet<String>();
			for (TcpMessage tm : all) {
				if (groups.add(tm.getGroupType())) {
					tcpMessages.add(tm);
				}
			}
		} catch (SQLException e) {
			// 不处理
			e.printStackTrace();
		}
		return tcpMessages;
	}

	/**
	 * 插入
	 * 
	 * @param tcpMessage
	 */
	public final void insert(TcpMessage tcpMessage) {
		try {
			dao.create(tcpMessage);
		} catch (SQLException e) {
			// 不处理
			e.printStackTrace();
		}
	}

	/**
	 * 根据用户和分组进行删除
	 * 
	 * @param userId
	 * @param groupType
	 */
	public final void deleteByUserAndGroup(String userId, String groupType) {
		DeleteBuilder<TcpMessage, Integer> stmtDel = dao.deleteBuilder();
		try {
			stmtDel.where().eq("userId", userId).and().eq("groupType", groupType);
			stmtDel.delete();
		} catch (SQLException e) {
			// 不处理
			e.printStackTrace();
		}
	}

	/**
	 * 替换原有数据
	 * 
	 * @param tms
	 */
	public final void replaceAll(List<TcpMessage> tms) {
		try {
			for (TcpMessage tm : tms) {
				// Deleting before creating leaves one row per user and group, so if two items in
				// tms share a group only the last one stays. deleteByUserAndGroup swallows its own
				// errors, so the create still runs.
				deleteByUserAndGroup(tm.getUserId(), tm.getGroupType());
				dao.create(tm);
			}
		} catch (SQLException e) {
			// 不处理
			e.printStackTrace();
		}
	}

	/**
	 * 列表查询
	 * 
	 * @param groupType
	 * @param userId
	 * @return
	 */
	public final List<TcpMessage> listByGroupType(String groupType, String userId) {
		List<TcpMessage> tcpMessages = null;
		try {
			QueryBuilder<TcpMessage, Integer> queryBuilder = dao.queryBuilder();
			queryBuilder.where().eq("groupType", groupType).and().eq("userId", userId);
			// Ascending, so oldest first, unlike listByUser.
			queryBuilder.orderBy("time", true);
			tcpMessages = dao.query(queryBuilder.prepare());
		} catch (SQLException e) {
			// 不处理
			e.printStackTrace();
		}
		return tcpMessages;
	}

	/**
	 * 设为已读
	 * 
	 * @param groupType
	 * @param userId
	 */
	public final void markAsRead(String groupType, String userId) {
		try {
			UpdateBuilder<TcpMessage, Integer> queryBuilder = dao.updateBuilder();
			// 2: 已读
			queryBuilder.updateColumnValue("isRead", 2);
			queryBuilder.where().eq("groupType", groupType).and().eq("userId", userId);
			queryBuilder.update();
		} catch (SQLException e) {
			// 不处理
			e.printStackTrace();
		}
	}

	/**
	 * 获取未读消息数目
	 * 
	 * @param userId
	 * @return
	 */
	public final long countUnread(String userId) {
		long num = 0;
		try {
			QueryBuilder<TcpMessage, Integer> queryBuilder = dao.queryBuilder();
			// 1: 未读
			queryBuilder.where().eq("isRead", 1).and().eq("userId", userId);
			num = queryBuilder.countOf();
		} catch (SQLException e) {
			// 不处理
			e.printStackTrace();
		}
		return num;
	}
}
