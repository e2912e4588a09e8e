/*
 * A region with no fields beyond BasePlaceModel; CityModel holds lists of it.
 */
package com.lanbedor.mobsite.domain;

public class CountyModel extends BasePlaceModel {
}
