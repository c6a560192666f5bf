/*
 * Holds one blood glucose reading decoded by Gson. Its natural order is by operateDate.
 */
package com.beldetec.goldbirdmanager.http.bean.bloodglucose;

/**
 * 血糖记录
 */
public class GetBloodGlucoseRecordBean implements Comparable<GetBloodGlucoseRecordBean> {
    /*测量时间，毫秒*/
    private long operateDate;
    /*血糖值*/
    private double value;
    /*1 餐前 2 餐后*/
    private int type;

    /**
     * 按测量时间升序（早的在前）
     */
    @Override
    public int compareTo(GetBloodGlucoseRecordBean o) {
        // Long.compare avoids the overflow that subtracting two millisecond timestamps could
        // cause.
        return Long.compare(operateDate, o.operateDate);
    }

    public long getOperateDate() {
        return operateDate;
    }

    public double getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
