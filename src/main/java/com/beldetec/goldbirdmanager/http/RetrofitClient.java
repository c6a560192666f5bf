package com.beldetec.goldbirdmanager.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.http.bean.bloodglucose.GetBloodGlucoseRecordBean;
import com.beldetec.goldbirdmanager.http.bean.chart.GetChatListBean;
import com.beldetec.goldbirdmanager.http.bean.chart.GetDoctorChatListBean;
import com.beldetec.goldbirdmanager.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbirdmanager.http.bean.member.GetMembersBean;
import com.beldetec.goldbirdmanager.http.bean.user.LoginBean;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.http.request_bean.HttpRequest;
import com.beldetec.goldbirdmanager.http.request_bean.member.UpdatePhysicalExaminationRequestBean;
import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * retrofit网络请求客户端
 */
public class RetrofitClient {
    /*图片类型*/
    private static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/*");

    private static RetrofitClient instance = null;

    private ApiService apiService = null;

    private RetrofitClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // 每个请求都带上令牌
                        String token = SharedPreferencesUtil.getAccessToken();
                        Request request = chain.request().newBuilder()
                                .header("token", token == null ? "" : token)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();

        // 回调切回主线程
        final Handler handler = new Handler(Looper.getMainLooper());
        Executor mainExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", ApiService.BASE_URL))
                .client(okHttpClient)
                .callbackExecutor(mainExecutor)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * 图片文件转成表单项
     *
     * @param name 表单项名称
     * @param file 图片文件
     */
    private static MultipartBody.Part toImagePart(String name, File file) {
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_IMAGE, file);
        return MultipartBody.Part.createFormData(name, file.getName(), requestBody);
    }

    /****************** user ********************/

    /**
     * 登录
     */
    public void Login(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<LoginBean>> listener) {
        CallbackCommon<HttpResult<LoginBean>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.Login(request).enqueue(callback);
    }

    /**
     * 发送验证码
     */
    public void SendVerificationCode(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<Object>> listener) {
        CallbackCommon<HttpResult<Object>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.SendVerificationCode(request).enqueue(callback);
    }

    /**
     * 验证码重置密码
     */
    public void UpdatePassword(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<Object>> listener) {
        CallbackCommon<HttpResult<Object>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.UpdatePassword(request).enqueue(callback);
    }

    /**
     * 原密码修改密码
     */
    public void ChangePassword(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<Object>> listener) {
        CallbackCommon<HttpResult<Object>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.ChangePassword(request).enqueue(callback);
    }

    /**
     * 获取用户信息
     */
    public void GetUserInfoById(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<UserInfoBean>> listener) {
        CallbackCommon<HttpResult<UserInfoBean>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.GetUserInfoById(request).enqueue(callback);
    }

    /**
     * 修改基本信息
     *
     * @param file 头像文件，可为空
     */
    public void UpdateUserInfo(Context context, File file, HttpRequest<?> request, OnHttpResultListener<HttpResult<Object>> listener) {
        MultipartBody.Part part = null;
        if (file != null) {
            part = toImagePart("file", file);
        } else {
            // 表单至少要有一项，没有图片时传空值
            part = MultipartBody.Part.createFormData("file", "");
        }
        CallbackCommon<HttpResult<Object>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.UpdateUserInfo(part, request).enqueue(callback);
    }

    /**
     * 修改头像
     */
    public void UpdateUserAvatar(Context context, File file, OnHttpResultListener<HttpResult<Object>> listener) {
        CallbackCommon<HttpResult<Object>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.UpdateUserAvatar(toImagePart("file", file)).enqueue(callback);
    }

    /***************** attacheApi *******************/

    /**
     * 专员的患者列表
     */
    public void GetAttachMembers(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<List<GetMembersBean>>> listener) {
        CallbackCommon<HttpResult<List<GetMembersBean>>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.GetAttachMembers(request).enqueue(callback);
    }

    /***************** member *******************/

    /**
     * 获取健康档案
     */
    public void GetHealthRecord(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<GetHealthRecordBean>> listener) {
        CallbackCommon<HttpResult<GetHealthRecordBean>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.GetHealthRecord(request).enqueue(callback);
    }

    /**
     * 上传病例照片
     *
     * @param files 照片文件，每个文件一个表单项 files
     */
    public void UploadCasesOfPhotos(Context context, HttpRequest<?> request, List<File> files, OnHttpResultListener<HttpResult<Object>> listener) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            parts.add(toImagePart("files", file));
        }
        CallbackCommon<HttpResult<Object>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.UploadCasesOfPhotos(request, parts).enqueue(callback);
    }

    /**
     * 修改体检信息
     *
     * @param query 地址参数（userId）
     * @param body  请求体
     */
    public void UpdatePhysicalExamination(Context context, HttpRequest<?> query, UpdatePhysicalExaminationRequestBean body, OnHttpResultListener<HttpResult<Object>> listener) {
        CallbackCommon<HttpResult<Object>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.UpdatePhysicalExamination(query, body).enqueue(callback);
    }

    /**
     * 修改健康信息
     */
    public void UpdateHealthInfo(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<Object>> listener) {
        CallbackCommon<HttpResult<Object>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.UpdateHealthInfo(request).enqueue(callback);
    }

    /**
     * 修改用药信息
     */
    public void UpdateDrugInfo(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<Object>> listener) {
        CallbackCommon<HttpResult<Object>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.UpdateDrugInfo(request).enqueue(callback);
    }

    /********************** chatHistory ***************************/

    /**
     * 聊天记录
     */
    public void GetChatList(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<List<GetChatListBean>>> listener) {
        CallbackCommon<HttpResult<List<GetChatListBean>>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.GetChatList(request).enqueue(callback);
    }

    /**
     * 与患者聊过天的医生
     */
    public void GetDoctorChatList(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<List<GetDoctorChatListBean>>> listener) {
        CallbackCommon<HttpResult<List<GetDoctorChatListBean>>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.GetDoctorChatList(request).enqueue(callback);
    }

    /************************ doctor ***********************/

    /**
     * 医生的患者列表
     */
    public void GetDoctorMembers(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<List<GetMembersBean>>> listener) {
        CallbackCommon<HttpResult<List<GetMembersBean>>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.GetDoctorMembers(request).enqueue(callback);
    }

    /************************ bloodGlucoseRecordApi ***********************/

    /**
     * 血糖记录
     */
    public void GetBloodGlucoseRecord(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<List<GetBloodGlucoseRecordBean>>> listener) {
        CallbackCommon<HttpResult<List<GetBloodGlucoseRecordBean>>> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        apiService.GetBloodGlucoseRecord(request).enqueue(callback);
    }
}
