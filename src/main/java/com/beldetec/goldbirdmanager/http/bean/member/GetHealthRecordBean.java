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

    public void setName(String name) {
        this.name = name;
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

    public Integer getBlood() {
        return blood;
    }

    public void setBlood(Integer blood) {
        this.blood = blood;
    }

    public Integer getFailingHeart() {
        return failingHeart;
    }

    public void setFailingHeart(Integer failingHeart) {
        this.failingHeart = failingHeart;
    }

    public Integer getHeartDisease() {
        return heartDisease;
    }

    public void setHeartDisease(Integer heartDisease) {
        this.heartDisease = heartDisease;
    }

    public Integer getHeartPacemaker() {
        return heartPacemaker;
    }

    public void setHeartPacemaker(Integer heartPacemaker) {
        this.heartPacemaker = heartPacemaker;
    }

    public Integer getDiabeticPatient() {
        return diabeticPatient;
    }

    public void setDiabeticPatient(Integer diabeticPatient) {
        this.diabeticPatient = diabeticPatient;
    }

    public Integer getDiabetesCausesBloodSugar() {
        return diabetesCausesBloodSugar;
    }

    public void setDiabetesCausesBloodSugar(Integer diabetesCausesBloodSugar) {
        this.diabetesCausesBloodSugar = diabetesCausesBloodSugar;
    }

    public Integer getHypertensionLevel() {
        return hypertensionLevel;
    }

    public void setHypertensionLevel(Integer hypertensionLevel) {
        this.hypertensionLevel = hypertensionLevel;
    }

    public Integer getPpHeartWithFailure() {
        return ppHeartWithFailure;
    }

    public void setPpHeartWithFailure(Integer ppHeartWithFailure) {
        this.ppHeartWithFailure = ppHeartWithFailure;
    }

    public Integer getPpHeartWithRespiratoryFailure() {
        return ppHeartWithRespiratoryFailure;
    }

    public void setPpHeartWithRespiratoryFailure(Integer ppHeartWithRespiratoryFailure) {
        this.ppHeartWithRespiratoryFailure = ppHeartWithRespiratoryFailure;
    }

    public Integer getPpHeartWithHeartFailure() {
        return ppHeartWithHeartFailure;
    }

    public void setPpHeartWithHeartFailure(Integer ppHeartWithHeartFailure) {
        this.ppHeartWithHeartFailure = ppHeartWithHeartFailure;
    }

    public Integer getPpHeartWithRespiratoryFailureII() {
        return ppHeartWithRespiratoryFailureII;
    }

    public void setPpHeartWithRespiratoryFailureII(Integer ppHeartWithRespiratoryFailureII) {
        this.ppHeartWithRespiratoryFailureII = ppHeartWithRespiratoryFailureII;
    }

    public Integer getChronicProductive() {
        return chronicProductive;
    }

    public void setChronicProductive(Integer chronicProductive) {
        this.chronicProductive = chronicProductive;
    }

    public Integer getFever() {
        return fever;
    }

    public void setFever(Integer fever) {
        this.fever = fever;
    }

    public Integer getBloodSugarLevel_blank() {
        return bloodSugarLevel_blank;
    }

    public void setBloodSugarLevel_blank(Integer bloodSugarLevel_blank) {
        this.bloodSugarLevel_blank = bloodSugarLevel_blank;
    }

    public Integer getBloodSugarLevel_beforeDinner() {
        return bloodSugarLevel_beforeDinner;
    }

    public void setBloodSugarLevel_beforeDinner(Integer bloodSugarLevel_beforeDinner) {
        this.bloodSugarLevel_beforeDinner = bloodSugarLevel_beforeDinner;
    }

    public Integer getBloodSugarLevel_afterDinner() {
        return bloodSugarLevel_afterDinner;
    }

    public void setBloodSugarLevel_afterDinner(Integer bloodSugarLevel_afterDinner) {
        this.bloodSugarLevel_afterDinner = bloodSugarLevel_afterDinner;
    }

    public Integer getDrinkWater() {
        return drinkWater;
    }

    public void setDrinkWater(Integer drinkWater) {
        this.drinkWater = drinkWater;
    }

    public Integer getMiddleFilter() {
        return middleFilter;
    }

    public void setMiddleFilter(Integer middleFilter) {
        this.middleFilter = middleFilter;
    }

    public Integer getUrinateCount() {
        return urinateCount;
    }

    public void setUrinateCount(Integer urinateCount) {
        this.urinateCount = urinateCount;
    }

    public Integer getShittingCount() {
        return shittingCount;
    }

    public void setShittingCount(Integer shittingCount) {
        this.shittingCount = shittingCount;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Integer getSmokeCount() {
        return smokeCount;
    }

    public void setSmokeCount(Integer smokeCount) {
        this.smokeCount = smokeCount;
    }

    public Integer getVesicaCount() {
        return vesicaCount;
    }

    public void setVesicaCount(Integer vesicaCount) {
        this.vesicaCount = vesicaCount;
    }

    public Integer getBloodMaster() {
        return bloodMaster;
    }

    public void setBloodMaster(Integer bloodMaster) {
        this.bloodMaster = bloodMaster;
    }

    public Integer getSleepLevel() {
        return sleepLevel;
    }

    public void setSleepLevel(Integer sleepLevel) {
        this.sleepLevel = sleepLevel;
    }

    public String getDrugInfo() {
        return drugInfo;
    }

    public void setDrugInfo(String drugInfo) {
        this.drugInfo = drugInfo;
    }

    public String getPhysicalExaminationTime() {
        return physicalExaminationTime;
    }

    public void setPhysicalExaminationTime(String physicalExaminationTime) {
        this.physicalExaminationTime = physicalExaminationTime;
    }

    public String getPhysicalExaminationHospital() {
        return physicalExaminationHospital;
    }

    public void setPhysicalExaminationHospital(String physicalExaminationHospital) {
        this.physicalExaminationHospital = physicalExaminationHospital;
    }

    public String getPhysicalExaminationResult() {
        return physicalExaminationResult;
    }

    public void setPhysicalExaminationResult(String physicalExaminationResult) {
        this.physicalExaminationResult = physicalExaminationResult;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
}
