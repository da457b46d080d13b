/*
 * Defers launching a target activity until an activity of a given class has been created, using
 * one shared instance obtained through INS(). startActivityOrQueue starts the target at once when
 * AppActivityManager reports that an activity of the dependency class is alive. Otherwise it files
 * the intent under that class in queueMap. The overridden onActivityCreated later drains that
 * class's list in insertion order, and onActivityDestroyed clears every list once the manager
 * reports no activities. The ARouter variant only resolves route paths into classes and then feeds
 * the same queue.
 */
package com.torsaro.weibao.lib_base.utils.app_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 抽象:页面打开依赖编排
 *
 * 功能:
 *  1.按页面发起意图缓存启动页面 intent
 *  2.监听启动页面,启动缓存页面 intent
 *
 */
public class App_QueueActivity_TargetActivityMiss extends ActivityLifecycleCallbacksSimpleImpl {
    private final static String TAG = App_QueueActivity_TargetActivityMiss.class.getSimpleName();

    /**
     * Keys are exact runtime classes, because lookups use activity.getClass(), so an intent queued
     * under a parent class is not started when a subclass is created.
     */
    private HashMap<Class<? extends Activity>, ArrayList<Intent>> queueMap = new HashMap<>();
    private static volatile App_QueueActivity_TargetActivityMiss instance = null;
    /**
     * Uses double-checked locking on the volatile field, so at most one instance is built even if
     * several threads make the first call together.
     */
    public static App_QueueActivity_TargetActivityMiss INS() {
        if (instance == null) {
            synchronized (App_QueueActivity_TargetActivityMiss.class) {
                if (instance == null) {
                    instance = new App_QueueActivity_TargetActivityMiss();
                }
            }
        }
        return instance;
    }


    private App_QueueActivity_TargetActivityMiss() {

    }

    public void startActivityOrQueueByAroute(
            String dependentActivityARoutePath,
            String targetActivityARoutePath,
            Bundle bundle
    ){
        //1.获取依赖activity信息
        Postcard dependenctActivityPostCard = ARouter.getInstance().build(dependentActivityARoutePath);
        // completion fills the postcard's destination from the route table, and getDestination on
        // the next line depends on it.
        LogisticsCenter.completion(dependenctActivityPostCard);
        Class dependentActivityClass = dependenctActivityPostCard.getDestination();

        //2.获取目标activitypostcard
        Postcard targetActivityPostCard = ARouter.getInstance().build(targetActivityARoutePath);
        LogisticsCenter.completion(targetActivityPostCard);
        Class targetActivityClass = targetActivityPostCard.getDestination();

        //3.启动目标activity
        Intent intent = new Intent();
        // Only the bundle and the resolved class reach the intent; nothing else set on either
        // postcard is carried over.
        intent.putExtras(bundle);
        // The component is bound to the application context, which is why NEW_TASK is added before
        // any start.
        intent.setClass(MyApp.getInstance(), targetActivityClass);
        startActivityOrQueue(dependentActivityClass, intent);
    }
    /**
     *
     * @param dependencyActivityClass 依赖的目标页面
     * @param targetActivityIntent 目标跳转的页面
     */
    public void startActivityOrQueue(Class<? extends Activity> dependencyActivityClass, Intent targetActivityIntent) {
        WXBLog.INSTANCE.d(TAG, "startActivityOrQueue() called with: dependencyActivityClass = [" + dependencyActivityClass + "], targetActivityIntent = [" + targetActivityIntent + "]");
        if (dependencyActivityClass == null || targetActivityIntent == null) {
            WXBLog.INSTANCE.e(TAG, ">>>>>>>>>>>>dependencyActivityClass or targetActivityIntent is null!!!");
            return;
        }

        // Starting from the application rather than from an activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only when the caller left it out.
        if (AppActivityManager.INSTANCE.isContainActivityType(dependencyActivityClass)) {
            //若依赖的activity已经启动,直接启动目标页面
            if ((targetActivityIntent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0)
                targetActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            MyApp.getInstance().startActivity(targetActivityIntent);
        } else {
            //缓存队列不存在该类activity队列-->创建
            //若该activity的缓存队列存在,将当前目标intent加入队列
            ArrayList<Intent> queueItems = queueMap.get(dependencyActivityClass);
            // Duplicates are not filtered: the same intent queued twice launches twice.
            if (queueItems == null) {
                queueItems = new ArrayList<>();
                queueMap.put(dependencyActivityClass, queueItems);
            }
            queueItems.add(targetActivityIntent);
        }
    }

    //仅监听依赖activity的启动
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Class<? extends Activity> activityClass = activity.getClass();

        //在缓存队列中寻找启动该依赖activity的对应activity列表
        ArrayList<Intent> cacheIntentList = queueMap.get(activityClass);

        if (cacheIntentList == null || cacheIntentList.size() == 0) {
            WXBLog.INSTANCE.d(TAG, "onActivityCreated() called with: activity = [" + activity.getClass().getSimpleName() + "], no cache intent list]");
            return;
        }

        //启动缓存队列中的intent
        for (Intent cacheIntent : cacheIntentList) {
            WXBLog.INSTANCE.e(TAG, "onActivityCreated: called with: activity = [" + activity.getClass().getSimpleName() + "], cacheIntent:" + cacheIntent);
            if ((cacheIntent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0)
                cacheIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            MyApp.getInstance().startActivity(cacheIntent);
        }

        // The list is dropped only after all of its intents are launched, so a later creation of
        // the same class starts nothing until new intents are queued.
        queueMap.remove(activityClass);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Pending intents for dependencies that never appeared are discarded once no activities
        // remain, so they are not launched in a later session.
        if (AppActivityManager.INSTANCE.activitySize() == 0) {
            queueMap.clear();
        }
    }

}
