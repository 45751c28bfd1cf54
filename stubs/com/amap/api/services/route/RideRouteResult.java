// Stand-in for AMap's RideRouteResult; only drive routes are searched here.
package com.amap.api.services.route;

public class RideRouteResult {
}
