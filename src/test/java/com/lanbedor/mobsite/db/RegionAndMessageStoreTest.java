/*
 * Checks region lookups against the tables BaseApplication fills from its assets, waiting for the
 * background inserts first. It also checks the push message DAO's per-user unread counts and its
 * group listing.
 */
package com.lanbedor.mobsite.db;

import static org.junit.Assert.assertEquals;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.db.model.CityBean;
import com.lanbedor.mobsite.db.model.TcpMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The region tables the app loads from its assets at first start, and the push message store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RegionAndMessageStoreTest {

	/** The rows are inserted on background threads; waits up to 20 s for the three levels. */
	private static RegionQuery loadedRegions() throws InterruptedException {
		// Polls every 100 ms until one province, one city and one county answer, for up to 20
		// seconds. On timeout the query is returned anyway, and the asserts below report what is
		// missing.
		RegionQuery query = new RegionQuery();
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end && (query.findProvincesByRegionId(370000).isEmpty()
				|| query.findCitiesByRegionId(370100).isEmpty() || query.getCountyIdByName("历下") == 0)) {
			Thread.sleep(100);
		}
		return query;
	}

	@Test
	public void regionsLoadedAtFirstStartAreFoundByNameAndId() throws Exception {
		RegionQuery query = loadedRegions();
		assertEquals("山东省", query.findProvincesByRegionId(370000).get(0).getRegionName());
		assertEquals(371300, query.getCityIdByName("临沂"));
		assertEquals(370102, query.getCountyIdByName("历下"));
		// An unknown name gives 0.
		assertEquals(0, query.getCityIdByName("不存在"));
		List<CityBean> cities = query.findCitiesByRegionId(370100);
		assertEquals(1, cities.size());
		assertEquals("济南市", cities.get(0).getRegionName());
		assertEquals(370000, cities.get(0).getParentId());
	}

	private static TcpMessage unread(String userId, String groupType) {
		TcpMessage msg = new TcpMessage();
		msg.setUserId(userId);
		msg.setGroupType(groupType);
		// The store counts rows with isRead 1 as unread, as the counts below show.
		msg.setIsRead(1);
		return msg;
	}

	@Test
	public void storedPushMessagesCountAsUnreadUntilTheirGroupIsRead() {
		TcpMessageDao dao = new TcpMessageDao();
		dao.insert(unread("42", "2"));
		dao.insert(unread("42", "3"));
		dao.insert(unread("7", "2"));
		// Two of the three rows belong to user 42, so the count is per user.
		assertEquals(2, dao.countUnread("42"));
		// Group type comes first, then user id. Only user 42's group 2 turns read, so 42 keeps one
		// unread row, and user 7's row in the same group is untouched.
		dao.markAsRead("2", "42");
		assertEquals(1, dao.countUnread("42"));
		assertEquals(1, dao.countUnread("7"));
	}

	@Test
	public void aGroupListsOnlyTheMessagesOfItsOwnUser() {
		TcpMessageDao dao = new TcpMessageDao();
		dao.insert(unread("42", "2"));
		dao.insert(unread("7", "2"));
		// Both rows share group 2; the user id keeps user 7's row out.
		List<TcpMessage> listed = dao.listByGroupType("2", "42");
		assertEquals(1, listed.size());
		assertEquals("42", listed.get(0).getUserId());
	}
}
