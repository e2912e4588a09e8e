/*
 * Maps a locally stored user to an ORMLite table with a generated integer key, a user id and an
 * account name.
 */
package com.lanbedor.mobsite.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 本地保存的用户
 */
@DatabaseTable
public class User {

	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField
	private String userId;

	@DatabaseField
	private String accountName;
}
