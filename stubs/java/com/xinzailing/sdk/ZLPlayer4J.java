// Stand-in for the vendor video player SDK ZLPlayer4J (com.xinzailing.sdk; proprietary, not served
// on Maven Central), written from lib_base/MyApp.java and lib_base/widget/WeixiaobaoPlayerOperator
// .java. The player is a device (a native decoder drawing on a Surface), so this stand-in draws and
// plays nothing: it hands out player ids and keeps each player's state (url, playing/paused,
// position, speed, mute, modes); the control calls return 0 for a known id and -1 for an unknown
// one. capture returns a blank bitmap for a known id. Status reports reach the app through its own
// WeixiaobaoMediaPlayerCallbackHelp, which this stand-in does not call.
package com.xinzailing.sdk;

import android.graphics.Bitmap;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

/**
 * Static player API: create players on a surface, control them by id.
 */
public final class ZLPlayer4J {

    /**
     * Status values reported with a player event: result code, current position and total length
     * (milliseconds).
     */
    public static class PlayStatusParam {
        public int mResult;
        public int mCurrentTime;
        public int mTotalTime;
    }

    private static final int CAPTURE_WIDTH = 640;
    private static final int CAPTURE_HEIGHT = 360;

    private static final Map<Integer, Player> players = new HashMap<>();
    private static int nextId = 1;
    private static int logLevel;

    private ZLPlayer4J() {
    }

    /** One player's kept state. */
    private static final class Player {
        final Surface surface;
        final int type;
        final boolean reverse;
        String url;
        boolean playing;
        boolean paused;
        int position;
        float speed = 1f;
        boolean muted;
        int playMode;
        int viewMode;

        Player(Surface surface, int type, boolean reverse) {
            this.surface = surface;
            this.type = type;
            this.reverse = reverse;
        }
    }

    public static synchronized void init() {
        players.clear();
    }

    public static synchronized void setLogLevel(int level) {
        logLevel = level;
    }

    /** Creates a player for the surface and returns its id (ids start at 1). */
    public static synchronized int createPlayer(Surface surface, int type, boolean reverse) {
        int id = nextId++;
        players.put(id, new Player(surface, type, reverse));
        return id;
    }

    public static synchronized int setPlaySpeed(int playerId, float speed) {
        Player player = players.get(playerId);
        if (player == null) {
            return -1;
        }
        player.speed = speed;
        return 0;
    }

    public static synchronized int mute(int playerId, boolean mute) {
        Player player = players.get(playerId);
        if (player == null) {
            return -1;
        }
        player.muted = mute;
        return 0;
    }

    public static synchronized int setPlayMode(int playerId, int mode) {
        Player player = players.get(playerId);
        if (player == null) {
            return -1;
        }
        player.playMode = mode;
        return 0;
    }

    public static synchronized int setViewMode(int playerId, int mode) {
        Player player = players.get(playerId);
        if (player == null) {
            return -1;
        }
        player.viewMode = mode;
        return 0;
    }

    /** Starts playing the url from the beginning; timeout is in milliseconds. */
    public static synchronized int startPlay(int playerId, String url, int timeout) {
        Player player = players.get(playerId);
        if (player == null || url == null || url.isEmpty()) {
            return -1;
        }
        player.url = url;
        player.playing = true;
        player.paused = false;
        player.position = 0;
        return 0;
    }

    public static synchronized int stopPlay(int playerId) {
        Player player = players.get(playerId);
        if (player == null) {
            return -1;
        }
        player.playing = false;
        player.paused = false;
        player.position = 0;
        return 0;
    }

    public static synchronized int pausePlay(int playerId) {
        Player player = players.get(playerId);
        if (player == null || !player.playing) {
            return -1;
        }
        player.paused = true;
        return 0;
    }

    public static synchronized int resumePlay(int playerId) {
        Player player = players.get(playerId);
        if (player == null || !player.playing) {
            return -1;
        }
        player.paused = false;
        return 0;
    }

    /** Moves the position to the given millisecond. */
    public static synchronized int seekPlay(int playerId, int position) {
        Player player = players.get(playerId);
        if (player == null || !player.playing) {
            return -1;
        }
        player.position = Math.max(0, position);
        return 0;
    }

    /** A blank frame for a known player, null for an unknown id. */
    public static synchronized Bitmap capture(int playerId) {
        if (!players.containsKey(playerId)) {
            return null;
        }
        return Bitmap.createBitmap(CAPTURE_WIDTH, CAPTURE_HEIGHT, Bitmap.Config.ARGB_8888);
    }

    public static synchronized int destroyPlayer(int playerId) {
        return players.remove(playerId) != null ? 0 : -1;
    }
}
