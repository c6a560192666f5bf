/*
 * Holds one GetDoctorChatList entry decoded by Gson. Being Serializable, it can be put into an
 * Intent or Bundle as a serializable extra.
 */
package com.beldetec.goldbirdmanager.http.bean.chart;

import java.io.Serializable;

/**
 * 与患者聊过天的医生
 */
public class GetDoctorChatListBean implements Serializable {
    /*医生id*/
    private int userId;
    /*姓名*/
    private String name;
    /*头像路径*/
    private String userPic;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getUserPic() {
        return userPic;
    }
}
