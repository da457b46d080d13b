/*
 * Route paths for the app's screens, fragments and services, kept as string constants so modules
 * can navigate to each other without compile-time references. Each path has the form
 * "/group/name", and ARouter groups a route by its first segment. A caller must use exactly the
 * string that the target registers, so case and spelling matter:
 * "/task/MaintenanceCalendarActivity" and "/task/maintenancecalendaractivity" are different
 * routes. A target's @Route annotation may repeat the literal rather than the constant. For
 * example, the browser activity declares "/global/privacy", which is the value of Global_Privacy.
 * Changing a value here therefore does not change such an annotation.
 */
package com.torsaro.weibao.lib_base.utils.aroute;

/**
 * <b>类描述：</b>组件化 路由地址
 */
public class RouteUtils {


    /**
     * 登陆界面
     */
    public static final String Global_Login = "/global/login";

    /**
     * 启动页
     */
    public static final String Global_Splash = "/global/splash";

    /**
     * 全局弹窗
     */
    public static final String CommonAlert = "/global/CommonAlert";
    /**
     * These alert routes have no doc of their own. They sit in the "/global" group with
     * CommonAlert, login and splash, so ARouter loads them together with those routes.
     */
    public static final String RescueAddressChangedAlert = "/global/RescueAddressChangedAlert";
    /**
     * The value differs from RescueAddressChangedAlert only in its final segment. The two paths
     * resolve to separate targets within the same group.
     */
    public static final String RescueAlarmInProgress = "/global/RescueAlarmInProgress";
    /**
     * The last of the rescue alert routes. The final segment must match the target's registration
     * exactly, because ARouter compares paths case-sensitively.
     */
    public static final String RescueCloseAlert = "/global/RescueCloseAlert";


    /**
     * 首页
     */
    public static final String Main_Home = "/main/home";

//=============================== Fragment Main 路由URL - start ===================================

    /**
     * 任务Fragment的页面入口
     */
    public static final String Task_Fragment_Main = "/task/main";

    /**
     * 任务-巡查 EndActivity地址
     */
    public static final String Task_Follow = "/task/follow";


    /**
     * 信息服务fragment的页面入口
     */
    public static final String Service_Fragment_Main = "/service/main";

    /**
     * 通讯录fragment的页面入口
     */
    public static final String Contacts_Fragment_Main = "/contacts/main";

    /**
     * 报警fragment的页面入口
     */
    public static final String Alarm_Fragment_Main = "/alarm/main";

    /**
     * 报警-搜索结果
     */
    public static final String Alarm_Search_Result = "/alarm/search_result";

    /**
     * 我的Fragment页面入口
     */
    public static final String Mine_Fragment_Main = "/mine/main";

    /**
     * 监管工作台Fragment的页面入口
     */
    public static final String Supervision_Workbench_Fragment_Main = "/svworkbench/main";
    /**
     * This is a distinct path, "/svworkbench/mainv2", not a variant resolved from the V1 path.
     * Callers choose between the two workbench versions by choosing the constant. Both are in the
     * "svworkbench" group.
     */
    public static final String Supervision_Workbench_Fragment_MainV2 = "/svworkbench/mainv2";

    /**
     * 监管我的Fragment页面入口
     */
    public static final String Supervision_Mine_Fragment_Main = "/svmine/main";

//=============================== Fragment Main 路由URL - end ===================================




//==============================Task子模块路由URL - start ===================================

    public static final String TASK_ANNUAL_INSPECTION_DEPARTMENT_MULTI_SELECT = "/task/annual_inspection_department_multi_select";

    /**
     * 提交 Activity 路由地址
     */
    public static final String Task_Submit_Order = "/task/submit_order";
    /**
     * 提交 Activity 路由地址
     */
    public static final String Task_Self_Repair_Summary = "/task/self_repair_summary";
    /**
     * 电子签名 Activity 路由地址
     */
    public static final String Task_Signature = "/task/signature";

    /**
     * A task-group route with no doc comment. Its meaning can only be read from the screen that
     * registers "/task/capture".
     */
    public static final String Task_Capture = "/task/capture";
    /**
     * 维保资质 Activity 路由地址
     */
    public static final String Task_Certifications = "/task/certifications";

    /**
     * 任务大列表(所有列表)activity path
     */
    public static final String Task_MainitBill_List = "/task/maintbill_list";

    /**
     * 电梯视频事件-看门过久Activity
     */
    public static final String Task_Lift_Event_Door_LongOpen = "/task/lift_event_door_longopen";

