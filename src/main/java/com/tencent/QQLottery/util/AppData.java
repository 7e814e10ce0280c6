/*
 * Application subclass that keeps process-wide lottery selection state in static fields. Seven
 * keyed caches each map a current selector string to a list. Each getter reads its selector,
 * lazily creates the map and the list for that key, and returns the same list on later calls, so
 * callers fill it in place. resetState empties every cache and restores the default selector
 * values, so the next getter call starts a fresh empty list. onCreate installs CrashHandler only
 * when DebugConfig.debugEnabled is set.
 */
package com.tencent.QQLottery.util;

import android.app.Application;
import android.widget.Toast;

import com.tencent.QQLottery.model.TimerRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppData extends Application {
    private static Map channelCache;
    private static Map issueCache = null;
    public static Map playCache = null;
    /**
     * pendingList, selectedBets, listP, recordList, historyList and toast are not touched by
     * resetState and keep their contents across resets.
     */
    public static List pendingList = new ArrayList();
    private static Map typeCache = null;
    public static String currentType = "R5";
    public static String currentIssue = "7_2";
    public static String currentPlay = "R5";
    public static String currentChannel = "HZ";

    public static ArrayList selectedBets = new ArrayList();
    public static ArrayList listP = new ArrayList();
    public static String gameTypeB = "3_2";
    private static Map gameTypeCache = null;
    /** Play code and bet lists of DLC 11x5 (lotteryCodeA) and SYYDJ (lotteryCodeC). */
    public static String lotteryCodeA = "R5";
    public static String lotteryCodeC = "R5";
    private static Map dlcCache = null;
    private static Map syydjCache = null;
    public static ArrayList recordList = new ArrayList();
    public static ArrayList historyList = new ArrayList();
    public static Toast toast = null;
    public static boolean isBusy = false;
    /**
     * Created with this Application during construction; getTimerRegistry returns this one
     * instance for the whole application lifetime.
     */
    private TimerRegistry helper = new TimerRegistry(this);

    public final TimerRegistry getTimerRegistry() {
        return this.helper;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so installing here covers
        // crashes from the first screen on.
        if (DebugConfig.debugEnabled) {
            CrashHandler.getInstance().init(getApplicationContext());
        }
    }

    /**
     * Clears the maps rather than replacing them, so a list a caller still holds keeps its
     * contents but is no longer reachable through a getter. Example: after filling the list under
     * currentType R3, reset sets currentType back to R5, and the next getTypeList returns a new
     * empty list.
     */
    public static void resetState() {
        if (typeCache != null) {
            typeCache.clear();
        }
        if (playCache != null) {
            playCache.clear();
        }
        if (issueCache != null) {
            issueCache.clear();
        }
        if (channelCache != null) {
            channelCache.clear();
        }
        if (gameTypeCache != null) {
            gameTypeCache.clear();
        }
        if (dlcCache != null) {
            dlcCache.clear();
        }
        if (syydjCache != null) {
            syydjCache.clear();
        }
        currentType = "R5";
        currentPlay = "R5";
        currentIssue = "7_2";
        currentChannel = "HZ";
        gameTypeB = "3_2";
        lotteryCodeA = "R5";
        lotteryCodeC = "R5";
        isBusy = false;
    }

    // Each getter returns the list cached for the current key, creating it on first use.
    public static ArrayList getTypeList() {
        // Example: with currentType R5 the first call stores a new list under R5; setting R3 and
        // calling again gives a separate list, and switching back to R5 returns the first list
        // with its contents.
        String str = currentType;
        if (typeCache == null) {
            typeCache = new HashMap();
        }
        ArrayList arrayList = (ArrayList) typeCache.get(str);
        if (arrayList == null) {
            arrayList = new ArrayList();
            typeCache.put(str, arrayList);
        }
        return arrayList;
    }

    public static ArrayList getChannelList() {
        String str = currentChannel;
        if (channelCache == null) {
            channelCache = new HashMap();
        }
        ArrayList arrayList = (ArrayList) channelCache.get(str);
        if (arrayList == null) {
            arrayList = new ArrayList();
            channelCache.put(str, arrayList);
        }
        return arrayList;
    }

    public static ArrayList getPlayList() {
        String str = currentPlay;
        if (playCache == null) {
            playCache = new HashMap();
        }
        ArrayList arrayList = (ArrayList) playCache.get(str);
        if (arrayList == null) {
            arrayList = new ArrayList();
            playCache.put(str, arrayList);
        }
        return arrayList;
    }

    /**
     * Keyed by lotteryCodeA in dlcCache, despite the B in the method name.
     */
    public static ArrayList getCacheListB() {
        String str = lotteryCodeA;
        if (dlcCache == null) {
            dlcCache = new HashMap();
        }
        ArrayList arrayList = (ArrayList) dlcCache.get(str);
        if (arrayList == null) {
            arrayList = new ArrayList();
            dlcCache.put(str, arrayList);
        }
        return arrayList;
    }

    /**
     * Keyed by lotteryCodeC in syydjCache.
     */
    public static ArrayList getCacheListD() {
        String str = lotteryCodeC;
        if (syydjCache == null) {
            syydjCache = new HashMap();
        }
        ArrayList arrayList = (ArrayList) syydjCache.get(str);
        if (arrayList == null) {
            arrayList = new ArrayList();
            syydjCache.put(str, arrayList);
        }
        return arrayList;
    }

    /**
     * Keyed by gameTypeB in gameTypeCache, whose default is 3_2.
     */
    public static ArrayList getCacheListF() {
        String str = gameTypeB;
        if (gameTypeCache == null) {
            gameTypeCache = new HashMap();
        }
        ArrayList arrayList = (ArrayList) gameTypeCache.get(str);
        if (arrayList == null) {
            arrayList = new ArrayList();
            gameTypeCache.put(str, arrayList);
        }
        return arrayList;
    }

    public static ArrayList getIssueList() {
        String str = currentIssue;
        if (issueCache == null) {
            issueCache = new HashMap();
        }
        ArrayList arrayList = (ArrayList) issueCache.get(str);
        if (arrayList == null) {
            arrayList = new ArrayList();
            issueCache.put(str, arrayList);
        }
        return arrayList;
    }
}
