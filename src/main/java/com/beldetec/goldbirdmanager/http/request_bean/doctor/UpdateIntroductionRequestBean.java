package com.beldetec.goldbirdmanager.http.request_bean.doctor;

/**
 * 修改医生简介请求参数
 */
public class UpdateIntroductionRequestBean {

}
