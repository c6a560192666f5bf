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

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