    /**
     * 电梯视频事件-回放视频Activity
     */
    public static final String Task_Lift_Event_Video_Playback = "/task/lift_event_video_playback";

    /**
     * 自修-task子模块
     */
    public static final String Task_Self_Repair_Start = "/task/self_repair_start";
    /**
     * Pairs with Task_Self_Repair_Start above. Both are in the "task" group, but each has its own
     * path and target.
     */
    public static final String Task_Self_Repair_View = "/task/self_repair_view";


    /**
     * 加急维修-调度人员
     */
    public static final String Task_Urgent_Repair_Dispatch = "/task/urgent_repair_dispatch";
    /**
     * 加急维修-查看
     */
    public static final String Task_Urgent_Repair_View = "/task/urgent_repair_view";
    /**
     * 加急维修-操作情况
     */
    public static final String Task_Urgent_Repair_Process_Log = "/task/urgent_repair_process_log";


    /**
     * 救援上报总结-进程
     */
    public static final String Task_Rescue_Summary_Progress = "/task/rescue_summary_progress";


    /**
     * 维保日历
     */
    public static final String Task_Maintenance_Calendar = "/task/MaintenanceCalendarActivity";


//==============================Task子模块路由URL - end ====================================



    /**
     * 通用配置项界面
     */
    public static final String MINE_SETTING = "/mine/setting";


    /**
     * 个人信息完善界面
     */
    public static final String MINE_PERSON_INFO = "/mine/person_info";

    /**
     * vip开通
     */
    public static final String MINE_POINT_CENTER_AUTH = "/mine/point_center/auth";

    /**
     * 意见反馈界面
     */
    public static final String MINE_FEEDBACK = "/mine/feedback";

    /**
     * 信息收藏列表界面
     */
    public static final String COLLECT_LIST = "/collect/list";

    /**
     * 信息收藏详情界面
     */
    public static final String COLLECT_DETAIL = "/collect/detail";




//=================================组件化的service接口 - start ==================================

    /**
     * 信息提示服务
     */
    public static final String Main_Service_AppMessageHandler = "/main/service_message_handler";


    /**
     * 信息推送总逻辑
     */
    public static final String Main_Service_PushLogicCenter = "/main/service_push_logic_center";


    /**
     * 救援报警跳转处理
     */
    public static final String Task_Service_RescueAlarmJumpHandler = "/task/service_rescue_item_jump_handler";

    /**
     * 公共跳转处理方式
     */
    public static final String Task_Service_CommonOrderClickHelp = "/task/common_order_click_help";

    /**
     * 新版本检测服务
     */
    public static final String Global_Service_AppNewVersionHelper = "/global/service_new_version_helper";

//=================================组件化的service接口 - end ====================================


    /**
     * 隐私政策界面
     */
    public static final String Global_Privacy = "/global/privacy";

    
    /**
     * 微信登陆界面
     */
    public static final String Global_Wechat_Login = "/global/wechatLogin";
    
    /**
     * 微信登陆回调接口服务
     */
    public static final String Global_Wechat_Login_Service = "/global/wechatLoginService";


    /**
     * 忘记密码步骤2
     */
    public static final String Global_Forget_Password_Step_2 = "/global/ForgetPasswordStep2Activity";

    /**
     * 升级
     */
    public static final String Global_Upgrade = "/global/upgrade";



//===============================报警子模块路由URL start ===============================

    /**
     * 摇一摇
     */
    public static final String ALARM_SHAKE  = "/alarm/shake";

    /**
     * 电梯摇一摇
     */
    public static final String ALARM_LIFT_SHAKE = "/alarm/liftshake";

    /**
     * 报警恢复
     */
    public static final String ALARM_RESTORATION = "/alarm/alarm_restoration";

    /**
     * 选择小区
     */
    public static final String ALARM_SELECT_PLOT = "/alarm/select_plot";

    /**
     * 报警视频回放事件查询
     */
    public static final String ALARM_VIDEO_PLAYBACK_EVENT = "/alarm/video_playback_event";

    /**
     * 报警视频回放事件查询(高频运行)
     */
    public static final String ALARM_VIDEO_EVENT_HIGH_FREQUENCY_RUNNING = "/alarm/video_playback_event_high_frequency";

    /**
     * 报警视频回放事件查询(复位运行)
     */
    public static final String Alarm_Video_Event_Reset_Running = "/alarm/video_playback_event_reset";

    /**
     * 高频报警
     */
    public static final String ALARM_HIGH_FREQUENCY = "/alarm/alarm_high_frequency";

//===============================报警子模块路由URL end ===============================

}
