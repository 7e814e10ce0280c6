/*
 * Uses Robolectric's application context and real SQLite. ProfileStore returns the given default
 * until a key is saved, then the last value saved for it. UserDao reads, updates and deletes rows
 * that the test inserts directly into the "user" table through UserDbHelper.
 */
package com.tencent.QQLottery.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;

import com.tencent.QQLottery.model.UserInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelpersTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void profileStoreKeepsOneValuePerKeyAndFallsBackToTheDefault() {
		assertEquals("none", ProfileStore.loadProfile(context, "user", "none"));
		ProfileStore.saveProfile(context, "user", "alice");
		ProfileStore.saveProfile(context, "user", "bob");
		// The second save replaces the first value for the same key.
		assertEquals("bob", ProfileStore.loadProfile(context, "user", "none"));
	}

	@Test
	public void userDaoListsTheFiveLatestUsersAndUpdatesAndDeletesById() {
		UserDbHelper helper = new UserDbHelper(context);
		for (int i = 1; i <= 6; i++) {
			ContentValues values = new ContentValues();
			values.put("userName", "user" + i);
			// lastLoginDate runs from 1 to 6, so user6 has the latest login.
			values.put("lastLoginDate", (long) i);
			helper.getWritableDatabase().insert("user", "id", values);
		}
		helper.close();

		List users = UserDao.getAllUsers(context);
		// Only five of the six come back, newest first from user6 down to user2, so user1, the
		// oldest, is left out.
		assertEquals(5, users.size());
		assertEquals("user6", ((UserInfo) users.get(0)).userName);
		assertEquals("user2", ((UserInfo) users.get(4)).userName);

		UserInfo third = UserDao.findUserByName(context, "user3");
		ContentValues remember = new ContentValues();
		remember.put("isRemeberPwd", 1);
		// updateUser writes the given values to the row with that id, and the flag reads back as
		// rememberPassword.
		UserDao.updateUser(context, remember, third.id);
		assertEquals(1, UserDao.findUserByName(context, "user3").rememberPassword);

		UserDao.deleteUser(context, third.id);
		// After the delete, findUserByName still returns an object, but its userName is null.
		assertNull(UserDao.findUserByName(context, "user3").userName);
	}
}
