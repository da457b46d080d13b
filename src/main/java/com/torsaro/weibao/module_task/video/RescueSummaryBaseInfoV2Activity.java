/*
 * Shows a read-only summary of one rescue task's basic details, such as location, lift
 * identifiers, fault and contacts. All the values arrive as string extras. The static start()
 * method packs its arguments into an Intent under the EXTRA_* keys, and initData() unpacks them
 * into fields when the screen is created. initView() then binds each field to a TextView and
 * attaches tap handlers. Tapping a phone field hands the number to PhoneActionUtil.callOrDial.
 * Tapping most other fields opens a popup whose copy item puts the shown text on the clipboard and
 * confirms with a toast.
 */
package com.torsaro.weibao.module_task.video;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil;
import com.torsaro.weibao.module_task.R;

/**
 * The ARouter path registers this screen for route-based navigation. When opened that way without
 * the extras, every field stays null and the views show empty text.
 */
@Route(path = "/task/rescue_summary_progress")
public class RescueSummaryBaseInfoV2Activity extends BaseActivity {

    /**
     * These keys are the contract between start(), which writes them, and initData(), which reads
     * them back; a key changed on only one side leaves that field null on screen.
     */
    public static final String EXTRA_CASUALTY = "extra_casualty";
    public static final String EXTRA_CONTACTS = "extra_contacts";
    public static final String EXTRA_CONTACT_NUMBER = "extra_contact_number";
    public static final String EXTRA_PLOT_NAME = "extra_plot_name";
    public static final String EXTRA_LIFT_DESCRIPTION = "extra_lift_description";
    public static final String EXTRA_LIFT_CODE = "extra_lift_code";
    public static final String EXTRA_USE_UNIT_CONTACT = "extra_use_unit_contact";
    public static final String EXTRA_MAINTENANCE_UNIT_CONTACT = "extra_maintenance_unit_contact";
    public static final String EXTRA_LIFT_ADDRESS = "extra_lift_address";
    public static final String EXTRA_INCIDENT_DESCRIBE = "extra_incident_describe";
    public static final String EXTRA_EX_FACTORY_CODE = "extra_ex_factory_code";
    public static final String EXTRA_TASK_ID = "extra_task_id";
    public static final String EXTRA_ERROR_TYPE_NAME = "extra_error_type_name";
    public static final String EXTRA_ERROR_SOURCE_NAME = "extra_error_source_name";
    public static final String EXTRA_ASK_FOR_HELP_PERSON = "extra_ask_for_help_person";
    public static final String EXTRA_ASK_FOR_HELP_PHONE = "extra_ask_for_help_phone";
    public static final String EXTRA_RESCUE_TYPE = "extra_rescue_type";
    public static final String EXTRA_PHONE_TYPE_NAMES = "extra_phone_type_names";
    public static final String EXTRA_REGI_NAME = "extra_regi_name";
    public static final String EXTRA_REGISTER_CODE = "extra_register_code";
    public static final String EXTRA_MAKE_COMPANY_NAME = "extra_make_company_name";
    public static final String EXTRA_USE_PLACE_NAME = "extra_use_place_name";
    public static final String EXTRA_USE_UNIT_PERSON = "extra_use_unit_person";
    public static final String EXTRA_USE_UNIT_PERSON_PHONE = "extra_use_unit_person_phone";
    /**
     * When this extra is non-empty, its value takes the place of the task id in the task id view;
     * see initView().
     */
    public static final String EXTRA_ALARM_NO_SHOW = "extra_alarm_no_show";
    public static final String EXTRA_ALARM_DESC = "extra_alarm_desc";
    public static final String EXTRA_ID_CODE = "extra_id_code";
    public static final String EXTRA_LIFT_DETAIL_ADDRESS = "extra_lift_detail_address";

