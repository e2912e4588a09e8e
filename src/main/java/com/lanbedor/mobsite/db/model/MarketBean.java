/*
 * Declares an ORMLite table type that maps no fields.
 */
package com.lanbedor.mobsite.db.model;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class MarketBean {
}
