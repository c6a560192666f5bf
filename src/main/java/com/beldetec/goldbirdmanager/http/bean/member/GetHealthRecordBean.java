package com.beldetec.goldbirdmanager.http.bean.member;

import java.io.Serializable;
import java.util.List;

/**
 * 健康档案
 */
public class GetHealthRecordBean implements Serializable {
    /*姓名*/
    private String name;
    /*性别*/
    private String sex;
    /*生日*/
    private String birthday;
    /*手机号*/
    private String mobile;
    /*头像路径*/
    private String userPic;
    /*血型，0 未知 1 A型 2 B型 3 AB型 4 O型*/
    private Integer blood;
    /*心力衰竭，0 未知 1 I级 2 II级 3 III级 4 IV级*/
    private Integer failingHeart;
    /*心脏病，0 未知 1 无 2 有*/
    private Integer heartDisease;
    /*心脏起搏器，0 未知 1 无 2 有*/
    private Integer heartPacemaker;
    /*糖尿病患者，0 未知 1 无 2 有*/
    private Integer diabeticPatient;
    /*糖尿病引起血糖高，0 未知 1 无 2 有*/
    private Integer diabetesCausesBloodSugar;
    /*高血压等级，0 未知 1 无 2 一级 3 二级 4 三级*/
    private Integer hypertensionLevel;
    /*肺心病并心力衰竭，0 未知 1 无 2 有*/
    private Integer ppHeartWithFailure;
    /*肺心病并呼吸衰竭，0 未知 1 无 2 有*/
    private Integer ppHeartWithRespiratoryFailure;
    /*肺心病并心力衰竭Ⅲ级，0 未知 1 无 2 有*/
    private Integer ppHeartWithHeartFailure;
    /*肺心病并呼吸衰竭 II 型*/
    private Integer ppHeartWithRespiratoryFailureII;
    /*慢性呼吸道咳活动，0 未知 1 无产痰 2 咳嗽 3 活动受限*/
    private Integer chronicProductive;
    /*是否发热，0 未知 1 无 2 有*/
    private Integer fever;
    /*血糖，0 未知 1 偏低 2 正常*/
    private Integer bloodSugarLevel_blank;
    /*餐前，0 未知 1 偏低 2 正常*/
    private Integer bloodSugarLevel_beforeDinner;
    /*餐后，0 未知 1 偏低 2 正常*/
    private Integer bloodSugarLevel_afterDinner;
    /*每日饮水量，0 <=3千克 1 >3千克*/
    private Integer drinkWater;
    /*中焦，0 良好 1 不良*/
    private Integer middleFilter;
    /*小便次数，次*/
    private Integer urinateCount;
    /*大便次数，单位：次/日*/
    private Integer shittingCount;
    /*体重，单位：千克*/
    private Double weight;
    /*体温，0 未知 1 正常 2 不正常*/
    private Integer temperature;
    /*身高，单位：厘米*/
    private Double height;
    /*吸烟，单位：支，日*/
    private Integer smokeCount;
    /*如厕次数，0 未知 1 无 2 有*/
    private Integer vesicaCount;
    /*是否自主监测血压，0 未知, 1 是 2 否*/
    private Integer bloodMaster;
    /*睡眠，0 差 1 一般*/
    private Integer sleepLevel;
    /*用药信息*/
    private String drugInfo;
    /*体检时间*/
    private String physicalExaminationTime;
    /*体检医院*/
    private String physicalExaminationHospital;
    /*体检结果*/
    private String physicalExaminationResult;
    /*病例照片，相对图片地址的路径*/
    private List<String> photos;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getDrugInfo() {
        return drugInfo;
    }

    public String getPhysicalExaminationTime() {
        return physicalExaminationTime;
    }

    public String getPhysicalExaminationHospital() {
        return physicalExaminationHospital;
    }

    public String getPhysicalExaminationResult() {
        return physicalExaminationResult;
    }

    public List<String> getPhotos() {
        return photos;
    }
}
