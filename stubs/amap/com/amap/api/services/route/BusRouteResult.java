// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.services.route;

/** Never produced here: only drive routes are searched. */
public class BusRouteResult {
}