    /**
     * Each field is assigned exactly once, in initData(), and is null when its extra was not
     * supplied.
     */
    private String mPlotName; // 小区名称
    private String mLiftDescription; // 梯号
    private String mLiftCode; // 设备编号
    private String mUseUnitContact;// 使用单位
    private String mMaintenanceUnitContact;// 维保单位
    private String mLiftAddress;// 设备地址
    private String mIncidentDescribe;// 急修事故描述
    private String mExFactoryCode;// 设备出厂编号
    private String mTaskId; // 任务id
    private String mErrorTypeName; // 困人类型名称
    private String mErrorSourceName; // 困人来源名称
    private String mAskForHelpPerson; // 求助人员姓名
    private String mAskForHelpPhone; // 求助人员手机
    private String mRescueType; // 救援类型
    private String mPhoneTypeNames; // 故障子类型名称
    private String mRegiName; // 品牌
    private String mRegisterCode; // 注册代码
    private String mMakeCompanyName; // 制造厂商名称
    private String mUsePlaceName; // 使用场所名称
    private String mUseUseUnitPerson; // 使用单位负责人
    private String mUseUseUnitPersonPhone; // 使用单位负责人电话
    private String mAlarmNoShow; // 报警流水号
    private String mAlarmDesc; // 预约信息

