package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of common/getUnitInfo: the sales units a product can be priced in.
 */
public class UnitListEntity extends BaseResponse {

	private ArrayList<UnitEntity> unitList;

	public ArrayList<UnitEntity> getUnitList() {
		return unitList;
	}

	public void setUnitList(ArrayList<UnitEntity> unitList) {
		this.unitList = unitList;
	}

	/**
	 * One unit; checked marks the one shown as chosen in the unit list.
	 */
	public static class UnitEntity implements Serializable {

		private int id;
		private String name;
		private boolean checked;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public boolean isChecked() {
			return checked;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}
	}
}
