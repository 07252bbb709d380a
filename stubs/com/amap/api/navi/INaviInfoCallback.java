// Stand-in for the AMap navigation SDK (com.amap.api.navi): navigation page callbacks (none called).
package com.amap.api.navi;

public interface INaviInfoCallback {
}
