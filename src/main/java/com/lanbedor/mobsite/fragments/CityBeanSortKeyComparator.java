/*
 * Orders CityBean objects by comparing their getSortKey strings with String.compareTo, which is
 * case-sensitive. CountryParentFragment sorts its list of beans with it.
 */
package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.domain.CityBean;

import java.util.Comparator;

public final class CityBeanSortKeyComparator implements Comparator
{

	public CityBeanSortKeyComparator( CountryParentFragment countryParentFragment )
	{
		parentFragment = countryParentFragment;
	}

	@Override
	public final int compare( Object lhs, Object rhs )
	{
		// Raw Comparator: both arguments are cast, so any element that is not a CityBean throws
		// ClassCastException during the sort.
		CityBean a = (CityBean)lhs;
        CityBean b = (CityBean)rhs;
        return a.getSortKey().compareTo(b.getSortKey());
	}

	CountryParentFragment parentFragment;
}
