// Stand-in for the Baidu location SDK's BDLocation (device location, not available here): a
// location with no fix, so city and district are null.
package com.baidu.location;

public class BDLocation {

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }
}
