package com.beldetec.goldbirdmanager.http.bean.member;

/**
 * 用药记录
 */
public class GetDrugRecordInfoBean {

}
