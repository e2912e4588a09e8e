package com.lanbedor.mobsite.db.model;

import com.j256.ormlite.table.DatabaseTable;

/**
 * 城市（从 assets 的地区数据导入）。字段见 RegionBean。
 */
@DatabaseTable
public class CityBean extends RegionBean {
}
