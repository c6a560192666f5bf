/*
 * Holds a user profile, decoded by Gson from GetUserInfoById or as part of LoginBean. Extending
 * LitePalSupport lets an instance be stored in and read from the local LitePal database. Being
 * Serializable, it can also travel as an Intent or Bundle extra. There are no setters, so field
 * values come from decoding or from the database.
 */
package com.beldetec.goldbirdmanager.http.bean.user;

import org.litepal.crud.LitePalSupport;
import java.io.Serializable;

/**
 * 用户信息（本地缓存于数据库）
 */
public class UserInfoBean extends LitePalSupport implements Serializable {
    /*用户id*/
    private int userId;
    /*姓名*/
    private String name;
    /*手机号*/
    private String mobile;
    /*头像路径*/
    private String userPic;
    /*会员号*/
    private String memberNum;
    /*性别*/
    private String sex;
    /*生日*/
    private String birthday;
    /*部门*/
    private String department;
    /*级别*/
    private String grade;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDepartment() {
        return department;
    }

    public String getGrade() {
        return grade;
    }
}
