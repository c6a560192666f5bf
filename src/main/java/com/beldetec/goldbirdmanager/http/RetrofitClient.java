/*
 * Provides one shared client for all server calls. The constructor builds an OkHttp client that
 * adds a token header to every request, and a Retrofit instance that decodes JSON with Gson and
 * delivers callbacks on the main thread. Each public method asks ApiService for a fresh Call with
 * the given query map, plus any multipart parts or body, then hands it to enqueue with the
 * caller's context and listener. Callers reach everything through getInstance, which builds the
 * client once and reuses it.
 */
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

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * retrofit网络请求客户端
 */
public class RetrofitClient {
    /*图片类型*/
    private static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/*");

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static RetrofitClient instance = null;

    private ApiService apiService = null;

    private RetrofitClient() {
        // The interceptor reads the token at the moment each request is sent, not once at build
        // time. A token stored after login therefore applies to later calls without rebuilding the
        // client. header replaces any existing "token" value.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // 每个请求都带上令牌
                        return chain.proceed(chain.request().newBuilder()
                                .header("token", SharedPreferencesUtil.getAccessToken()).build());
                    }
                })
                .build();

        // 回调切回主线程
        final Handler handler = new Handler(Looper.getMainLooper());
        // Retrofit runs every callback through this executor. Posting to the main Looper lets
        // listeners touch views directly.
        Executor mainExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };

        // The "api.base.url" system property, when set, overrides ApiService.BASE_URL. Retrofit
        // rejects a base URL whose path does not end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", ApiService.BASE_URL))
                .client(okHttpClient)
                .callbackExecutor(mainExecutor)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Synchronized, so two threads making the first call concurrently still create only one
     * instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * A new CallbackCommon is made per call. The listener is set before enqueue, so it is in place
     * before any response can arrive. A Retrofit Call can be enqueued only once, which is why each
     * public method creates a fresh one.
     */
    private static <T extends HttpResult> void enqueue(Context context, Call<T> call, OnHttpResultListener<T> listener) {
        CallbackCommon<T> callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(listener);
        call.enqueue(callback);
    }

    private static MultipartBody.Part toImagePart(String name, File file) {
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MEDIA_TYPE_IMAGE, file));
    }

    /**
     * The result data is a LoginBean decoded by Gson.
     */
    public void Login(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<LoginBean>> listener) {
        enqueue(context, apiService.Login(request), listener);
    }

    public void SendVerificationCode(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<Object>> listener) {
        enqueue(context, apiService.SendVerificationCode(request), listener);
    }

    public void UpdatePassword(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<Object>> listener) {
        enqueue(context, apiService.UpdatePassword(request), listener);
    }

    public void ChangePassword(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<Object>> listener) {
        enqueue(context, apiService.ChangePassword(request), listener);
    }

    public void GetUserInfoById(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<UserInfoBean>> listener) {
        enqueue(context, apiService.GetUserInfoById(request), listener);
    }

    /**
     * @param file 头像文件，可为空；表单至少要有一项，没有图片时传一个空值的 file 项
     */
    public void UpdateUserInfo(Context context, File file, HttpRequest<?> request, OnHttpResultListener<HttpResult<Object>> listener) {
        // createFormData(name, value) makes a plain text part with no filename. The "file" field
        // is therefore always present, even without an image.
        MultipartBody.Part part = file != null ? toImagePart("file", file) : MultipartBody.Part.createFormData("file", "");
        enqueue(context, apiService.UpdateUserInfo(part, request), listener);
    }

    public void UpdateUserAvatar(Context context, File file, OnHttpResultListener<HttpResult<Object>> listener) {
        // file must be non-null, since toImagePart calls file.getName().
        enqueue(context, apiService.UpdateUserAvatar(toImagePart("file", file)), listener);
    }

    public void GetAttachMembers(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<List<GetMembersBean>>> listener) {
        enqueue(context, apiService.GetAttachMembers(request), listener);
    }

    public void GetDoctorMembers(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<List<GetMembersBean>>> listener) {
        enqueue(context, apiService.GetDoctorMembers(request), listener);
    }

    public void GetHealthRecord(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<GetHealthRecordBean>> listener) {
        enqueue(context, apiService.GetHealthRecord(request), listener);
    }

    /**
     * Every image becomes a part named "files", in list order. An empty list sends no file parts.
     */
    public void UploadCasesOfPhotos(Context context, HttpRequest<?> request, List<File> files, OnHttpResultListener<HttpResult<Object>> listener) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            parts.add(toImagePart("files", file));
        }
        enqueue(context, apiService.UploadCasesOfPhotos(request, parts), listener);
    }

    /**
     * The query map and the body bean are passed to ApiService as separate arguments. Only the
     * query goes through HttpRequest.
     */
    public void UpdatePhysicalExamination(Context context, HttpRequest<?> query, UpdatePhysicalExaminationRequestBean body, OnHttpResultListener<HttpResult<Object>> listener) {
        enqueue(context, apiService.UpdatePhysicalExamination(query, body), listener);
    }

    public void UpdateHealthInfo(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<Object>> listener) {
        enqueue(context, apiService.UpdateHealthInfo(request), listener);
    }

    public void UpdateDrugInfo(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<Object>> listener) {
        enqueue(context, apiService.UpdateDrugInfo(request), listener);
    }

    public void GetChatList(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<List<GetChatListBean>>> listener) {
        enqueue(context, apiService.GetChatList(request), listener);
    }

    public void GetDoctorChatList(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<List<GetDoctorChatListBean>>> listener) {
        enqueue(context, apiService.GetDoctorChatList(request), listener);
    }

    public void GetBloodGlucoseRecord(Context context, HttpRequest<?> request, OnHttpResultListener<HttpResult<List<GetBloodGlucoseRecordBean>>> listener) {
        enqueue(context, apiService.GetBloodGlucoseRecord(request), listener);
    }
}
