package com.beldetec.goldbirdmanager.http;

import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.http.bean.bloodglucose.AddBloodGlucoseRecordBean;
import com.beldetec.goldbirdmanager.http.bean.bloodglucose.GetBloodGlucoseRecordBean;
import com.beldetec.goldbirdmanager.http.bean.chart.GetChatListBean;
import com.beldetec.goldbirdmanager.http.bean.chart.GetDoctorChatListBean;
import com.beldetec.goldbirdmanager.http.bean.member.GetDrugRecordInfoBean;
import com.beldetec.goldbirdmanager.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbirdmanager.http.bean.member.GetMembersBean;
import com.beldetec.goldbirdmanager.http.bean.user.LoginBean;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.http.request_bean.doctor.UpdateIntroductionRequestBean;
import com.beldetec.goldbirdmanager.http.request_bean.member.UpdatePhysicalExaminationRequestBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * retrofit请求接口
 */

public interface ApiService {
    /****************** 请求地址 ********************/
    String BASE_IP = "http://www.health-app.example/";
    String BASE_URL = BASE_IP + "api/api/";
    String BASE_IMAGE_URL = BASE_IP + "images/";

    String URL_POLICY = BASE_IP + "隐私条款.html";

    String URL_DEAL = BASE_IP + "管理端-金鹊健康协议.html";
    String URL_DEAL_MEMBER = BASE_IP + "管理端-金鹊会员条款.html";
    String URL_DEAL_POINT = BASE_IP + "管理端-金鹊积分条款.html";

    /****************** user ********************/

    /**
     * @param mobilePhone 手机号
     **/
    @GET("user/sendVerificationCode")
    Call<HttpResult<Object>> SendVerificationCode(@QueryMap Map<String, String> options);

    /**
     * @param mobilePhone      手机号
     * @param verificationCode 验证码
     */
    @GET("user/login")
    Call<HttpResult<LoginBean>> Login(@QueryMap Map<String, String> options);

    /**
     * @param id id
     **/
    @GET("user/getUserById")
    Call<HttpResult<UserInfoBean>> GetUserInfoById(@QueryMap Map<String, String> options);

    @GET("user/updatePasswordByOldOne")
    Call<HttpResult<Object>> ChangePassword(@QueryMap Map<String, String> options);

    /**
     * @param mobilePhone      手机号
     * @param verificationCode 验证码
     * @param newPassword      新密码
     **/
    @GET("user/updatePassword")
    Call<HttpResult<Object>> UpdatePassword(@QueryMap Map<String, String> options);

    /**
     * @param nickName 用户新昵称
     * @param id       用户id
     * @param crowd    //0 管理员、1 用户、2 医生
     **/
    @Multipart
    @POST("member/updateUserInfo")
    Call<HttpResult<Object>> UpdateUserInfo(@Part MultipartBody.Part file,
                                            @QueryMap Map<String, String> options);

    /**
     * @param file 用户头像文件
     **/
    @Multipart
    @POST("user/userAvatar")
    Call<HttpResult<Object>> UpdateUserAvatar(@Part MultipartBody.Part file);

    /***************** attacheApi *******************/
    /**
     * @param mobilePhone 会员手机号
     * @param nickName    会员昵称
     * @param company     单位名称
     ***/
    @GET("attacheApi/getMyMembers")
    Call<HttpResult<List<GetMembersBean>>> GetAttachMembers(@QueryMap Map<String, String> options);

    /***************** member *******************/
    /**
     * @param userId 用户id
     */
    @GET("member/getHealthRecord")
    Call<HttpResult<GetHealthRecordBean>> GetHealthRecord(@QueryMap Map<String, String> options);

    /**
     * @param files      健康档案上传的图片
     * @param userId     用户id
     * @param recordType //患者照片实物记录、心电图、血压记录、血糖记录
     */
    @Multipart
    @POST("member/uploadCasesOfPhotos")
    Call<HttpResult<Object>> UploadCasesOfPhotos(@QueryMap Map<String, String> options,
                                                 @Part List<MultipartBody.Part> files);


    /**
     * @param userId 用户id
     */
    @POST("member/updatePhysicalExamination")
    Call<HttpResult<Object>> UpdatePhysicalExamination(@QueryMap Map<String, String> options,
                                                       @Body UpdatePhysicalExaminationRequestBean body);


    /********************** chatHistory ***************************/
    /**
     * @param user 用户id（admin:1）
     * @param type 0:发送者为申请人， 1：发送者为用户
     * @param pageNumber 分页的当前页码数
     * @param pageSize 分页每页条数
     */
    @GET("chatHistory/getRecords")
    Call<HttpResult<List<GetChatListBean>>> GetChatList(@QueryMap Map<String, String> options);

