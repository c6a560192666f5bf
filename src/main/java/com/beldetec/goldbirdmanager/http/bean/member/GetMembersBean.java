/*
 * Holds one entry of the GetAttachMembers or GetDoctorMembers lists, decoded by Gson. It exposes
 * the display fields, the first letter of the name for grouping, and two separate warning codes.
 * It has no setters, so values come only from decoding.
 */
package com.beldetec.goldbirdmanager.http.bean.member;

/**
 * 患者列表项
 */
public class GetMembersBean {
    /*用户id*/
    private int userId;
    /*姓名*/
    private String name;
    /*会员号*/
    private String memberNum;
    /*头像路径*/
    private String userPic;
    /*姓名首字母，A-Z 或 #*/
    private String firstLetter;
    /*预警，0 正常 1 最近一次血糖异常*/
    private int warning;
    /*预警等级，0 正常 1 偏高 2 偏低*/
    private int level;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public int getWarning() {
        return warning;
    }

    /**
     * Read together with getWarning. The two codes are independent ints.
     */
    public int getLevel() {
        return level;
    }
}
