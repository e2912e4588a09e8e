/*
 * Orders strings by String.compareTo, which compares UTF-16 code units and is case-sensitive.
 * CountryParentFragment sorts its section letters with it.
 */
package com.lanbedor.mobsite.fragments;

import java.util.Comparator;

public final class StringSortKeyComparator implements Comparator
{

	public StringSortKeyComparator( CountryParentFragment countryParentFragment )
	{
		parentFragment = countryParentFragment;
	}

	@Override
	public final int compare( Object lhs, Object rhs )
	{
		String a = (String)lhs;
        String b = (String)rhs;
        return a.compareTo(b);
	}

	CountryParentFragment parentFragment;
}
