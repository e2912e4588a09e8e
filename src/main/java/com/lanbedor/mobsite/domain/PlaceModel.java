/*
 * Node in a place hierarchy: id and name, optional short name, parent id and name, a hasChild flag
 * telling whether a lower level exists, a selection flag and coordinates. The parent is referred
 * to by id and name, not by object, so walking up the hierarchy needs a separate lookup.
 * MarketModel extends this class.
 */
package com.lanbedor.mobsite.domain;

/**
 * 地址model
 */
public class PlaceModel extends BaseModel
{
	/**
	 * 地址id
	 */
	private long placeId;
	/**
	 * 地址名字，如北京市，朝阳区
	 */
	private String placeName;
	/**
	 * 市场简称
	 */
	private String placeShortName;
	/**
	 * 所属地址id
	 */
	private long parentId;
	/**
	 * 所属地址名
	 */
	private String parentName;
	/**
	 * 地址是否被选中
	 */
	private boolean isSelected;
	/**
	 * 是否含有子层级
	 */
	private boolean hasChild;
	/** 根据具体地址获得的经纬度坐标 */
	private double longitude;
	/**
	 * Latitude pairs with longitude; both read 0.0 until set.
	 */
	private double latitude;

	public PlaceModel()
	{

	}

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	/**
	 * Leaves parentId at 0, hasChild false and every other field at its default.
	 */
	public PlaceModel(long placeId, String placeName)
	{
		this.placeId = placeId;
		this.placeName = placeName;
	}

	/**
	 * Also sets hasChild and parentId. The short name, parent name, coordinates and selection stay
	 * at their defaults.
	 */
	public PlaceModel(long placeId, String placeName, boolean hasChild, long parentId)
	{
		this.placeId = placeId;
		this.placeName = placeName;
		this.hasChild = hasChild;
		this.parentId = parentId;
	}

	public long getParentId()
	{
		return parentId;
	}

	public String getParentName()
	{
		return parentName;
	}

	public long getPlaceId()
	{
		return placeId;
	}

	public String getPlaceName()
	{
		return placeName;
	}

	public String getPlaceShortName()
	{
		return placeShortName;
	}

	public boolean isHasChild()
	{
		return hasChild;
	}

	public boolean isSelected()
	{
		return isSelected;
	}

	public void setHasChild(boolean hasChild)
	{
		this.hasChild = hasChild;
	}

	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}

	public void setLongitude(double longitude)
	{
		this.longitude = longitude;
	}

	public void setParentId(long parentId)
	{
		this.parentId = parentId;
	}

	public void setParentName(String parentName)
	{
		this.parentName = parentName;
	}

	public void setPlaceId(long placeId)
	{
		this.placeId = placeId;
	}

	public void setPlaceName(String placeName)
	{
		this.placeName = placeName;
	}

	public void setPlaceShortName(String placeShortName)
	{
		this.placeShortName = placeShortName;
	}

	public void setSelected(boolean isSelected)
	{
		this.isSelected = isSelected;
	}
}
