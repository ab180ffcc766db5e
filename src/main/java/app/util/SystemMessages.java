/*
 * Holds numeric message and request codes and turns a message code into a string by building a
 * resource name and looking it up at runtime.
 */
package app.util;

import app.AppContextHolder;
import app.util.ColorUtil;

public class SystemMessages {

    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;

    public static final int CODE_2001 = 2001;

    public static final int CODE_2002 = 2002;

    public static final int CODE_2003 = 2003;


    public static final int CODE_2004 = 2004;
    public static final int CODE_2005 = 2005;

    private static final String SYSTEM_CODE_PREFIX = "SYSTEM_CODE_";


    public static final int REQUEST_CODE_LARGE = 100003;
    public static final int REQUEST_CODE_LARGER = 100005;

    /**
     * 根据代码查找名为 SYSTEM_CODE_&lt;code&gt; 的字符串资源
     */
    public static String getSystemMessage(int code) {

        StringBuffer sb = new StringBuffer();
        sb.append(SYSTEM_CODE_PREFIX).append(code);
        // The lookup is by name, so code 2003 looks for the string resource SYSTEM_CODE_2003 in
        // the app's own package; getIdentifier returns 0 when no such resource exists.
        int id = ColorUtil.getResources().getIdentifier(sb.toString(), "string", AppContextHolder.getInstance().getContext().getPackageName());
        return getStringById(id);
    }


    private static String getStringById(int id) {

        return ColorUtil.getString(id);
    }

}
