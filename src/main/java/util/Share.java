/*
 * Holds process-wide static settings that any class may read or change.
 */
package util;

import appInfo.PushInfo;

import java.util.ArrayList;

/**
 * Settings that a pushed configuration fills. Nothing in the app fills them, so their defaults are
 * the state with no configuration: OPEN null, APPTOKEN, BANNDERID and ID 0, PUSH null, empty lists.
 */
public class Share {
    /**
     * These are mutable statics, so a value set anywhere is seen everywhere in the process and
     * lasts until the process ends.
     */
    public static String OPEN;
    public static int APPTOKEN;
    public static int BANNDERID;
    public static int ID;
    public static String PUSH;
    /**
     * Both lists start non-null and empty, so callers can loop over them without a null check.
     */
    public static ArrayList<PushInfo> PLIST = new ArrayList<>();
    public static ArrayList<PingInfo> PINGLIST = new ArrayList<>();

    /**
     * One market prompt: the market's id, the dialog's text and the link that mode "2" opens.
     */
    public static class PingInfo {
        /**
         * Plain bean filled by setters; until set, id is 0 and both strings are null.
         */
        private int id;
        private String msg2;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMsg2() {
            return msg2;
        }

        public void setMsg2(String msg2) {
            this.msg2 = msg2;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
