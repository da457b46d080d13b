package com.torsaro.weibao.lib_base.utils.view;

import com.xinzailing.sdk.ZLPlayer4J;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Receives the player SDK's status reports for all players and hands each to the PlayerCallback
 * registered for that player id. Reports for ids without a callback are dropped.
 */
public enum WeixiaobaoMediaPlayerCallbackHelp {
    Ins;

    private final Map<Integer, PlayerCallback> callbacks = new ConcurrentHashMap<>();

    public void addCallback(int playerId, PlayerCallback callback) {
        callbacks.put(playerId, callback);
    }

    public void removeCallback(int playerId) {
        callbacks.remove(playerId);
    }

    /** Entry point of the SDK's status reports. */
    public void onPlayerStatus(int playerId, int status, ZLPlayer4J.PlayStatusParam param) {
        PlayerCallback callback = callbacks.get(playerId);
        if (callback != null) {
            callback.onPlayerStatus(playerId, status, param);
        }
    }

    /**
     * A player's status report: status 0 stopped, 1 opening, 3 length and buffering, 4 play ended,
     * 6 play progress, 7 paused; param carries the result and times.
     */
    public interface PlayerCallback {
        void onPlayerStatus(int playerId, int status, ZLPlayer4J.PlayStatusParam param);
    }
}
