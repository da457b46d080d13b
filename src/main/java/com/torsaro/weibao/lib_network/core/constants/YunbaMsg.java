/*
 * Names the message-type codes for notifications, one String constant per kind, each a letter
 * followed by four digits. G-codes sit beside alarm names, J-codes beside rescue names, Z-codes
 * beside task, review and maintenance names, and Q-codes beside problem names, with a few codes
 * under other letters. All values here are distinct, so a code maps to at most one name. Numbering
 * within a letter is neither complete nor in declaration order; for example, G1006 is declared
 * after G1013, so look codes up by value.
 */
package com.torsaro.weibao.lib_network.core.constants;

/**
 * Holds only constants, which are public static final as in any interface. String constants set
 * from literals are inlined into the classes that read them, so a changed code takes effect only
 * once those classes are rebuilt.
 */
public interface YunbaMsg {

    /**
     * Starts the Z group, which in this file runs from Z1001 to Z1014 with Z1008 not used.
     */
    String NOTIFICATION_NEW_TASK = "Z1001";
    /**
     * 主动跳梯、困人安慰电话
     */
    String NOTIFICATION_RESCUE_TASK = "J1005";
    /**
     * 待确认
     */
    String NOTIFICATION_TO_BE_CONFIRMED = "Z1002";
    /**
     * 审核拒绝
     */
    String NOTIFICATION_REFUSED = "Z1003";
    /**
     * 待检查
     */
    String NOTIFICATION_CHECK_PENDING = "Z1004";
    /**
     * 计划下发
     */
    String NOTIFICATION_PLAN_DISPATCH = "Z1005";
    /**
     * 备案审核
     */
    String NOTIFICATION_PLAN_AUDIT = "Z1006";
    /**
     * 审核通过
     */
    String NOTIFICATION_PASS = "Z1007";

    /**
     * 报警任务
     */
    String NOTIFICATION_ALRAM = "G1001";
    /**
     * 遮挡门
     */
    String NOTIFICATION_ALARM_BLOCK_DOOR = "G1002";
    /**
     * 急停故障
     */
    String NOTIFICATION_ALARM_EMERGENCY_STOP_FAILURE = "G1003";
    /**
     * 电梯内有电动车
     */
    String NOTIFICATION_ALARM_ELECTRONIC_BIKE_IN_LIFT = "G1004";
    /**
     * 故意破坏
     */
    String NOTIFICATION_ALARM_DESTROY_COUNT = "G1005";
    /**
     * 轿厢温度过高
     */
    String NOTIFICATION_ALARM_HIGH_LIFT_TEMPRERATURE = "G1007";
    /**
     * 高风险电梯
     */
    String NOTIFICATION_ALARM_HIGH_RISK_LIFT = "G1010";
    /**
     * 逆行
     */
    String NOTIFICATION_ALARM_RETROGRADE = "G1011";
    /**
     * 一键帮我
     */
    String NOTIFICATION_ALARM_ONE_KEY_FOR_HELPER = "G1012";
    /**
     * 重复开门
     */
    String NOTIFICATION_ALARM_REPEAT_OPEN_DOOR = "G1013";
    /**
     * 久堵门
     */
    String NOTIFICATION_ALRAM_LONG_TIME_BLOCK_DOOR = "G1006";

    /**
     * 待维保工单
     */
    String NOTIFICATION_MAINTENANCE_START = "Z1009";
    /**
     * 工单结束提醒
     */
    String NOTIFICATION_MAINTENANCE_END = "Z1010";
    /**
     * 工单超时流转提醒
     */
    String NOTIFICATION_MAINTENANCE_OVERDUE = "Z1011";
    /**
     * 工单废弃提醒
     */
    String NOTIFICATION_MAINTENANCE_OBSOLETE = "Z1012";
    /**
     * 工单撤回提醒
     */
    String NOTIFICATION_MAINTENANCE_WITHDRAW = "Z1013";
    /**
     * 到期提醒
     */
    String NOTIFICATION_MAINTENANCE_REMIND = "Z1014";

    /**
     * 命令级别调控
     */
    String PRIORITY_REGULATION = "E1001";

    /**
     * 遥测事件发送短信
     */
    String SEAT = "W1001";

    /**
     * 预约问题通知
     */
    String NOTIFY_APPIONTMENT_PROBLEM = "Q1003";

    /**
     * 预约问题消除通知
     */
    String NOTIFY_MAKE_SURE = "F1003";

    /**
     * 需要接单通知
     */
    String NOTIFY_PROBLEM_NEED_ACCPET = "Q1001";

    /**
     * 任务完成通知
     */
    String NOTIFY_PROBLEM_IS_FINISH = "Q1002";

    /**
     * 权限变更通知
     */
    String NOTIFY_PERMISSION_CHANGE = "A1001";
    /**
     * 任务超期通知
     */
    String NOTIFICATION_OVERDUE = "Y1001";

    /**
     * 反馈消息
     */
    String NOTIF_FEEDBACK = "F1001";

    /**
     * 报警通知救援站-96333客服电话创建任务
     */
    String RESCUE_TASK_96333_MANUAL = "J1015";

    /**
     * 报警通知救援站-手动结束救援任务里程碑节点
     */
    String RESCUE_PROGRESS_TRACKING = "J1001";

    /**
     * 报警通知救援站-电话地址修正
     */
    String RESCUE_ADDRESS_CHANGED_BY_96333 = "C1001";

    /**
     * 报警通知救援站-配置参数自动验证
     */
    String RESCUE_AUTO_VERIFY = "J1022";

    /**
     * 报警通知运维人员-救援站取消任务
     */
    String RESCUE_STATION_CANCEL_DISPATCH = "J1021";

    /**
     * 报警通知运维人员-救援人员取消调度救援任务
     */
    String RESCUER_CANCEL_DISPATCH = "J1018";

    /**
     * 报警通知救援站-运维取消
     */
    String RESCUE_TASK_CANCEL = "J1002";

    /**
     * 报警通知救援站-任务关闭
     */
    String RESCUE_TASK_CLOSED = "J1003";

    /**
     * 报警通知运维-96333任务关闭
     */
    String RESCUE_TASK_CLOSED_BY_96333 = "J1014";

    /**
     * 报警通知运维-维保单位/救援站关闭任务类型
     */
    String RESCUE_TASK_CLOSED_BY_MAINT_UNIT_OR_RESCUE_STATION = "J1016";

    /**
     * 报警通知救援站-运维人员短时间内拒绝接受电梯报警
     */
    String RESCUER_NOT_RECEIVE_ALARM = "J1006";

    /**
     * 报警通知救援站-救援任务被救援人员拒绝
     */
    String RESCUER_REFUSED = "J1004";

    /**
     * 报警通知救援站-救援人员放弃现场
     */
    String RESCUER_ABANDON = "J1013";

    /**
     * 管局账号异地登录
     */
    String ACCOUNT_OFFLINE = "D1001";

    /**
     * 运维人员上报的位置信息
     */
    String LOCATION_REPORT = "W2001";

    /**
     * 运维总管接受任务推送
     */
    String RESCUE_TASK_ACCEPT_BY_MANAGER = "J1017";
}
