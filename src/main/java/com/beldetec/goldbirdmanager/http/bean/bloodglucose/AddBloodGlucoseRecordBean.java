package com.beldetec.goldbirdmanager.http.bean.bloodglucose;

/**
 * 添加血糖记录返回数据
 */
public class AddBloodGlucoseRecordBean {

}