    /************************ doctor ***********************/
    /**
     * @param id 医生id（会话时用此参数）
     */
    @GET("chatHistory/getDoctorChatList")
    Call<HttpResult<List<GetDoctorChatListBean>>> GetDoctorChatList(@QueryMap Map<String, String> options);

    /**
     * @param doctorId 医生id
     */
    @GET("doctor/getMyMembers")
    Call<HttpResult<List<GetMembersBean>>> GetDoctorMembers(@QueryMap Map<String, String> options);

    /**
     * @param doctorIntroduction 医生简介，最多200字
     * @param doctorId 医生id
     */
    @POST("doctor/updateIntroduction")
    Call<HttpResult<Object>> UpdateIntroduction(@Body UpdateIntroductionRequestBean body);

    /************************ bloodGlucoseRecordApi ***********************/
    /**
     * @param userId 用户id
     */
    @GET("bloodGlucoseRecordApi/getRecords")
    Call<HttpResult<List<GetBloodGlucoseRecordBean>>> GetBloodGlucoseRecord(@QueryMap Map<String, String> options);

    /**
     * @param value 血糖值
     * @param userId 用户id
     */
    @GET("bloodGlucoseRecordApi/addRecord")
    Call<HttpResult<AddBloodGlucoseRecordBean>> AddBloodGlucoseRecord(@QueryMap Map<String, String> options);

    /************************ drugRemindRecordApi ***********************/
    /**
     * @param userId 用户id
     */
    @GET("drugRemindRecordApi/getRecords")
    Call<HttpResult<List<GetDrugRecordInfoBean>>> GetDrugRecordInfo(@QueryMap Map<String, String> options);

    /**
     * @param userId 用户id
     * @param drugId 药品id
     * @param amount 药品数量
     * @param time 时间 例如：2019-06-20 18:00：00
     */
    @GET("drugRemindRecordApi/addRecord")
    Call<HttpResult<Object>> SaveDrugRecordInfo(@QueryMap Map<String, String> options);

    /************************ member ***********************/
    /**
     * @param blood 血型，0 未知 1 A型 2 B型 3 AB型 4 O型
     * @param failingHeart 心力衰竭，0 未知 1 I级 2 II级 3 III级 4 IV级
     * @param heartDisease 心脏病，0 未知 1 无 2 有
     * @param heartPacemaker 心脏起搏器，0 未知 1 无 2 有
     * @param diabeticPatient 糖尿病患者，0 未知 1 无 2 有
     * @param diabetesCausesBloodSugar 糖尿病引起血糖高，0 未知 1 无 2 有
     * @param hypertensionLevel 高血压等级，0 未知 1 无 2 一级 3 二级 4 三级
     * @param ppHeartWithFailure   //肺心病并心力衰竭，0 未知 1 无 2 有
     * @param ppHeartWithRespiratoryFailure  //肺心病并呼吸衰竭，0 未知 1 无 2 有
     * @param ppHeartWithHeartFailure  //肺心病并心力衰竭Ⅲ级，0 未知 1 无 2 有
     * @param ppHeartWithRespiratoryFailureII  //肺心病并呼吸衰竭 II 型
     * @param chronicProductive  //慢性呼吸道咳活动，0 未知 1 无产痰 2 咳嗽 3 活动受限
     * @param fever  //是否发热，0 未知 1 无 2 有
     * @param id 主键id，必填
     * @param bloodSugarLevel_blank  //血糖，0 未知 1 偏低 2 正常
     * @param bloodSugarLevel_beforeDinner  //餐前，0 未知 1 偏低 2 正常
     * @param bloodSugarLevel_afterDinner  //餐后，0 未知 1 偏低 2 正常
     * @param drinkWater  //每日饮水量，0 <=3千克 1 >3千克
     * @param middleFilter  //中焦，0 良好 1 不良
     * @param urinateCount  //小便次数，次
     * @param shittingCount  //大便次数，单位：次/日
     * @param weight  //体重，单位：千克
     * @param temperature  //体温，0 未知 1 正常 2 不正常
     * @param height  //身高，单位：厘米
     * @param smokeCount  //吸烟，单位：支，日
     * @param vesicaCount  //如厕次数，0 未知 1 无 2 有
     * @param bloodMaster  //是否自主监测血压，0 未知, 1 是 2 否
     * @param sleepLevel  //睡眠，0 差 1 一般
     * @param physicalExaminationTime  //体检时间
     * @param physicalExaminationHospital  //体检医院
     */
    @GET("member/updateHealthInfo")
    Call<HttpResult<Object>> UpdateHealthInfo(@QueryMap Map<String, String> options);

    @GET("member/updateDrugInfo")
    Call<HttpResult<Object>> UpdateDrugInfo(@QueryMap Map<String, String> options);

}
