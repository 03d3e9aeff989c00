/*
 * Turns numeric codes into display text by indexing fixed string tables. Truck type and style
 * codes index directly, with 0 meaning no restriction; user level is range-checked, while the
 * other lookups throw ArrayIndexOutOfBoundsException for codes outside their tables.
 */
package com.brametra.logisticssender.business;

/**
 * 代码解析工具
 */
public class CodeParser {
	/**
	 * CAR_TYPES
	 * 1-微面包车,2-中型面包车,3-皮卡,4-微卡,5-轻卡,6-普通货车,7-自卸车,8-牵引车,9-专用车,10-危货车
	 */
    private static final String CAR_TYPES [] = {"不限", "微型面包车", "中型面包车", "皮卡", "微卡", "轻卡", "普通货车", "自卸车", "牵引车", "专用车(特种)", "危货车"};
    /** 结构*/
    private static final String CAR_STYLES [] = {"不限", "厢式","栏板", "平板", "仓栅式","自卸式","罐式", "冷链", "集装箱"};
    /**评价等级*/
    private static final String EVALUATE_LEVEL []={"很不满意","不满意","一般","满意","很满意"};
    /**车长*/
    private static final String LENGTHS []={"17米以上","13.5米-16.9米","11米-13.4米","9.6米-10.9米","8-9.5米","不限","7.2米-7.9米","6.8米-7.1米","5.2米-6.7米","4.2米-5.1米","3.6米-4.1米","3.5米以下"};
    /** 载重量 */
    private static final String WEIGHTS [] = {"大于100吨","大于40吨", "30吨-40吨", "26吨-30吨", "21吨-25吨","不限", "16吨-20吨",  "10吨-15吨","5吨-9吨", "4吨", "3吨", "2吨", "1吨", "0.5吨"};
    /** 车辆级别 */
    private static final String LEVEL [] = {"大于100吨","大于40吨", "30吨-40吨", "26吨-30吨", "21吨-25吨","不限", "16吨-20吨",  "10吨-15吨","5吨-9吨", "4吨", "3吨", "2吨", "1吨", "0.5吨"};
    /** 发布方市场等级 */
    private static final String USER_LEVEL [] = {"新注册", "普通", "白银", "黄金", "钻石","至尊"};

    /**
     * 根据汽车号码获取汽车类型
     */
    public static String getTruckTypeByNumber(int num){
        // Valid codes are 0 to 10; for example, 3 returns 皮卡 at index 3.
        return CAR_TYPES[num];
    }
    /**
     * 根据汽车类型号码获取汽车配制
     */
    public static String getTruckStyleByNumber(int num){
        return CAR_STYLES[num];
    }

    /**
     * 根据用户等级号码获取用户等级描述
     */
    public static String getUserLevelByNumber(int num){
        String res="未知";
        // Codes 0 to 5 map to tiers; anything else, such as 6 or -1, returns 未知.
        if(num<=5&&num>=0){
            res=USER_LEVEL[num];
        }
        return res;
    }

    /**
     * 根据level的值获取评论内容
     */
    public static String getEvaContentByLevel(int level){
        // Levels are 1-based: 5 maps to index 4, 很满意, and level 0 throws.
        return EVALUATE_LEVEL[level-1];
    }
}
