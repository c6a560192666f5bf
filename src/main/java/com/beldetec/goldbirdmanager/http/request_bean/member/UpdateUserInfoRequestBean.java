/*
 * Carries the profile fields for UpdateUserInfo together with an optional avatar file. When
 * wrapped in HttpRequest, each non-null text field becomes a query parameter and null ones are
 * dropped. imageFile is never among them, because HttpRequest skips File-typed fields.
 */
package com.beldetec.goldbirdmanager.http.request_bean.member;

import java.io.File;

/**
 * 修改基本信息请求参数
 */
public class UpdateUserInfoRequestBean {
    /*用户id*/
    private Integer userId;
    /*姓名*/
    private String name;
    /*性别*/
    private String sex;
    /*生日*/
    private String birthday;
    /*手机号*/
    private String mobile;
    /*部门*/
    private String department;
    /*级别*/
    private String grade;
    /*头像文件，不放入请求参数*/
    private File imageFile;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * The file has to be passed to RetrofitClient.UpdateUserInfo separately. A null file there
     * sends an empty "file" form field instead of an image.
     */
    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