    /**
     * These five values feed the casualty, contact person, contact phone, id code and detail
     * address views.
     */
    private String mContactNumber;
    private String mCasualty;
    private String mContacts;
    private String mIdCode;
    private String mLiftDetailAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData() and initView() run, because initView() looks up
        // its TextViews in it.
        setContentView(R.layout.activity_rescue_summary_base_info_v2);
        // Data must be loaded first, since initView() reads the fields it fills.
        initData();
        initView();
    }

    /**
     * Binds each field to its TextView and then attaches a tap behaviour. Text is set before the
     * listeners, so the copy popup reads what is actually displayed.
     */
    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setActionBarHomeBackStyle comes from BaseActivity and needs the toolbar to be installed
        // as the action bar first.
        setActionBarHomeBackStyle();
        TextView tvTaskId = findViewById(R.id.tv_task_id_content);
        TextView tvPlotName = findViewById(R.id.tv_plot_content);
        TextView tvLiftDescription = findViewById(R.id.tv_lift_description_content);
        TextView tvLiftCode = findViewById(R.id.tv_lift_code_content);
        TextView tvLiftAddress = findViewById(R.id.tv_lift_address_content);
        TextView tvIncidentDescribe = findViewById(R.id.tv_incident_describe_content);
        TextView tvExFactoryCode = findViewById(R.id.tv_ex_factory_code_content);
        TextView tvErrorTypeName = findViewById(R.id.tv_error_type_name_content);
        TextView tvErrorSourceName = findViewById(R.id.tv_error_source_name_content);
        TextView tvAskForHelpPerson = findViewById(R.id.tv_ask_for_help_person_content);
        TextView tvAskForHelpPhone = findViewById(R.id.tv_ask_for_help_phone_content);
        TextView tvRescueType = findViewById(R.id.tv_rescue_type_content);
        TextView tvPhoneTypeNames = findViewById(R.id.tv_phone_type_names_content);
        TextView tvRegiName = findViewById(R.id.tv_regi_name_content);
        TextView tvRegisterCode = findViewById(R.id.tv_register_code_content);
        TextView tvMakeCompanyName = findViewById(R.id.tv_make_company_name_content);
        TextView tvUsePlaceName = findViewById(R.id.tv_use_place_name_content);
        TextView tvUseUnitPerson = findViewById(R.id.tv_use_unit_person_content);
        TextView tvUseUnitPersonPhone = findViewById(R.id.tv_use_unit_person_phone_content);

        TextView tvCasualties = findViewById(R.id.tv_casualties_name_content);
        TextView tvContactPerson = findViewById(R.id.tv_contact_person_content);
        TextView tvContactPhone = findViewById(R.id.tv_contact_phone_content);
        TextView tvIdCode = findViewById(R.id.tv_id_code_content);
        TextView tvDetailAddress = findViewById(R.id.tv_lift_address_detail_content);

        // The task id view prefers the alarm serial number. For example, with alarm number "A1"
        // and task id "99" it shows "A1"; with an empty or null alarm number it shows "99".
        if (TextUtils.isEmpty(mAlarmNoShow)) {
            tvTaskId.setText(mTaskId);
        } else {
            tvTaskId.setText(mAlarmNoShow);
        }
        tvPlotName.setText(mPlotName);
        tvLiftDescription.setText(mLiftDescription);
        tvLiftCode.setText(mLiftCode);
        tvLiftAddress.setText(mLiftAddress);
        tvErrorTypeName.setText(mErrorTypeName);
        tvErrorSourceName.setText(mErrorSourceName);
        tvAskForHelpPerson.setText(mAskForHelpPerson);
        tvAskForHelpPhone.setText(mAskForHelpPhone);
        tvRescueType.setText(mRescueType);
        tvPhoneTypeNames.setText(mPhoneTypeNames);
        tvMakeCompanyName.setText(mMakeCompanyName);
        tvUsePlaceName.setText(mUsePlaceName);
        tvRegisterCode.setText(mRegisterCode);
        tvExFactoryCode.setText(mExFactoryCode);
        tvIncidentDescribe.setText(mIncidentDescribe);
        tvUseUnitPerson.setText(mUseUseUnitPerson);
        tvUseUnitPersonPhone.setText(mUseUseUnitPersonPhone);
        tvRegiName.setText(mRegiName);
        tvCasualties.setText(mCasualty);
        tvContactPerson.setText(mContacts);
        tvContactPhone.setText(mContactNumber);
        tvDetailAddress.setText(mLiftDetailAddress);
        tvIdCode.setText(mIdCode);

        // The task id view copies whichever value it ended up showing, the alarm number or the
        // task id.
        addTextClickListener(tvTaskId);
        addTextClickListener(tvPlotName);
        addTextClickListener(tvLiftDescription);
        addTextClickListener(tvLiftCode);
        addTextClickListener(tvLiftAddress);
        addTextClickListener(tvIncidentDescribe);
        addTextClickListener(tvExFactoryCode);
        addTextClickListener(tvErrorTypeName);
        addTextClickListener(tvErrorSourceName);
        addTextClickListener(tvAskForHelpPerson);
        // The three phone fields get a call/dial action instead of the copy popup. When the number
        // is empty or null, no listener is attached, so tapping that view does nothing.
        if (!TextUtils.isEmpty(mAskForHelpPhone)) {
            // The lambda reads the field when it is tapped, not when it is created; the field is
            // not reassigned after initData(), so it matches the number that was checked.
            tvAskForHelpPhone.setOnClickListener(v -> PhoneActionUtil.callOrDial(getActivity(), mAskForHelpPhone));
        }
        addTextClickListener(tvPhoneTypeNames);
        addTextClickListener(tvRescueType);
        addTextClickListener(tvMakeCompanyName);
        addTextClickListener(tvUsePlaceName);
        addTextClickListener(tvRegisterCode);
        addTextClickListener(tvUseUnitPerson);
        addTextClickListener(tvRegiName);
        if (!TextUtils.isEmpty(mUseUseUnitPersonPhone)) {
            tvUseUnitPersonPhone.setOnClickListener(v -> PhoneActionUtil.callOrDial(getActivity(), mUseUseUnitPersonPhone));
        }
        addTextClickListener(tvCasualties);
        addTextClickListener(tvContactPerson);
        if (!TextUtils.isEmpty(mContactNumber)) {
            tvContactPhone.setOnClickListener(v -> PhoneActionUtil.callOrDial(getActivity(), mContactNumber));
        }

        addTextClickListener(tvDetailAddress);
        addTextClickListener(tvIdCode);
    }

    /**
     * Attaches the copy popup to a view. The text is read only at tap time, inside
     * showCopyTextDialog.
     */
    private void addTextClickListener(TextView textView) {
        textView.setOnClickListener(view -> showCopyTextDialog(textView));
    }

    /**
     * Builds and shows a one-off PopupMenu anchored under the tapped view. A new menu is created
     * on every tap and is not kept in any field.
     */
    private void showCopyTextDialog(TextView textView) {
        String content = textView.getText().toString();
        // An empty view, for example one whose extra was missing, produces no popup at all, so
        // blank text is never copied.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        PopupMenu popup = new PopupMenu(textView.getContext(), textView);
        // 这里的view代表popupMenu需要依附的view
        MenuInflater inflater = popup.getMenuInflater();
        // The menu resource may hold several items, but the listener below reacts only to the copy
        // item.
        inflater.inflate(R.menu.menu_item_text, popup.getMenu());
        // 通过上面这几行代码，就把布局文件解析出来了
        popup.setOnMenuItemClickListener(item -> {
            // The content captured before the popup was shown is what gets copied. Returning true
            // marks the click as handled.
            if (item.getItemId() == R.id.item_copy) {
                copyText(content);
                return true;
            }
            // Any other item is left unhandled so the default behaviour applies.
            return false;
        });
        // 必须要调用show()才会去显示菜单
        popup.show();
    }

    /**
     * Replaces the system clipboard's primary clip with the given text and tells the user with a
     * short toast.
     */
    private void copyText(String content) {
        ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the copied value is content.
        ClipData clip = ClipData.newPlainText("text", content);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads every EXTRA_* string from the launching Intent into its matching field. getStringExtra
     * returns null for an absent key, so no extra is required and nothing is checked here.
     */
    private void initData() {
        Intent intent = getIntent();
        // The extras are read under the same keys start() writes them with; the order of reads
        // does not matter.
        mPlotName = intent.getStringExtra(EXTRA_PLOT_NAME);
        mLiftDescription = intent.getStringExtra(EXTRA_LIFT_DESCRIPTION);
        mLiftCode = intent.getStringExtra(EXTRA_LIFT_CODE);
        mUseUnitContact = intent.getStringExtra(EXTRA_USE_UNIT_CONTACT);
        mMaintenanceUnitContact = intent.getStringExtra(EXTRA_MAINTENANCE_UNIT_CONTACT);
        mLiftAddress = intent.getStringExtra(EXTRA_LIFT_ADDRESS);
        mIncidentDescribe = intent.getStringExtra(EXTRA_INCIDENT_DESCRIBE);
        mExFactoryCode = intent.getStringExtra(EXTRA_EX_FACTORY_CODE);
        mTaskId = intent.getStringExtra(EXTRA_TASK_ID);
        mErrorTypeName = intent.getStringExtra(EXTRA_ERROR_TYPE_NAME);
        mErrorSourceName = intent.getStringExtra(EXTRA_ERROR_SOURCE_NAME);
        mAskForHelpPerson = intent.getStringExtra(EXTRA_ASK_FOR_HELP_PERSON);
        mAskForHelpPhone = intent.getStringExtra(EXTRA_ASK_FOR_HELP_PHONE);
        mRescueType = intent.getStringExtra(EXTRA_RESCUE_TYPE);
        mPhoneTypeNames = intent.getStringExtra(EXTRA_PHONE_TYPE_NAMES);
        mRegiName = intent.getStringExtra(EXTRA_REGI_NAME);
        mRegisterCode = intent.getStringExtra(EXTRA_REGISTER_CODE);
        mMakeCompanyName = intent.getStringExtra(EXTRA_MAKE_COMPANY_NAME);
        mUsePlaceName = intent.getStringExtra(EXTRA_USE_PLACE_NAME);
        mUseUseUnitPerson = intent.getStringExtra(EXTRA_USE_UNIT_PERSON);
        mUseUseUnitPersonPhone = intent.getStringExtra(EXTRA_USE_UNIT_PERSON_PHONE);
        mAlarmNoShow = intent.getStringExtra(EXTRA_ALARM_NO_SHOW);
        mAlarmDesc = intent.getStringExtra(EXTRA_ALARM_DESC);
        mIdCode = intent.getStringExtra(EXTRA_ID_CODE);
        mLiftDetailAddress = intent.getStringExtra(EXTRA_LIFT_DETAIL_ADDRESS);
        mContacts = intent.getStringExtra(EXTRA_CONTACTS);
        mContactNumber = intent.getStringExtra(EXTRA_CONTACT_NUMBER);
        mCasualty = intent.getStringExtra(EXTRA_CASUALTY);
    }

    /**
     * Launches this screen with 28 display values after the context, each stored under its own
     * EXTRA_* key. Every parameter is a String and they are matched only by position, so passing
     * two arguments in the wrong order still compiles but shows them in each other's views. Any
     * argument may be null or empty: null is shown as empty text, and an empty phone number leaves
     * its view without a call action.
     */
    public static void start(
            Context context, String plotName, String liftDescription, String liftCode, String useUnitContact, String maintenanceUnitContact,
            String address, String incidentDescribe, String exFactoryCode, String taskId, String errorTypeName, String errorSourceName,
            String askForHelpPerson, String askForHelpPhone, String rescueTypeName, String phoneTypeNames, String regiName, String registerCode,
            String makeCompanyName, String usePlaceName, String useUseUnitPerson, String useUseUnitPersonPhone,
            String alarmNoShow, String alarmDesc, String idCode, String detailAddress,
            String contacts, String contactNumber, String casualty) {
        // An explicit Intent for this class, so it opens this screen directly rather than through
        // the route path.
        Intent intent = new Intent(context, RescueSummaryBaseInfoV2Activity.class);
        intent.putExtra(EXTRA_PLOT_NAME, plotName);
        intent.putExtra(EXTRA_LIFT_DESCRIPTION, liftDescription);
        intent.putExtra(EXTRA_LIFT_CODE, liftCode);
        intent.putExtra(EXTRA_USE_UNIT_CONTACT, useUnitContact);
        intent.putExtra(EXTRA_MAINTENANCE_UNIT_CONTACT, maintenanceUnitContact);
        // The address parameter goes to the main lift address view, and detailAddress further down
        // goes to the separate detail address view.
        intent.putExtra(EXTRA_LIFT_ADDRESS, address);
        intent.putExtra(EXTRA_INCIDENT_DESCRIBE, incidentDescribe);
        intent.putExtra(EXTRA_EX_FACTORY_CODE, exFactoryCode);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_ERROR_TYPE_NAME, errorTypeName);
        intent.putExtra(EXTRA_ERROR_SOURCE_NAME, errorSourceName);
        intent.putExtra(EXTRA_ASK_FOR_HELP_PERSON, askForHelpPerson);
        intent.putExtra(EXTRA_ASK_FOR_HELP_PHONE, askForHelpPhone);
        intent.putExtra(EXTRA_RESCUE_TYPE, rescueTypeName);
        intent.putExtra(EXTRA_PHONE_TYPE_NAMES, phoneTypeNames);
        intent.putExtra(EXTRA_REGI_NAME, regiName);
        intent.putExtra(EXTRA_REGISTER_CODE, registerCode);
        intent.putExtra(EXTRA_MAKE_COMPANY_NAME, makeCompanyName);
        intent.putExtra(EXTRA_USE_PLACE_NAME, usePlaceName);
        intent.putExtra(EXTRA_USE_UNIT_PERSON, useUseUnitPerson);
        intent.putExtra(EXTRA_USE_UNIT_PERSON_PHONE, useUseUnitPersonPhone);
        intent.putExtra(EXTRA_ALARM_NO_SHOW, alarmNoShow);
        intent.putExtra(EXTRA_ALARM_DESC, alarmDesc);
        intent.putExtra(EXTRA_ID_CODE, idCode);
        intent.putExtra(EXTRA_LIFT_DETAIL_ADDRESS, detailAddress);
        intent.putExtra(EXTRA_CONTACTS, contacts);
        intent.putExtra(EXTRA_CONTACT_NUMBER, contactNumber);
        intent.putExtra(EXTRA_CASUALTY, casualty);
        // Nothing is returned and no result is expected back from this screen.
        context.startActivity(intent);
    }
}
