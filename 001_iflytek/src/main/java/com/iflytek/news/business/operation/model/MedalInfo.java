/*
 * One country's row in a medal table: rank, country name, and gold, silver, bronze and total
 * counts. CardMedalTable.parseJson2 fills it through the setters, and CardMedalTable.toJson calls
 * toJson here for each row using the same snake_case keys, so rows survive a JSON round trip
 * unchanged.
 */
package com.iflytek.news.business.operation.model;

import com.iflytek.news.business.newslist.config.CardData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：国家奖牌信息
 */
public final class MedalInfo implements CardData {
    /**
     * 序号
     */
    private int serial;
    /**
     * 国家名称
     */
    private String countryName;
    /**
     * 金牌数量
     */
    private int goldNum;
    /**
     * 银牌数量
     */
    private int silverNum;
    /**
     * 铜牌数量
     */
    private int bronzeNum;
    /**
     * 总奖牌数量
     */
    private int totalNum;

    /**
     * 将实体对象转换成对应的json对象
     *
     * @return 国家奖牌信息的json对象
     * @throws org.json.JSONException json异常
     */
    public final JSONObject toJson() throws JSONException {
        // Each field goes under the key CardMedalTable.parseJson2 reads back. For example, serial
        // 1 with gold_num 5, silver_num 3, bronze_num 2 and total_num 10 gives those keys plus
        // country_name. A null countryName is left out, because org.json drops a key put with
        // null.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("serial", serial);
        jsonObject.put("country_name", countryName);
        jsonObject.put("gold_num", goldNum);
        jsonObject.put("silver_num", silverNum);
        jsonObject.put("bronze_num", bronzeNum);
        jsonObject.put("total_num", totalNum);
        return jsonObject;
    }

    /**
     * 获取排名，序号
     *
     * @return 排名
     */
    public final int getSerial() {
        return serial;
    }

    /**
     * 设置排名，序号
     *
     * @param serial 排名
     */
    public final void setSerial(int serial) {
        // The rank is stored as sent; nothing here orders rows by it, so the list order is the
        // order of the source array.
        this.serial = serial;
    }

    /**
     * 获取国家名称
     *
     * @return 国家名称
     */
    public final String getCountryName() {
        return countryName;
    }

    /**
     * 设置国家名称
     *
     * @param countryName 国家名称
     */
    public final void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * 获取金牌的数量
     *
     * @return 金牌数量
     */
    public final int getGoldNum() {
        return goldNum;
    }

    /**
     * 设置金牌的数量
     *
     * @param goldNum 金牌数量
     */
    public final void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    /**
     * 获取银牌的数量
     *
     * @return 银牌数量
     */
    public final int getSilverNum() {
        return silverNum;
    }

    /**
     * 设置银牌数量
     *
     * @param silverNum 银牌数量
     */
    public final void setSilverNum(int silverNum) {
        this.silverNum = silverNum;
    }

    /**
     * 获取铜牌的数量
     *
     * @return 铜牌数量
     */
    public final int getBronzeNum() {
        return bronzeNum;
    }

    /**
     * 设置铜牌数量
     *
     * @param bronzeNum 铜牌数量
     */
    public final void setBronzeNum(int bronzeNum) {
        this.bronzeNum = bronzeNum;
    }

    /**
     * 设置获奖总数量
     *
     * @param totalNum 总数量
     */
    public final void setTotalNum(int totalNum) {
        // The total is stored as given and is not derived from the gold, silver and bronze counts,
        // so it must be set explicitly.
        this.totalNum = totalNum;
    }

    @Override
    public final String toString() {
        return "MedalInfo{" +
                "mSerial=" + serial +
                ", mCountryName='" + countryName + '\'' +
                ", mGoldNum=" + goldNum +
                ", mSilverNum=" + silverNum +
                ", mBronzeNum=" + bronzeNum +
                ", mTotalNum=" + totalNum +
                '}';
    }
}
