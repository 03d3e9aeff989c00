// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.services.geocoder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The geocoding server's data: a few Chinese cities with their centres and city codes. */
public final class CityTable {
    public static final class City {
        public final String name, province, code;
        public final double lat, lng;

        City(String name, String province, String code, double lat, double lng) {
            this.name = name;
            this.province = province;
            this.code = code;
            this.lat = lat;
            this.lng = lng;
        }

        /** Province and city, the city named once where it is its own province. */
        public String area() {
            return province.equals(name) ? name : province + name;
        }

        /** A deterministic address for a point in this city. */
        public String address(double lat, double lng) {
            return area() + String.format(Locale.US, "(%.5f,%.5f)", lat, lng);
        }
    }

    private static final City[] CITIES = {
        new City("北京市", "北京市", "010", 39.9042, 116.4074),
        new City("上海市", "上海市", "021", 31.2304, 121.4737),
        new City("天津市", "天津市", "022", 39.3434, 117.3616),
        new City("重庆市", "重庆市", "023", 29.5630, 106.5516),
        new City("广州市", "广东省", "020", 23.1291, 113.2644),
        new City("深圳市", "广东省", "0755", 22.5431, 114.0579),
        new City("东莞市", "广东省", "0769", 23.0207, 113.7518),
        new City("杭州市", "浙江省", "0571", 30.2741, 120.1551),
        new City("宁波市", "浙江省", "0574", 29.8683, 121.5440),
        new City("南京市", "江苏省", "025", 32.0603, 118.7969),
        new City("苏州市", "江苏省", "0512", 31.2989, 120.5853),
        new City("厦门市", "福建省", "0592", 24.4798, 118.0894),
        new City("福州市", "福建省", "0591", 26.0745, 119.2965),
        new City("泉州市", "福建省", "0595", 24.8741, 118.6757),
        new City("漳州市", "福建省", "0596", 24.5130, 117.6471),
        new City("武汉市", "湖北省", "027", 30.5928, 114.3055),
        new City("长沙市", "湖南省", "0731", 28.2282, 112.9388),
        new City("成都市", "四川省", "028", 30.5728, 104.0668),
        new City("西安市", "陕西省", "029", 34.3416, 108.9398),
        new City("郑州市", "河南省", "0371", 34.7466, 113.6254),
        new City("济南市", "山东省", "0531", 36.6512, 117.1201),
        new City("青岛市", "山东省", "0532", 36.0671, 120.3826),
        new City("沈阳市", "辽宁省", "024", 41.8057, 123.4315),
        new City("哈尔滨市", "黑龙江省", "0451", 45.8038, 126.5350),
        new City("昆明市", "云南省", "0871", 25.0389, 102.7183),
        new City("南昌市", "江西省", "0791", 28.6820, 115.8579),
        new City("合肥市", "安徽省", "0551", 31.8206, 117.2272),
    };

    private CityTable() {
    }

    public static City nearest(double lat, double lng) {
        City best = null;
        float bestDistance = Float.MAX_VALUE;
        for (City c : CITIES) {
            float d = AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(c.lat, c.lng));
            if (d < bestDistance) {
                best = c;
                bestDistance = d;
            }
        }
        return best;
    }

    /**
     * Cities named by a text: the city's name contains the text, or the text contains the city's
     * name without its "市" (a place in that city). Empty or null texts name none.
     */
    public static List<City> find(String text) {
        List<City> found = new ArrayList<City>();
        if (text == null || text.trim().isEmpty()) {
            return found;
        }
        String t = text.trim();
        for (City c : CITIES) {
            if (c.name.contains(t) || t.contains(c.name.substring(0, c.name.length() - 1))) {
                found.add(c);
            }
        }
        return found;
    }
}
