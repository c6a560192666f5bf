/*
 * Builds the health-information form at runtime from two tables, CHOICES and NUMBERS, and copies
 * values to and from bean fields by reflection. initView adds one labelled row to
 * linearLayoutFields for each entry: a Spinner for each CHOICES entry and an EditText for each
 * NUMBERS entry. Each input is seeded from the GetHealthRecordBean given to the constructor and
 * tagged with its field name. getRequestBean later finds each input by that tag and writes the
 * spinner position or the parsed number into a new UpdateHealthInfoRequestBean, so it only works
 * after initView has built the rows.
 */
package com.beldetec.goldbirdmanager.fragment.record;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.beldetec.goldbirdmanager.BaseFragment;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbirdmanager.http.request_bean.member.UpdateHealthInfoRequestBean;

import java.lang.reflect.Field;

/**
 * 健康档案 2：健康信息。每一项的字段名与 ApiService.UpdateHealthInfo 的参数相同，
 * 选择项的序号即接口的取值；控件以字段名为 tag
 */
public class RecordTwoFragment extends BaseFragment {
    /*选择项：字段名、名称、选项*/
    private static final Object[][] CHOICES = {
            {"blood", "血型", R.array.blood},
            {"failingHeart", "心力衰竭", R.array.failing_heart},
            {"heartDisease", "心脏病", R.array.has_or_not},
            {"heartPacemaker", "心脏起搏器", R.array.has_or_not},
            {"diabeticPatient", "糖尿病患者", R.array.has_or_not},
            {"diabetesCausesBloodSugar", "糖尿病引起血糖高", R.array.has_or_not},
            {"hypertensionLevel", "高血压等级", R.array.hypertension_level},
            {"ppHeartWithFailure", "肺心病并心力衰竭", R.array.has_or_not},
            {"ppHeartWithRespiratoryFailure", "肺心病并呼吸衰竭", R.array.has_or_not},
            {"ppHeartWithHeartFailure", "肺心病并心力衰竭Ⅲ级", R.array.has_or_not},
            {"ppHeartWithRespiratoryFailureII", "肺心病并呼吸衰竭II型", R.array.has_or_not},
            {"chronicProductive", "慢性呼吸道咳活动", R.array.chronic_productive},
            {"fever", "是否发热", R.array.has_or_not},
            {"bloodSugarLevel_blank", "血糖", R.array.blood_sugar_level},
            {"bloodSugarLevel_beforeDinner", "餐前血糖", R.array.blood_sugar_level},
            {"bloodSugarLevel_afterDinner", "餐后血糖", R.array.blood_sugar_level},
            {"drinkWater", "每日饮水量", R.array.drink_water},
            {"middleFilter", "中焦", R.array.middle_filter},
            {"temperature", "体温", R.array.temperature},
            {"vesicaCount", "如厕次数", R.array.has_or_not},
            {"bloodMaster", "是否自主监测血压", R.array.blood_master},
            {"sleepLevel", "睡眠", R.array.sleep_level},
    };

    /*数值项：字段名、名称*/
    private static final String[][] NUMBERS = {
            {"urinateCount", "小便次数（次）"},
            {"shittingCount", "大便次数（次/日）"},
            {"weight", "体重（千克）"},
            {"height", "身高（厘米）"},
            {"smokeCount", "吸烟（支/日）"},
    };

    /**
     * Holds every generated row. It is bound by RecordTwoFragment_ViewBinding before initView adds
     * anything to it.
     */
    @BindView(R.id.linearLayout_fields)
    LinearLayout linearLayoutFields;

    private GetHealthRecordBean getHealthRecordBean = null;

    /**
     * The bean must be non-null, because initView calls getClass on it for every field it reads.
     */
    public RecordTwoFragment(GetHealthRecordBean getHealthRecordBean) {
        this.getHealthRecordBean = getHealthRecordBean;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_record_two;
    }

    @Override
    public void initView() {
        for (Object[] choice : CHOICES) {
            Spinner spinner = new Spinner(context, Spinner.MODE_DROPDOWN);
            spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item,
                    getResources().getStringArray((Integer) choice[2])));
            // A null field selects position 0. Otherwise the stored code is used directly as the
            // position: blood = 3 selects the fourth string of R.array.blood. Each string array
            // must therefore list its options in code order, starting at 0.
            Object value = getValue(getHealthRecordBean, (String) choice[0]);
            spinner.setSelection(value == null ? 0 : (Integer) value);
            addRow((String) choice[0], (String) choice[1], spinner);
        }
        for (String[] number : NUMBERS) {
            EditText editText = new EditText(context);
            Object value = getValue(getHealthRecordBean, number[0]);
            // The type comes from UpdateHealthInfoRequestBean, not from the source bean. weight
            // and height are Double there and get the decimal flag, while the Integer fields
            // accept digits only.
            editText.setInputType(getFieldType(number[0]) == Double.class
                    ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
            // An empty field shows blank. A Double of 65.0 shows as "65.0".
            editText.setText(value == null ? "" : String.valueOf(value));
            addRow(number[0], number[1], editText);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * A new LinearLayout is horizontal by default, so the label and input sit side by side. Width
     * 0 with weight 1 gives each half the row. The tag is set here so getRequestBean can find the
     * input later.
     */
    private void addRow(String fieldName, String label, View input) {
        LinearLayout row = new LinearLayout(context);
        TextView textView = new TextView(context);
        textView.setText(label);
        row.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        input.setTag(fieldName);
        row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        linearLayoutFields.addView(row);
    }

    /**
     * @return 当前填写的健康信息
     */
    public UpdateHealthInfoRequestBean getRequestBean() {
        UpdateHealthInfoRequestBean updateHealthInfoRequestBean = new UpdateHealthInfoRequestBean();
        for (Object[] choice : CHOICES) {
            // findViewWithTag matches tags with equals, so every field name must be unique across
            // both tables. A position is always written, so every choice field is set, including
            // 0.
            Spinner spinner = linearLayoutFields.findViewWithTag(choice[0]);
            setValue(updateHealthInfoRequestBean, (String) choice[0], spinner.getSelectedItemPosition());
        }
        for (String[] number : NUMBERS) {
            EditText editText = linearLayoutFields.findViewWithTag(number[0]);
            String text = editText.getText().toString();
            // Empty text leaves the field null, and HttpRequest then omits it. Text such as "65.5"
            // becomes Double 65.5 for weight, or an Integer for the other fields. Unparsable text
            // throws NumberFormatException.
            if (!TextUtils.isEmpty(text)) {
                setValue(updateHealthInfoRequestBean, number[0], getFieldType(number[0]) == Double.class
                        ? (Object) Double.valueOf(text) : (Object) Integer.valueOf(text));
            }
        }
        // userId is left unset here.
        return updateHealthInfoRequestBean;
    }

    /**
     * Throws IllegalStateException if a table name is not declared in UpdateHealthInfoRequestBean.
     * Adding a row therefore needs a matching field of the same name in that class.
     */
    private static Class<?> getFieldType(String fieldName) {
        try {
            return UpdateHealthInfoRequestBean.class.getDeclaredField(fieldName).getType();
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object getValue(Object bean, String fieldName) {
        try {
            // getDeclaredField looks only at the bean's own class, not its superclasses.
            // setAccessible is needed because the fields are private.
            Field field = bean.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(bean);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setValue(Object bean, String fieldName, Object value) {
        try {
            Field field = bean.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // A value whose type does not fit the field throws IllegalArgumentException from
            // Field.set, which this catch does not handle.
            field.set(bean, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
